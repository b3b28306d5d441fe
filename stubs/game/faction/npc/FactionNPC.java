// Plain stand-in for the game's NPC faction: its capital, if any, and what it sells, with stock and base price.
package game.faction.npc;

import java.util.HashMap;
import java.util.Map;

import init.trade.TRADABLE;

public final class FactionNPC {

	public record Stock(int removeMax, int priceBase) {
	}

	private final String capitol;
	private final Map<TRADABLE, Stock> stock = new HashMap<>();

	public FactionNPC(String capitol) {
		this.capitol = capitol;
	}

	public FactionNPC sells(TRADABLE t, int amount, int price) {
		stock.put(t, new Stock(amount, price));
		return this;
	}

	public String capitolRegion() {
		return capitol;
	}

	public Stock seller(TRADABLE t) {
		return stock.getOrDefault(t, new Stock(0, 0));
	}

	public Stock res(TRADABLE t) {
		return seller(t);
	}
}
