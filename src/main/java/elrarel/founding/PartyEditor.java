/*
 * Shows a modal panel where the player edits the founding party's quantities before landing. A tab
 * picks a category, and layout rebuilds the whole panel with rows only for that category. Labels
 * read their text from suppliers, so totals, quantities and status refresh on every render without
 * rebuilding. Steppers, typed input and restore defaults change item amounts directly and clear
 * the message. Confirm re-checks capacity through the session before handing over and hiding.
 * While it is shown, the panel claims hover and clicks, and each update keeps the game paused and
 * clears key state.
 */
package elrarel.founding;

import game.GAME;

import init.constant.C;
import init.sprite.UI.UI;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import snake2d.MButt;
import snake2d.Renderer;
import snake2d.SPRITE_RENDERER;
import snake2d.util.datatypes.COORDINATE;
import snake2d.util.gui.GuiSection;
import snake2d.util.gui.clickable.CLICKABLE;
import snake2d.util.gui.renderable.RENDEROBJ;
import snake2d.util.sprite.SPRITE;

import util.gui.misc.GBox;
import util.gui.misc.GButt;
import util.gui.panel.GPanel;
import util.gui.table.GScrollRows;

import view.interrupter.Interrupter;
import view.keyboard.KEYS;
import view.main.VIEW;
import view.sett.SettViewStart;

final class PartyEditor extends Interrupter {
    private final StartingParty.Session session;
    private final GuiSection panel = new GuiSection();
    private final NumberFormat numbers = NumberFormat.getIntegerInstance();
    private Party.Kind category = Party.Kind.RESOURCE;
    /**
     * An empty message means status falls through to the capacity check or the hint.
     */
    private String message = "";
    private int width;

    PartyEditor(StartingParty.Session session) {
        super(true, false, false);
        this.session = session;
        layout();
    }

    void open() {
        // Assumes the current view is the settlement start view; the session only calls this after
        // checking that.
        show((SettViewStart) VIEW.current());
    }

    private void layout() {
        // Clearing and re-adding everything is how a tab switch replaces the rows, so no old row
        // objects are kept.
        panel.clear();
        width = Math.min(720, C.WIDTH() - 80);
        // Width of the name column. With a width of 720 it is 720 - 344 = 376, and the other
        // columns are placed at offsets from it.
        int nameWidth = width - 80 - 80 - 88 - 96;
        GuiSection tabs = new GuiSection();
        tabs.add(tab("Resources", Party.Kind.RESOURCE));
        tabs.addRightC(4, tab("Citizens", Party.Kind.CITIZEN));
        tabs.addRightC(4, tab("Slaves", Party.Kind.SLAVE));
        panel.add(tabs);
        int header = tabs.body().y2() + 12;
        panel.add(label(nameWidth, () -> category == Party.Kind.RESOURCE ? "Trade good" : "Race"), 0, header);
        panel.add(label(80, () -> "Default"), nameWidth, header);
        panel.add(label(84, () -> "Pts / unit"), nameWidth + 84, header);
        panel.add(label(130, () -> "Quantity"), nameWidth + 176, header);
        // Rows show only the selected kind, sorted by name ignoring case, so they do not follow
        // the party's insertion order.
        List<Party.Item> visible = session.party.items.values().stream().filter(i -> i.kind == category)
                .sorted(Comparator.comparing(i -> i.name, String.CASE_INSENSITIVE_ORDER)).toList();
        List<CLICKABLE> rows = new ArrayList<>();
        for (Party.Item item : visible) {
            GuiSection row = new GuiSection();
            row.add(label(nameWidth - 8, () -> item.name), 0, 6);
            row.add(label(80, () -> format(item.baseline)), nameWidth, 6);
            row.add(label(88, () -> format(item.points)), nameWidth + 84, 6);
            int stepper = nameWidth + 170;
            // Decrement clamps at zero, so the amount never goes negative.
            row.add(button("-", 28, () -> set(item, Math.max(0, item.amount - 1))), stepper, 0);
            GButt.ButtPanel quantity = new GButt.ButtPanel((SPRITE) null) {
                @Override
                protected void clickA() {
                    edit(item);
                }

                @Override
                protected void render(SPRITE_RENDERER r, float ds, boolean a, boolean p, boolean s) {
                    super.render(r, ds, a, p, s);
                    UI.FONT().S.renderC(r, body().cX(), body().cY(), format(item.amount));
                }
            }.setDim(102, 32);
            quantity.hoverInfoSet("Click to enter a whole number.");
            row.add(quantity, stepper + 30, 0);
            row.add(button("+", 28, () -> {
                // The guard stops the increment from wrapping past Integer.MAX_VALUE.
                if (item.amount < Integer.MAX_VALUE) set(item, item.amount + 1);
            }), stepper + 134, 0);
            rows.add(row);
        }
        int listY = header + UI.FONT().S.height() + 5;
        // The scroll list height is kept between 64 and 352 pixels, shrinking on short screens.
        int height = Math.max(64, Math.min(352, C.HEIGHT() - 280));
        GScrollRows scroll = new GScrollRows(rows, height);
        panel.add(scroll.view(), 0, listY);
        int footer = listY + height + 10;
        panel.add(label(width, this::comparison), 0, footer);
        panel.add(label(width, this::status), 0, footer + UI.FONT().S.height() + 4);
        int actions = footer + 2 * UI.FONT().S.height() + 16;
        panel.add(button("Restore defaults", 180, () -> {
            session.party.reset();
            message = "";
        }), 0, actions);
        panel.add(button("Confirm party", 170, this::confirm), width - 170, actions);
        // Padding comes before the frame is built, so the frame's bounds include the margin.
        panel.pad(8);
        GPanel box = new GPanel(panel.body()).setBig();
        box.setTitle("Starting Resources & Colonists");
        panel.add(box);
        // The frame is added last and then moved to the back, so it draws behind the contents it
        // was sized from.
        panel.moveLastToBack();
        panel.body().centerIn(C.DIM());
    }

