// Plain stand-in for the game's TR: the resources in trade order, and what a race trades as.
package init.trade;

import static init.resources.RESOURCE.*;

import java.util.List;
import java.util.stream.Stream;

import init.race.Race;

public final class TR {

	private static final List<TRADABLEO> RES = Stream.of(BREAD, WOOD, STONE, TOOLS).map(TRADABLEO::new).toList();

	public static List<TRADABLEO> RES() {
		return RES;
	}

	public static TRADABLE get(Race race) {
		return race;
	}
}
