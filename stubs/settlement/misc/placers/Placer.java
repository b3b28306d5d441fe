// Plain stand-in for the game's Placer: placable where every cell is, placed cell by cell in row order.
package settlement.misc.placers;

import view.tool.PlacableFixed;

public class Placer implements PlacableFixed {
	private final TileGrid grid;

	public Placer(TileGrid grid) {
		this.grid = grid;
	}

	@Override
	public boolean placable(int tx, int ty) {
		for (int y = 0; y < grid.height(); y++)
			for (int x = 0; x < grid.width(); x++)
				if (!grid.get(x, y).placable(tx + x, ty + y, grid, x, y))
					return false;
		return true;
	}

	@Override
	public void place(int tx, int ty) {
		for (int y = 0; y < grid.height(); y++)
			for (int x = 0; x < grid.width(); x++)
				grid.get(x, y).place(tx + x, ty + y, grid, x, y);
	}
}
