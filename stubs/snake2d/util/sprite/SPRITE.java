// Plain stand-in for the game's SPRITE: a picture; the stand-in draws none.
package snake2d.util.sprite;

public interface SPRITE {
}
