// Plain stand-in for the game's COORDINATE: a point on the screen or the map, and the rectangle a GUI part takes.
package snake2d.util.datatypes;

public interface COORDINATE {

	int x();

	int y();

	record Point(int x, int y) implements COORDINATE {
	}

	class Rect {
		private int x1, y1, width, height;

		public Rect(int x1, int y1, int width, int height) {
			this.x1 = x1;
			this.y1 = y1;
			setDim(width, height);
		}

		public int x1() {
			return x1;
		}

		public int y1() {
			return y1;
		}

		public int x2() {
			return x1 + width;
		}

		public int y2() {
			return y1 + height;
		}

		public int cX() {
			return x1 + width / 2;
		}

		public int cY() {
			return y1 + height / 2;
		}

		public int width() {
			return width;
		}

		public int height() {
			return height;
		}

		public boolean holds(COORDINATE c) {
			return c.x() >= x1 && c.x() < x2() && c.y() >= y1 && c.y() < y2();
		}

		public void setDim(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public void move(int dx, int dy) {
			x1 += dx;
			y1 += dy;
		}

		public void moveX1Y1(int x, int y) {
			move(x - x1, y - y1);
		}

		public void centerIn(Rect other) {
			move(other.cX() - cX(), other.cY() - cY());
		}

		// Grows, without moving, to hold the other rectangle too.
		public void include(Rect o) {
			int x2 = Math.max(x2(), o.x2()), y2 = Math.max(y2(), o.y2());
			x1 = Math.min(x1, o.x1);
			y1 = Math.min(y1, o.y1);
			setDim(x2 - x1, y2 - y1);
		}

		public void pad(int n) {
			x1 -= n;
			y1 -= n;
			setDim(width + 2 * n, height + 2 * n);
		}
	}
}
