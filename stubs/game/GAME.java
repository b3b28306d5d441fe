// Plain stand-in for the game's GAME: the pause of the current frame and whether the game has started.
package game;

public final class GAME {

	public static final class Speed {
		public boolean paused;

		public void tmpPause() {
			paused = true;
		}
	}

	public static final Speed SPEED = new Speed();
	public static boolean started;

	public static void setGameStart() {
		started = true;
	}
}
