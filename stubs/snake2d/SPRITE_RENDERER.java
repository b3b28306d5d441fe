// Plain stand-in for the game's SPRITE_RENDERER: what GUI parts draw on; here they draw text, a button with its box.
package snake2d;

public interface SPRITE_RENDERER {
	void text(String text, int x, int y, int width, int height);
}
