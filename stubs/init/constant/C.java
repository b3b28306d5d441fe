// Plain stand-in for the game's constants: a screen of 1280 by 720.
package init.constant;

import snake2d.util.datatypes.COORDINATE.Rect;

public final class C {

	public static int WIDTH() {
		return 1280;
	}

	public static int HEIGHT() {
		return 720;
	}

	public static Rect DIM() {
		return new Rect(0, 0, WIDTH(), HEIGHT());
	}
}
