// Plain stand-in for the game's landing-party placer: a 9 by 12 footprint of ground, one throne cell, one spawn
// tile in ten cells and ten resource cells.
package settlement.misc.placers;

import static init.resources.RESOURCE.*;

import java.util.Arrays;

import init.resources.RESOURCE;
import settlement.main.SETT;
import snake2d.util.datatypes.COORDINATE;

public final class PlacerLanding extends Placer {

	public static class Resource implements Tile {
		private final RESOURCE r;
		private final int amount;

		Resource(RESOURCE r, int amount) {
			this.r = r;
			this.amount = amount;
		}

		@Override
		public void place(int x, int y, TileGrid grid, int cx, int cy) {
			if (r != null)
				SETT.THINGS().resources.create(x, y, r, amount);
		}
	}

	public PlacerLanding() {
		super(new TileGrid(footprint()));
	}

	private static Tile[][] footprint() {
		Tile ground = (x, y, g, cx, cy) -> {
		};
		Tile spawn = (x, y, g, cx, cy) -> {
		};
		Tile[][] cells = new Tile[12][9];
		for (Tile[] row : cells)
			Arrays.fill(row, ground);
		cells[2][4] = (x, y, g, cx, cy) -> SETT.ROOMS().THRONE.at = new COORDINATE.Point(x, y);
		RESOURCE[] goods = {BREAD, BREAD, WOOD, STONE};
		int[] amounts = {50, 50, 100, 80};
		for (int i = 0; i < 10; i++) {
			cells[8 + i / 5][1 + i % 5] = spawn;
			cells[4 + i / 5][2 + i % 5] = new Tiles.Conpound(
					new Tile[] {ground, i < 4 ? new Resource(goods[i], amounts[i]) : new Resource(null, 0)});
		}
		return cells;
	}
}
