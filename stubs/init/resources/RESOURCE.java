// Plain stand-in for the game's RESOURCE: the four goods of the stand-in world.
package init.resources;

import init.trade.TRADABLE;

public final class RESOURCE implements TRADABLE {

	public static final RESOURCE BREAD = new RESOURCE("BREAD", "Bread"), WOOD = new RESOURCE("WOOD", "Wood"),
			STONE = new RESOURCE("STONE", "Stone"), TOOLS = new RESOURCE("TOOLS", "Tools");

	public final String key;
	public final CharSequence name;

	private RESOURCE(String key, CharSequence name) {
		this.key = key;
		this.name = name;
	}
}
