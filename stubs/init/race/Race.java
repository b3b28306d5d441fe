// Plain stand-in for the game's Race: its key and names; it is traded as itself.
package init.race;

import init.trade.TRADABLE;

public final class Race implements TRADABLE {

	public static final class Info {
		public final CharSequence names;

		Info(CharSequence names) {
			this.names = names;
		}
	}

	public final String key;
	public final Info info;

	Race(String key, CharSequence names) {
		this.key = key;
		this.info = new Info(names);
	}
}
