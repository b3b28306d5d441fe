// Plain stand-in for the game's TileGrid: the cells of a placer, kept row first.
package settlement.misc.placers;

public final class TileGrid {
	private final Tile[][] tiles;

	public TileGrid(Tile[][] tiles) {
		this.tiles = tiles;
	}

	public int width() {
		return tiles[0].length;
	}

	public int height() {
		return tiles.length;
	}

	public Tile get(int x, int y) {
		return tiles[y][x];
	}
}
