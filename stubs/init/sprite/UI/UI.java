// Plain stand-in for the game's UI: one small font, 8 pixels a letter and 16 high.
package init.sprite.UI;

import snake2d.SPRITE_RENDERER;

public final class UI {

	public static final class Font {
		public int height() {
			return 16;
		}

		public void renderC(SPRITE_RENDERER r, int cx, int cy, CharSequence text) {
			r.text(text.toString(), cx - 4 * text.length(), cy - 8, 0, 0);
		}

		public void renderCropped(SPRITE_RENDERER r, CharSequence text, int x1, int y1, int width) {
			r.text(text.subSequence(0, Math.min(text.length(), width / 8)).toString(), x1, y1, 0, 0);
		}
	}

	private static final UI FONT = new UI();
	public final Font S = new Font();

	public static UI FONT() {
		return FONT;
	}
}
