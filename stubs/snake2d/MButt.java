// Plain stand-in for the game's mouse buttons.
package snake2d;

public enum MButt {
	LEFT, RIGHT
}
