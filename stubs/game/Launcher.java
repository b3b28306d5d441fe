// Plain stand-in for the game starting a mod's script: a console that plays the game's part through the stand-in.
package game;

import static java.util.stream.Collectors.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeMap;

import game.faction.FACTIONS;
import script.SCRIPT;
import settlement.main.SETT;
import settlement.room.main.throne.THRONE;
import settlement.stats.POP;
import snake2d.MButt;
import snake2d.Renderer;
import snake2d.util.datatypes.COORDINATE;
import snake2d.util.file.FileGetter;
import snake2d.util.file.FilePutter;
import util.gui.misc.GBox;
import view.interrupter.Interrupter;
import view.main.VIEW;
import view.sett.SettViewStart;
import view.tool.PlacableFixed;

public final class Launcher {
	static final String USAGE = "commands: click X Y | type TEXT | cancel | place X Y | save FILE | load FILE | quit\n";
	static final float DS = 1 / 60f;

	public final SCRIPT script;
	public SCRIPT.SCRIPT_INSTANCE instance;
	private COORDINATE mouse = new COORDINATE.Point(0, 0);

	public Launcher(String scriptClass) throws ReflectiveOperationException {
		script = (SCRIPT) Class.forName(scriptClass).getDeclaredConstructor().newInstance();
	}

	public static void main(String[] args) throws Exception {
		Launcher game = new Launcher(args[0]);
		System.out.print(game.start());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("quit");) {
			try {
				System.out.print(game.run(line));
			} catch (IOException e) {
				System.out.println("cannot: " + e.getMessage());
			}
		}
	}

	String run(String line) throws IOException {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		try {
			switch (words[0]) {
			case "click":
				return click(number(rest, 0), number(rest, 1));
			case "type":
				return type(rest);
			case "cancel":
				return cancel();
			case "place":
				return place(number(rest, 0), number(rest, 1));
			case "save":
				return save(Path.of(rest));
			case "load":
				return load(Path.of(rest));
			}
		} catch (NumberFormatException | IndexOutOfBoundsException e) {
		}
		return USAGE;
	}

	private static int number(String words, int i) {
		return Integer.parseInt(words.split(" ")[i]);
	}

	public String start() {
		newGame();
		SETT.generate();
		return script.name() + "\n" + script.desc() + "\n" + frame();
	}

	private void newGame() {
		FACTIONS.init();
		GAME.started = false;
		SETT.init();
		VIEW.init();
		instance = script.createInstance();
	}

	public String frame() {
		Renderer r = new Renderer();
		GBox box = new GBox();
		instance.update(DS);
		instance.hover(mouse, false);
		instance.render(r, DS);
		for (Interrupter i : shown())
			i.frame(mouse, r, box, DS);
		POP.update();
		String screen = screen(r, box);
		GAME.SPEED.paused = false;
		return screen;
	}

	private static Iterable<Interrupter> shown() {
		return VIEW.current() instanceof SettViewStart v ? new ArrayList<>(v.inters) : new ArrayList<>();
	}

	public String click(int x, int y) {
		mouse = new COORDINATE.Point(x, y);
		for (Interrupter i : shown())
			if (i.click(mouse, MButt.LEFT))
				break;
		return frame();
	}

	public String type(String text) {
		VIEW.inters().input.answer(text);
		return frame();
	}

	public String cancel() {
		VIEW.inters().input.answer(null);
		return frame();
	}

	public String place(int x, int y) {
		PlacableFixed landing = SETT.PLACERS().landingParty;
		if (!landing.placable(x, y))
			return "The landing party cannot be placed there.\n" + frame();
		landing.place(x, y);
		return frame();
	}

	public String save(Path file) throws IOException {
		try (FilePutter out = new FilePutter(file)) {
			instance.save(out);
		}
		return frame();
	}

	public String load(Path file) throws IOException {
		FileGetter in = new FileGetter(file);
		newGame();
		instance.load(in);
		return frame();
	}

	private static String screen(Renderer r, GBox box) {
		StringBuilder s = new StringBuilder();
		r.texts.sort(Comparator.comparingInt(Renderer.Text::y).thenComparingInt(Renderer.Text::x));
		for (Renderer.Text t : r.texts)
			s.append(t.x() + "," + t.y() + (t.width() > 0 ? " " + t.width() + "x" + t.height() : "") + " " + t.text() + "\n");
		if (box.text.length() > 0)
			s.append("hover: " + box.text + "\n");
		VIEW.Input input = VIEW.inters().input;
		if (input.client != null)
			s.append("input: " + input.title + " [" + input.initial + "]\n");
		var goods = SETT.THINGS().resources.stream().collect(groupingBy(p -> p.r().name.toString(), TreeMap::new,
				collectingAndThen(toList(), l -> l.stream().mapToInt(SETT.Pile::amount).sum() + " in " + l.size())));
		var people = SETT.ENTITIES().stream()
				.collect(groupingBy(p -> p.race().info.names + " " + p.type(), TreeMap::new, counting()));
		return s + "view " + (VIEW.current() instanceof SettViewStart ? "start" : "settlement")
				+ (GAME.SPEED.paused ? ", paused" : ", running") + (GAME.started ? ", started" : ", not started")
				+ (SETT.ROOMS().THRONE.get(THRONE.coo()) != null ? ", throne" : ", no throne") + "; goods " + goods
				+ "; people " + people + "\n";
	}
}
