// Plain stand-in for the game's settlement start view: holds the interrupters shown on it, the top one first.
package view.sett;

import java.util.ArrayList;
import java.util.List;

import view.interrupter.Interrupter;
import view.main.VIEW;

public final class SettViewStart extends VIEW.View {
	public final List<Interrupter> inters = new ArrayList<>();
}
