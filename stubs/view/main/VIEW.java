// Plain stand-in for the game's VIEW: the current view, the settlement view, the messages and the text input.
package view.main;

import java.util.function.Consumer;

import view.sett.SettViewStart;

public final class VIEW {

	public static class View {
		public void activate() {
			current = this;
		}
	}

	// The stand-in shows no messages, so there is none to hide.
	public static final class Messages {
		public void hide() {
		}
	}

	public static final class Input {
		public Consumer<String> client;
		public String title, initial;

		public void requestInput(Consumer<String> client, String title, String initial) {
			this.client = client;
			this.title = title;
			this.initial = initial;
		}

		// The typed text, or null when dismissed, goes to the one who asked.
		public void answer(String text) {
			Consumer<String> c = client;
			client = null;
			if (c != null)
				c.accept(text);
		}
	}

	public static final class Inters {
		public final Input input = new Input();
	}

	private static View current, s;
	private static Inters inters;
	private static final Messages messages = new Messages();

	public static void init() {
		current = new SettViewStart();
		s = new View();
		inters = new Inters();
	}

	public static View current() {
		return current;
	}

	public static View s() {
		return s;
	}

	public static Messages messages() {
		return messages;
	}

	public static Inters inters() {
		return inters;
	}
}
