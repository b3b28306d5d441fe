/*
 * Drives the StartingParty script through the console Launcher and checks the text screen returned
 * after each action. Every action (click, type, cancel, place, save, load, frame) returns a new
 * screen, which must be stored in the screen field before the next lookup. The helpers parse that
 * screen into positioned texts, so a button can be clicked by its label and a table row read by
 * its y position. Each test begins from start(), which builds a fresh game, generates the map and
 * draws the first screen.
 */
package elrarel.founding;

import static java.util.Comparator.comparingInt;
import static java.util.stream.Collectors.*;
import static org.junit.jupiter.api.Assertions.*;

import game.Launcher;
import game.faction.FACTIONS;
import init.resources.RESOURCE;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import settlement.main.SETT;

class StartingPartyTest {
    /**
     * Multiline match of one drawn text per line: group 1 is x, group 2 is y, an optional " WxH"
     * box size is skipped, and group 3 is the text. For example, "12,40 80x16 [Confirm party]"
     * gives x 12, y 40 and "[Confirm party]". Lines without leading numbers, such as "view …" or
     * "input: …", do not match.
     */
    private static final Pattern TEXT = Pattern.compile("(?m)^(\\d+),(\\d+)(?: \\d+x\\d+)? (.*)$");
    /**
     * The message the editor is expected to show when a typed quantity is refused or the input is
     * cancelled.
     */
    private static final String RANGE = "Enter a whole number from 0 to 2,147,483,647.";

    private record Text(int x, int y, String text) {
    }

    private Launcher game;
    /**
     * The latest frame. Lookups read only this, so dropping an action's return value leaves them
     * reading a stale screen.
     */
    private String screen;

    @BeforeEach
    void start() throws Exception {
        game = new Launcher("elrarel.founding.StartingParty");
        screen = game.start();
    }

