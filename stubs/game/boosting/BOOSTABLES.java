// Plain stand-in for the game's BOOSTABLES: the civic landing bonus of the stand-in world.
package game.boosting;

import init.type.HCLASS_RACE;

public final class BOOSTABLES {

	public record Boostable(double value) {
		public double get(HCLASS_RACE c) {
			return value;
		}
	}

	private static final BOOSTABLES CIVICS = new BOOSTABLES();
	public final Boostable LANDING = new Boostable(0.5);

	public static BOOSTABLES CIVICS() {
		return CIVICS;
	}
}
