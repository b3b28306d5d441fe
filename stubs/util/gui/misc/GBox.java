// Plain stand-in for the game's GBox: collects the hover text of a frame.
package util.gui.misc;

public final class GBox {
	public final StringBuilder text = new StringBuilder();

	public void add(CharSequence s) {
		text.append(s);
	}
}
