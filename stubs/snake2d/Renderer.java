// Plain stand-in for the game's Renderer: collects the texts drawn in one frame with their places.
package snake2d;

import java.util.ArrayList;
import java.util.List;

public final class Renderer implements SPRITE_RENDERER {

	public record Text(String text, int x, int y, int width, int height) {
	}

	public final List<Text> texts = new ArrayList<>();

	@Override
	public void text(String text, int x, int y, int width, int height) {
		texts.add(new Text(text, x, y, width, height));
	}
}
