// Plain stand-in for the game's buttons: a panel button drawn as its text in brackets, marked with * when selected.
package util.gui.misc;

import snake2d.SPRITE_RENDERER;
import snake2d.util.datatypes.COORDINATE;
import snake2d.util.gui.clickable.CLICKABLE;
import snake2d.util.gui.renderable.RENDEROBJ;
import snake2d.util.sprite.SPRITE;

public final class GButt {

	public static class ButtPanel extends RENDEROBJ.RenderImp implements CLICKABLE {
		private final String text;
		private boolean selected, hovered;
		private CharSequence info;

		public ButtPanel(CharSequence text) {
			super(8 * text.length() + 16, 32);
			this.text = text.toString();
		}

		// The stand-in draws no sprite: the button is as wide as an empty text.
		public ButtPanel(SPRITE sprite) {
			this("");
		}

		public ButtPanel setDim(int width, int height) {
			body().setDim(width, height);
			return this;
		}

		public void selectedSet(boolean selected) {
			this.selected = selected;
		}

		public void hoverInfoSet(CharSequence info) {
			this.info = info;
		}

		protected void clickA() {
		}

		protected void renAction() {
		}

		protected void render(SPRITE_RENDERER r, float ds, boolean isActive, boolean isSelected, boolean isHovered) {
			r.text("[" + (isSelected ? "*" : "") + text + "]", body().x1(), body().y1(), body().width(), body().height());
		}

		@Override
		public void render(SPRITE_RENDERER r, float ds) {
			renAction();
			render(r, ds, true, selected, hovered);
		}

		@Override
		public boolean hover(COORDINATE mouse) {
			return hovered = body().holds(mouse);
		}

		@Override
		public void click() {
			clickA();
		}

		@Override
		public void hoverInfoGet(GBox box) {
			if (info != null)
				box.add(info);
		}
	}
}
