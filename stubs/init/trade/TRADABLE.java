// Plain stand-in for the game's TRADABLE: anything that has a price.
package init.trade;

public interface TRADABLE {
}
