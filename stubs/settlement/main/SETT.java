// Plain stand-in for the game's SETT: a 64 by 64 map with its landing placer, throne, piles, people and generator hooks.
package settlement.main;

import java.util.ArrayList;
import java.util.List;

import init.race.Race;
import init.resources.RESOURCE;
import init.type.CAUSE_ARRIVES;
import init.type.HTYPE;
import settlement.misc.placers.PlacerLanding;
import settlement.room.main.throne.THRONE;
import view.tool.PlacableFixed;

public final class SETT {

	public static final class Area {
		public boolean isBattle;
	}

	public static final class Rooms {
		public final THRONE THRONE = new THRONE();
	}

	public static final class Placers {
		public final PlacableFixed landingParty = new PlacerLanding();
	}

	public record Pile(int x, int y, RESOURCE r, int amount) {
	}

	public static final class Resources extends ArrayList<Pile> {
		public int remainingToAdd() {
			return 40 - size();
		}

		public void create(int x, int y, RESOURCE r, int amount) {
			add(new Pile(x, y, r, amount));
		}
	}

	public static final class Things {
		public final Resources resources = new Resources();
	}

	public record Person(Race race, int x, int y, HTYPE type, CAUSE_ARRIVES cause) {
	}

	public static final class Humanoids extends ArrayList<Person> {
		public void create(Race race, int x, int y, HTYPE type, CAUSE_ARRIVES cause) {
			add(new Person(race, x, y, type, cause));
		}
	}

	private static SETT s;
	private final List<Runnable> hooks = new ArrayList<>();
	private final Area area = new Area();
	private final Rooms rooms = new Rooms();
	private final Placers placers = new Placers();
	private final Things things = new Things();
	private final Humanoids people = new Humanoids();

	// A fresh settlement, for a new or a loaded game.
	public static void init() {
		s = new SETT();
	}

	public static void generate() {
		s.hooks.forEach(Runnable::run);
	}

	public static void addGeneratorHook(Runnable hook) {
		s.hooks.add(hook);
	}

	public static boolean exists() {
		return s != null;
	}

	public static Area WORLD_AREA() {
		return s.area;
	}

	public static Rooms ROOMS() {
		return s.rooms;
	}

	public static Placers PLACERS() {
		return s.placers;
	}

	public static Things THINGS() {
		return s.things;
	}

	public static Humanoids ENTITIES() {
		return s.people;
	}

	public static Humanoids HUMANOIDS() {
		return s.people;
	}
}
