// Plain stand-in for the game's GScrollRows: rows one under another in a view of a fixed height. It does not
// scroll: the stand-in world is small enough for every row to fit.
package util.gui.table;

import java.util.List;

import snake2d.util.gui.GuiSection;
import snake2d.util.gui.renderable.RENDEROBJ;

public final class GScrollRows {
	private final GuiSection view = new GuiSection();

	public GScrollRows(List<? extends RENDEROBJ> rows, int height) {
		for (RENDEROBJ row : rows)
			view.add(row, 0, view.body().y2());
		view.body().setDim(view.body().width(), height);
	}

	public GuiSection view() {
		return view;
	}
}
