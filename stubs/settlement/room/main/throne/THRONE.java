// Plain stand-in for the game's throne room: where the throne stands, once placed.
package settlement.room.main.throne;

import settlement.main.SETT;
import snake2d.util.datatypes.COORDINATE;

public final class THRONE {
	public COORDINATE at;

	public static COORDINATE coo() {
		return SETT.ROOMS().THRONE.at;
	}

	public THRONE get(COORDINATE c) {
		return at != null && at.equals(c) ? this : null;
	}
}
