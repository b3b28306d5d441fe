// Plain stand-in for the game's CLICKABLE: a GUI part the mouse can hover and click.
package snake2d.util.gui.clickable;

import snake2d.util.datatypes.COORDINATE;
import snake2d.util.gui.renderable.RENDEROBJ;
import util.gui.misc.GBox;

public interface CLICKABLE extends RENDEROBJ {

	boolean hover(COORDINATE mouse);

	void click();

	void hoverInfoGet(GBox box);
}
