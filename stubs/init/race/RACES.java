// Plain stand-in for the game's RACES: the two races of the stand-in world.
package init.race;

import java.util.List;

public final class RACES {

	public static final Race HUMANS = new Race("HUMAN", "Humans"), DWARVES = new Race("DWARF", "Dwarves");

	public static List<Race> all() {
		return List.of(HUMANS, DWARVES);
	}
}
