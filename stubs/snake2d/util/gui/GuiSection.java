// Plain stand-in for the game's GuiSection: GUI parts kept together, whose body holds them all.
package snake2d.util.gui;

import java.util.ArrayList;
import java.util.List;

import snake2d.SPRITE_RENDERER;
import snake2d.util.datatypes.COORDINATE;
import snake2d.util.datatypes.COORDINATE.Rect;
import snake2d.util.gui.clickable.CLICKABLE;
import snake2d.util.gui.renderable.RENDEROBJ;
import util.gui.misc.GBox;

public class GuiSection implements CLICKABLE {
	private final List<RENDEROBJ> all = new ArrayList<>();
	private Rect body;
	private CLICKABLE hovered;

	public GuiSection() {
		clear();
	}

	public void clear() {
		all.clear();
		body = new Rect(0, 0, 0, 0) {
			@Override
			public void move(int dx, int dy) {
				super.move(dx, dy);
				for (RENDEROBJ o : all)
					o.body().move(dx, dy);
			}
		};
	}

	public void add(RENDEROBJ o) {
		all.add(o);
		body.include(o.body());
	}

	public void add(RENDEROBJ o, int x, int y) {
		o.body().moveX1Y1(x, y);
		add(o);
	}

	public void addRightC(int margin, RENDEROBJ o) {
		add(o, body.x2() + margin, body.cY() - o.body().height() / 2);
	}

	public void pad(int n) {
		body.pad(n);
	}

	public void moveLastToBack() {
		all.add(0, all.remove(all.size() - 1));
	}

	@Override
	public Rect body() {
		return body;
	}

	@Override
	public boolean hover(COORDINATE mouse) {
		// Every child learns whether it is hovered; the last drawn, on top, takes the hover.
		hovered = null;
		for (RENDEROBJ o : all)
			if (o instanceof CLICKABLE c && c.hover(mouse))
				hovered = c;
		return hovered != null;
	}

	@Override
	public void click() {
		if (hovered != null)
			hovered.click();
	}

	@Override
	public void hoverInfoGet(GBox box) {
		if (hovered != null)
			hovered.hoverInfoGet(box);
	}

	@Override
	public void render(SPRITE_RENDERER r, float ds) {
		for (RENDEROBJ o : all)
			o.render(r, ds);
	}
}
