// Plain stand-in for the game's GPanel: a frame of a given place and size, with its title on the top edge.
package util.gui.panel;

import init.sprite.UI.UI;
import snake2d.SPRITE_RENDERER;
import snake2d.util.datatypes.COORDINATE.Rect;
import snake2d.util.gui.renderable.RENDEROBJ;

public final class GPanel extends RENDEROBJ.RenderImp {
	private CharSequence title = "";

	public GPanel(Rect bounds) {
		super(bounds.width(), bounds.height());
		body().moveX1Y1(bounds.x1(), bounds.y1());
	}

	public GPanel setBig() {
		return this;
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}

	@Override
	public void render(SPRITE_RENDERER r, float ds) {
		UI.FONT().S.renderC(r, body().cX(), body().y1(), title);
	}
}
