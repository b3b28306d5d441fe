// Plain stand-in for the game's HCLASS_RACE: a kind of person and a race, either of them null for all.
package init.type;

import init.race.Race;

public record HCLASS_RACE(HTYPE cl, Race race) {

	public static HCLASS_RACE clP(HTYPE cl, Race race) {
		return new HCLASS_RACE(cl, race);
	}
}
