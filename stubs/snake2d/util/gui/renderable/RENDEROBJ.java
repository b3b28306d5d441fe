// Plain stand-in for the game's RENDEROBJ: a GUI part with a place on the screen that draws itself.
package snake2d.util.gui.renderable;

import snake2d.SPRITE_RENDERER;
import snake2d.util.datatypes.COORDINATE.Rect;

public interface RENDEROBJ {

	Rect body();

	void render(SPRITE_RENDERER r, float ds);

	abstract class RenderImp implements RENDEROBJ {
		private final Rect body;

		public RenderImp(int width, int height) {
			body = new Rect(0, 0, width, height);
		}

		@Override
		public Rect body() {
			return body;
		}
	}
}