    /**
     * Re-parses the current screen on every call, so results always follow the last action.
     */
    private List<Text> texts() {
        List<Text> out = new ArrayList<>();
        for (Matcher m = TEXT.matcher(screen); m.find();)
            out.add(new Text(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3)));
        return out;
    }

    private Text at(String text) {
        // Takes the first text whose label matches exactly and fails with an AssertionError naming
        // the text otherwise, so a call whose result is dropped works as an assertion that the
        // text is shown.
        return texts().stream().filter(t -> t.text.equals(text)).findFirst().orElseThrow(() -> new AssertionError(text));
    }

    private void click(String button) {
        Text t = at(button);
        // Clicks one pixel right of and below the text's top-left corner.
        screen = game.click(t.x + 1, t.y + 1);
    }

    // Clicks the button of that column on the row of that name; "[]" is the quantity.
    private void click(String button, String row) {
        // Combines the x of the first text with the column's label and the y of the row's name, so
        // the same column button can be hit on any row.
        screen = game.click(at(button).x + 1, at(row).y + 1);
    }

    private void set(String row, String typed) {
        // Opens the quantity input of that row; the typed answer then goes to that input.
        click("[]", row);
        screen = game.type(typed);
    }

    // Name, default, points and quantity of a row.
    private String row(String name) {
        int y = at(name).y;
        // Takes texts from the row's y to 25 pixels below it, drops bracketed buttons such as
        // "[+]" and joins the rest left to right, so a row reads like "Bread 150 12 150".
        return texts().stream().filter(t -> t.y >= y && t.y < y + 26 && !t.text.startsWith("["))
                .sorted(comparingInt(Text::x)).map(Text::text).collect(joining(" "));
    }

    // The names in the first column, from the header down to the points line.
    private List<String> names() {
        // The first column's x comes from the Restore defaults button, and the list starts below
        // the Default header.
        int x = at("[Restore defaults]").x, top = at("Default").y;
        // Throws NoSuchElementException if no Points line is shown.
        int end = texts().stream().filter(t -> t.text.startsWith("Points")).findFirst().orElseThrow().y;
        // Only texts at exactly the column's x and strictly between the header and the Points line
        // count.
        return texts().stream().filter(t -> t.x == x && t.y > top && t.y < end).map(Text::text).toList();
    }

    private String status() {
        // Returns the summary line the Launcher appends last. The + 1 skips the newline; if there
        // is none, lastIndexOf gives -1, and the whole screen is returned.
        return screen.substring(screen.lastIndexOf("\nview ") + 1).trim();
    }

    @Test
    void scriptIsOfferedAndStartedByItsName() {
        assertEquals("Starting Resources & Colonists", game.script.name().toString());
        assertTrue(game.script.forceInit());
        assertFalse(game.script.isSelectable());
        assertNotNull(game.instance);
        assertTrue(screen.startsWith("Starting Resources & Colonists\nChoose a founding party"));
    }

    @Test
    void newSettlementOpensTheEditorWithTheDefaultParty() {
        assertEquals("Bread 150 12 150", row("Bread"));
        assertEquals("Wood 170 13 170", row("Wood"));
        assertEquals("Stone 120 400 120", row("Stone"));
        assertEquals("Tools 0 400 0", row("Tools"));
        click("[Citizens]");
        assertEquals("Humans 15 60 15", row("Humans"));
        assertEquals("Dwarves 0 400 0", row("Dwarves"));
        click("[Slaves]");
        assertEquals("Humans 0 60 0", row("Humans"));
        assertEquals("Dwarves 0 400 0", row("Dwarves"));
        assertTrue(status().startsWith("view start, paused, not started, no throne"), status());
    }

    @Test
    void editingChangesAmountsAndRestoreDefaultsPutsThemBack() {
        assertEquals(List.of("Bread", "Stone", "Tools", "Wood"), names());
        click("[+]", "Bread");
        click("[-]", "Wood");
        assertEquals("Bread 150 12 151", row("Bread"));
        assertEquals("Wood 170 13 169", row("Wood"));
        // One more bread at 12 points and one less wood at 13 points gives 12 − 13 = −1, so 52,909
        // against 52,910.
        at("Points   52,909 chosen     52,910 default     1 under");
        set("Stone", "400000");
        assertEquals("Stone 120 400 400,000", row("Stone"));
        // 400,000 stone fills 40 piles, and bread and wood take one each: 42 against 40 free.
        at("These goods need 42 piles. The map has 40 free.");
        click("[Citizens]");
        assertEquals(List.of("Dwarves", "Humans"), names());
        click("[Restore defaults]");
        // Restore defaults is followed by a switch back to the Resources tab before the resource
        // rows are read.
        click("[Resources]");
        assertEquals("Bread 150 12 150", row("Bread"));
        assertEquals("Stone 120 400 120", row("Stone"));
        at("Points   52,910 chosen     52,910 default     Even");
        at("Click a quantity to type. You can confirm above or below the default value.");
    }

    @Test
    void confirmingChecksTheMapsRoom() {
        set("Bread", "500000");
        click("[Confirm party]");
        // 500,000 bread needs 50 piles, and wood and stone need one each: 52.
        at("These goods need 52 piles. The map has 40 free.");
        set("Bread", "150");
        click("[Confirm party]");
        // A confirmed party leaves the editor, so its button is gone.
        assertFalse(screen.contains("[Confirm party]"));
    }

    @Test
    void placingTheLandingPartyDeliversIt() {
        screen = game.place(5, 5);
        // Placing before confirming is refused and creates no piles.
        assertTrue(screen.startsWith("The landing party cannot be placed there."));
        assertTrue(SETT.THINGS().resources.isEmpty());
        set("Bread", "25000");
        click("[Confirm party]");
        screen = game.place(5, 5);
        // 25,000 bread goes into three piles, checked below as 10,000, 10,000 and 5,000; each
        // other good takes one pile.
        assertEquals("view settlement, running, started, throne; goods {Bread=25000 in 3, Stone=120 in 1, "
                + "Wood=170 in 1}; people {Humans SUBJECT=15}", status());
        assertEquals(List.of(10000, 10000, 5000), SETT.THINGS().resources.stream()
                .filter(p -> p.r() == RESOURCE.BREAD).map(SETT.Pile::amount).toList());
        // FACTIONS.init seeds 20 wood as a start resource; after delivery none is left.
        assertTrue(FACTIONS.player().bonusesCustom.startResources.isEmpty());
        screen = game.place(30, 30);
        // A second placement adds only the placer's own piles: two of 50 bread, 80 stone and 100
        // wood, giving 25,100, 200 and 270.
        assertEquals("view settlement, running, started, throne; goods {Bread=25100 in 5, Stone=200 in 2, "
                + "Wood=270 in 2}; people {Humans SUBJECT=15}", status());
    }

    @Test
    void unconfirmedAmountsSurviveSaveAndLoad(@TempDir Path dir) throws IOException {
        set("Bread", "7");
        click("[Citizens]");
        set("Dwarves", "3");
        // Amounts are typed but not confirmed before saving; loading must bring back both the
        // resource and the citizen quantities.
        game.save(dir.resolve("save"));
        screen = game.load(dir.resolve("save"));
        assertEquals("Bread 150 12 7", row("Bread"));
        click("[Citizens]");
        assertEquals("Dwarves 0 400 3", row("Dwarves"));
    }

    @Test
    void badTypedInputShowsTheRangeAndLeavesTheAmount() {
        for (String typed : List.of("abc", "-5", "")) {
            // Each round first clicks [+] on Wood, which must clear the previous round's range
            // message, so every bad input shows its own message.
            click("[+]", "Wood");
            assertFalse(screen.contains(RANGE));
            set("Bread", typed);
            at(RANGE);
            assertEquals("Bread 150 12 150", row("Bread"));
        }
        // Cancelling an open input also shows the range message, closes the input and leaves the
        // amount as it was.
        click("[]", "Bread");
        screen = game.cancel();
        at(RANGE);
        assertFalse(screen.contains("input:"));
        assertEquals("Bread 150 12 150", row("Bread"));
        // [-] on a zero quantity keeps it at 0.
        click("[-]", "Tools");
        assertEquals("Tools 0 400 0", row("Tools"));
    }

    @Test
    void capacityCountsPeopleAndGoodsPilesRoundedUpPerGood() {
        click("[Citizens]");
        set("Humans", "40001");
        at("This map has room for 40000 people. Selected 40001.");
        click("[Restore defaults]");
        click("[Resources]");
        set("Bread", "380001");
        // 380,001 bread rounds up to 39 piles, plus one for wood and one for stone: 41.
        at("These goods need 41 piles. The map has 40 free.");
    }

    @Test
    void citizensSpreadOverTheSpawnTilesWithTheRemainderCarriedOn() {
        click("[Citizens]");
        set("Dwarves", "7");
        click("[Slaves]");
        set("Humans", "3");
        click("[Confirm party]");
        screen = game.place(5, 5);
        // People are grouped by tile with key y * 100 + x; the map is 64 wide, so keys are unique
        // and the TreeMap keeps row order.
        var perTile = SETT.ENTITIES().stream().collect(groupingBy(p -> p.y() * 100 + p.x(), TreeMap::new, counting()));
        // 7 dwarves, 15 default humans and 3 slaves make 25 people on 10 spawn tiles: 2 each, and
        // the remaining 5 go one more to each of the first five tiles.
        assertEquals(List.of(3L, 3L, 3L, 3L, 3L, 2L, 2L, 2L, 2L, 2L), new ArrayList<>(perTile.values()));
    }

    @Test
    void badSavesAreRefusedAndLeaveTheState(@TempDir Path dir) throws IOException {
        Path file = dir.resolve("save");
        for (String bad : List.of("2\n0\n0\n", "1\n3\n0\n", "1\n0\n-1\n", "1\n1\n2\ngoods/BREAD\n7\ngoods/WOOD\n-1\n",
                "1\n1\n2\ngoods/BREAD\n7\ngoods/BREAD\n8\n")) {
            Files.writeString(file, bad);
            // Each malformed save must throw IOException.
            assertThrows(IOException.class, () -> game.load(file));
            // A failed load returns no screen, so frame() redraws to check that the editor still
            // holds the defaults.
            screen = game.frame();
            assertEquals("Bread 150 12 150", row("Bread"));
        }
    }

    @Test
    void aConfirmedPartyThatNoLongerFitsIsSentBackForEditing() {
        click("[Confirm party]");
        // With 38 extra piles, only 2 of the 40 spaces stay free, but the default party needs 3
        // piles (bread, wood and stone).
        for (int i = 0; i < 38; i++)
            SETT.THINGS().resources.create(0, 0, RESOURCE.WOOD, 1);
        screen = game.place(5, 5);
        assertTrue(screen.startsWith("The landing party cannot be placed there."));
        at("These goods need 3 piles. The map has 2 free.");
        // The refused party goes back to the start view, paused, for editing.
        assertTrue(status().startsWith("view start, paused"), status());
    }
}
