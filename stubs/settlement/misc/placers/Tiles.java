// Plain stand-in for the game's Tiles: a compound cell that is all of its tiles at once.
package settlement.misc.placers;

import java.util.Arrays;

public final class Tiles {

	public static class Conpound implements Tile {
		public final Tile[] tiles;

		public Conpound(Tile[] tiles) {
			this.tiles = tiles;
		}

		@Override
		public boolean placable(int x, int y, TileGrid grid, int cx, int cy) {
			return Arrays.stream(tiles).allMatch(t -> t.placable(x, y, grid, cx, cy));
		}

		@Override
		public void place(int x, int y, TileGrid grid, int cx, int cy) {
			for (Tile t : tiles)
				t.place(x, y, grid, cx, cy);
		}
	}
}
