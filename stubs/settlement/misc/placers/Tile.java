// Plain stand-in for the game's placer tile: one cell of a placer, placable inside the 64 by 64 map.
package settlement.misc.placers;

import snake2d.util.sprite.SPRITE;

public interface Tile {

	default boolean placable(int x, int y, TileGrid grid, int cx, int cy) {
		return x >= 0 && y >= 0 && x < 64 && y < 64;
	}

	void place(int x, int y, TileGrid grid, int cx, int cy);

	default SPRITE sprite(TileGrid grid, int x, int y, int otherWise) {
		return null;
	}
}
