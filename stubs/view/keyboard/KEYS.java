// Plain stand-in for the game's keyboard state; the console has no keys held, so there is nothing to clear.
package view.keyboard;

public final class KEYS {

	public static void clear() {
	}
}
