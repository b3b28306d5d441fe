// Plain stand-in for the game's FACTIONS: the player, the player's prices and the NPC factions of the stand-in world.
package game.faction;

import static init.resources.RESOURCE.*;

import java.util.HashMap;
import java.util.List;

import game.faction.npc.FactionNPC;
import init.race.RACES;
import init.race.Race;
import init.trade.TRADABLE;

public final class FACTIONS {

	public static final class Amounts extends HashMap<TRADABLE, Integer> {
		public int get(TRADABLE t) {
			return getOrDefault(t, 0);
		}
	}

	public static final class Bonuses {
		public final Amounts startResources = new Amounts();

		// The stand-in world has no custom bonuses besides the start resources, so there is nothing more to apply.
		public void apply() {
		}
	}

	public static final class Player {
		public final Bonuses bonusesCustom = new Bonuses();

		public Race race() {
			return RACES.HUMANS;
		}
	}

	private static Player player;
	private static Amounts price;
	private static List<FactionNPC> npcs;

	// A new game starts the world afresh.
	public static void init() {
		player = new Player();
		player.bonusesCustom.startResources.put(WOOD, 20);
		price = new Amounts();
		price.put(BREAD, 12);
		npcs = List.of(new FactionNPC("North").sells(WOOD, 500, 10).sells(RACES.HUMANS, 5, 60),
				new FactionNPC("South").sells(WOOD, 200, 15).sells(STONE, 0, 30),
				new FactionNPC(null).sells(STONE, 100, 50));
	}

	public static Player player() {
		return player;
	}

	public static Amounts PRICE() {
		return price;
	}

	public static List<FactionNPC> NPCs() {
		return npcs;
	}
}