    private CLICKABLE tab(String name, Party.Kind kind) {
        return new GButt.ButtPanel(name) {
            @Override
            protected void renAction() {
                // Runs each frame so the highlight tracks the current category.
                selectedSet(category == kind);
            }

            @Override
            protected void clickA() {
                if (category != kind) {
                    category = kind;
                    // Only a real change rebuilds, so clicking the active tab does nothing.
                    layout();
                }
            }
        };
    }

    private static CLICKABLE button(String name, int width, Runnable action) {
        return new GButt.ButtPanel(name) {
            @Override
            protected void clickA() {
                action.run();
            }
        }.setDim(width, 32);
    }

    private static RENDEROBJ label(int width, Supplier<String> text) {
        return new RENDEROBJ.RenderImp(width, UI.FONT().S.height()) {
            @Override
            public void render(SPRITE_RENDERER r, float ds) {
                UI.FONT().S.renderCropped(r, text.get(), body().x1(), body().y1(), body().width());
            }
        };
    }

    private String format(long value) {
        return numbers.format(value);
    }

    private String comparison() {
        long selected = session.party.value(false);
        long baseline = session.party.value(true);
        long difference = selected - baseline;
        // Compares the chosen party's point total with the all-defaults total. For example, 1200
        // chosen and 1000 default shows "200 over".
        return "Points   " + format(selected) + " chosen     " + format(baseline) + " default     " + (difference == 0
                ? "Even"
                : format(Math.abs(difference)) + (difference > 0 ? " over" : " under"));
    }

    private String status() {
        // Priority is the latest message, then any capacity error, then the usage hint.
        if (!message.isEmpty()) return message;
        String error = session.capacityError();
        return error == null ? "Click a quantity to type. You can confirm above or below the default value." : error;
    }

    private void set(Party.Item item, int value) {
        item.amount = value;
        message = "";
    }

    private void edit(Party.Item item) {
        VIEW.inters().input.requestInput(value -> {
            // A null value means the input was dismissed, so the amount and message stay as they
            // were.
            if (value == null) return;
            try {
                int amount = Integer.parseInt(value.toString().trim());
                // Negative numbers take the same path as unparsable or out-of-range text, so all
                // three show the range message.
                if (amount < 0) throw new NumberFormatException();
                set(item, amount);
            } catch (NumberFormatException ex) {
                message = "Enter a whole number from 0 to 2,147,483,647.";
            }
        }, item.name + " quantity", Integer.toString(item.amount));
    }

    private void confirm() {
        // The check is repeated here because the map's free space can change while the panel is
        // open.
        String error = session.capacityError();
        if (error != null) {
            message = error;
            return;
        }
        session.confirm();
        hide();
    }

    @Override
    protected boolean hover(COORDINATE mouse, boolean over) {
        panel.hover(mouse);
        // Returning true claims the hover, and otherClick below likewise consumes every other
        // button.
        return true;
    }

    @Override
    protected void mouseClick(MButt button) {
        if (button == MButt.LEFT) panel.click();
    }

    @Override
    protected boolean otherClick(MButt button) {
        return true;
    }

    @Override
    protected void hoverTimer(GBox text) {
        panel.hoverInfoGet(text);
    }

    @Override
    protected boolean render(Renderer renderer, float ds) {
        panel.render(renderer, ds);
        return true;
    }

    @Override
    protected boolean update(float ds) {
        // Re-pausing every update keeps the game stopped for as long as the panel is open.
        GAME.SPEED.tmpPause();
        KEYS.clear();
        return false;
    }

    @Override
    protected boolean DoWhateverAndallowOthersToDoWhatever() {
        return false;
    }
}
