/*
 * Records the founding party's progress and chosen quantities so they survive a save and reload.
 * The session copies item amounts into the map with capture, writes or reads that map and the
 * stage, and later pushes the amounts back onto a rebuilt party with restore. The map keeps
 * insertion order, so the save lists entries in the order they were captured.
 */
package elrarel.founding;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import snake2d.util.file.FileGetter;
import snake2d.util.file.FilePutter;

final class FoundingState {

    /**
     * The stage is stored by ordinal, so reordering or inserting constants changes what older
     * saves load as.
     */
    enum Stage {CHOOSING, CONFIRMED, LANDED}

    Stage stage = Stage.CHOOSING;
    final Map<String, Integer> amounts = new LinkedHashMap<>();

    /**
     * Clearing first drops keys that are no longer in the party, so the map always mirrors the
     * last captured party exactly.
     */
    void capture(Party party) {
        amounts.clear();
        for (Party.Item item : party.items.values()) amounts.put(item.key, item.amount);
    }

    /**
     * Items missing from the map fall back to their baseline, and map keys with no matching item
     * are ignored.
     */
    void restore(Party party) {
        for (Party.Item item : party.items.values()) item.amount = amounts.getOrDefault(item.key, item.baseline);
    }

    void save(FilePutter p) {
        // Layout is format tag 1, then the stage ordinal, then the entry count, then one key and
        // amount pair per entry.
        p.i(1).i(stage.ordinal()).i(amounts.size());
        amounts.forEach((key, amount) -> {
            p.chars(key);
            p.i(amount);
        });
    }

    void load(FileGetter g) throws IOException {
        if (g.i() != 1) throw new IOException("Unsupported founding-party save format");
        int stage = g.i(), size = g.i();
        if (stage < 0 || stage >= Stage.values().length || size < 0 || size > 65536)
            throw new IOException("Invalid founding-party save header");
        // Entries are parsed into a scratch map, so a load that throws leaves the current stage
        // and amounts unchanged.
        Map<String, Integer> loaded = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            String key = g.chars();
            int amount = g.i();
            // A negative amount or a key that appears twice rejects the whole save.
            if (amount < 0 || loaded.put(key, amount) != null)
                throw new IOException("Invalid founding-party quantity for " + key);
        }
        this.stage = Stage.values()[stage];
        amounts.clear();
        amounts.putAll(loaded);
    }
}
