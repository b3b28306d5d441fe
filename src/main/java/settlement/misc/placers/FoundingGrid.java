/*
 * Hooks a fixed 9 by 12 landing placer so that placing it reports each citizen spawn tile and each
 * resource tile to a Delivery, makes placement depend on Delivery.allowed, and calls finish after
 * the last tile. The constructor reads the placer's private grid by reflection and builds
 * replacement tiles that delegate to the originals. It then swaps them into the shared cells
 * array, and detach swaps them back. baseAmount gives the resource amounts summed from the
 * original resource tiles.
 */
package settlement.misc.placers;

import init.resources.RESOURCE;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import snake2d.util.sprite.SPRITE;

import view.tool.PlacableFixed;

public final class FoundingGrid {

	public interface Delivery {
		boolean allowed();

		void goods(int x, int y, int part, int parts);

		void citizens(int x, int y, int part, int parts);

		void finish();
	}

	private record Edit(int x, int y, Tile original, Tile replacement) {
	}

	private final ArrayList<Edit> edits = new ArrayList<>();
	private final Tile[][] cells;
	private final Map<RESOURCE, Integer> baseGoods = new HashMap<>();

	public FoundingGrid(PlacableFixed fixed, Delivery delivery)
	{
		try {
			TileGrid grid = (TileGrid) read(Placer.class, fixed, "grid");
			cells = (Tile[][]) read(TileGrid.class, grid, "tiles");
			if (grid.width() != 9 || grid.height() != 12)
				throw new IllegalStateException("Unrecognized V71.44 landing footprint");
			// Spawn tiles are matched by identity with the tile at column 1, row 8, so every cell
			// holding that same object becomes a citizen slot.
			Tile spawn = grid.get(1, 8);
			int goodsSlots = 0, citizenSlots = 0;
			for (int y = 0; y < grid.height(); y++) {
				for (int x = 0; x < grid.width(); x++) {
					Tile original = grid.get(x, y);
					Tile replacement = original;
					if (replacement == spawn) {
						int slot = citizenSlots++;
						replacement = new Wrapper(original) {
							@Override
							public void place(int tx, int ty, TileGrid g, int cx, int cy) {
								delivery.citizens(tx, ty, slot, 10);
							}
						};
					}else if (replacement instanceof Tiles.Conpound) {
						// The array is cloned so the original compound keeps its own tiles for
						// detach to restore.
						Tile[] tiles = ((Tiles.Conpound) replacement).tiles.clone();
						for (int i = 0; i < tiles.length; i++) {
							Tile tile = tiles[i];
							if (!tile.getClass().getName().equals("settlement.misc.placers.PlacerLanding$Resource"))
								continue;
							RESOURCE resource = (RESOURCE) read(tile.getClass(), tile, "r");
							// Amounts of one resource over several tiles are summed, so two tiles
							// of 5 give a base of 10.
							if (resource != null)
								baseGoods.merge(resource, (Integer) read(tile.getClass(), tile, "amount"), Integer::sum);
							int slot = goodsSlots++;
							tiles[i] = new Wrapper(tile) {
								@Override
								public void place(int tx, int ty, TileGrid g, int cx, int cy) {
									delivery.goods(tx, ty, slot, 10);
								}
							};
							replacement = new Tiles.Conpound(tiles);
						}
					}
					// The first cell checks Delivery.allowed before its usual placability check,
					// and the last cell calls finish only after placing itself.
					if (x == 0 && y == 0) {
						replacement = new Wrapper(original) {
							@Override
							public boolean placable(int tx, int ty, TileGrid g, int cx, int cy) {
								return delivery.allowed() && super.placable(tx, ty, g, cx, cy);
							}
						};
					}else if (x == grid.width() - 1 && y == grid.height() - 1) {
						replacement = new Wrapper(original) {
							@Override
							public void place(int tx, int ty, TileGrid g, int cx, int cy) {
								super.place(tx, ty, g, cx, cy);
								delivery.finish();
							}
						};
					}
					if (replacement != original)
						edits.add(new Edit(x, y, original, replacement));
				}
			}
			// Exactly ten goods slots and ten citizen slots must be found, so both slot ranges run
			// from 0 to 9.
			if (goodsSlots != 10 || citizenSlots != 10)
				throw new IllegalStateException("Unrecognized landing-party spawn tiles");
		}catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot read the V71.44 landing grid", e);
		}
		// Cells are written only after every check has passed, so a thrown exception leaves the
		// grid as it was; cells is indexed row first.
		for (Edit edit : edits)
			cells[edit.y][edit.x] = edit.replacement;
	}

	public int baseAmount(RESOURCE resource)
	{
		// A resource that no tile holds gives 0.
		return baseGoods.getOrDefault(resource, 0);
	}

	public void detach()
	{
		for (Edit edit : edits) {
			// A cell is restored only if it still holds this replacement, so a tile set there by
			// other code later is kept.
			if (cells[edit.y][edit.x] == edit.replacement)
				cells[edit.y][edit.x] = edit.original;
		}
	}

	/**
	 * Passes every call to the wrapped tile; the anonymous subclasses override only the call they
	 * hook.
	 */
	private static class Wrapper implements Tile {
		private final Tile original;

		Wrapper(Tile original)
		{
			this.original = original;
		}

		public boolean placable(int x, int y, TileGrid grid, int cx, int cy) {
			return original.placable(x, y, grid, cx, cy);
		}

		public void place(int x, int y, TileGrid grid, int cx, int cy) {
			original.place(x, y, grid, cx, cy);
		}

		public SPRITE sprite(TileGrid grid, int x, int y, int otherWise){
			return original.sprite(grid, x, y, otherWise);
		}
	}

	// Reads a non-public field of the given class from the owner object.
	private static Object read(Class<?> type, Object owner, String name) throws ReflectiveOperationException
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

}
