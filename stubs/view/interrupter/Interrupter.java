// Plain stand-in for the game's Interrupter: a panel shown on top of the start view, handed the mouse and each frame.
package view.interrupter;

import snake2d.MButt;
import snake2d.Renderer;
import snake2d.util.datatypes.COORDINATE;
import util.gui.misc.GBox;
import view.sett.SettViewStart;

public abstract class Interrupter {
	private SettViewStart view;

	public Interrupter(boolean a, boolean b, boolean c) {
	}

	public void show(SettViewStart view) {
		hide();
		this.view = view;
		view.inters.add(0, this);
	}

	public void hide() {
		if (view != null)
			view.inters.remove(this);
		view = null;
	}

	public boolean isActivated() {
		return view != null;
	}

	// What the view does with a shown interrupter in a frame.
	public final void frame(COORDINATE mouse, Renderer r, GBox box, float ds) {
		update(ds);
		boolean over = hover(mouse, true);
		render(r, ds);
		if (over)
			hoverTimer(box);
	}

	// A click goes to the interrupter that takes the hover; false when it does not.
	public final boolean click(COORDINATE mouse, MButt button) {
		if (!hover(mouse, true))
			return false;
		mouseClick(button);
		return true;
	}

	protected abstract boolean hover(COORDINATE mCoo, boolean mouseHasMoved);

	protected abstract void mouseClick(MButt button);

	protected abstract boolean otherClick(MButt button);

	protected abstract void hoverTimer(GBox text);

	protected abstract boolean render(Renderer r, float ds);

	protected abstract boolean update(float ds);

	protected abstract boolean DoWhateverAndallowOthersToDoWhatever();
}
