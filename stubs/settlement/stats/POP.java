// Plain stand-in for the game's population statistics, counted at each game update.
package settlement.stats;

import java.util.List;

import init.race.Race;
import settlement.main.SETT;

public final class POP {
	private static List<SETT.Person> counted = List.of();

	public static void update() {
		counted = List.copyOf(SETT.ENTITIES());
	}

	public static int tot(Race race) {
		return (int) counted.stream().filter(p -> race == null || p.race() == race).count();
	}
}
