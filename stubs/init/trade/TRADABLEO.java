// Plain stand-in for the game's TRADABLEO: one entry of the list of tradables.
package init.trade;

public final class TRADABLEO {
	public final TRADABLE t;

	TRADABLEO(TRADABLE t) {
		this.t = t;
	}
}
