// Plain stand-in for the game's PlacableFixed: something of fixed shape the player places on the map.
package view.tool;

public interface PlacableFixed {

	boolean placable(int tx, int ty);

	void place(int tx, int ty);
}
