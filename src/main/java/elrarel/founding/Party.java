/*
 * Holds the editable founding party as items keyed by a unique string. Each item has a fixed
 * baseline, a current amount and a point cost per unit. The party can total its points and check
 * the amounts against map limits.
 */
package elrarel.founding;

import java.util.LinkedHashMap;
import java.util.Map;

final class Party {
    enum Kind {RESOURCE, CITIZEN, SLAVE}

    static final class Item {
        final String key, name;
        final Kind kind;
        /**
         * The baseline is the amount offered by default, and the points value weights each unit
         * when the party's value is summed.
         */
        final int baseline, points;
        int amount;

        Item(String key, CharSequence name, Kind kind, int baseline, int points) {
            this.key = key;
            // The name is turned into a String once here, so later sorting and rendering work on a
            // fixed value.
            this.name = name.toString();
            this.kind = kind;
            this.baseline = baseline;
            this.amount = baseline;
            this.points = points;
        }
    }

    final Map<String, Item> items = new LinkedHashMap<>();

    /**
     * Adding a second item with the same key replaces the earlier one.
     */
    void add(Item item) {
        items.put(item.key, item);
    }

    long value(boolean baseline) {
        long out = 0;
        // Each product is widened to long, so large amounts times points cannot overflow int
        // before summing.
        for (Item item : items.values()) out += (long) item.points * (baseline ? item.baseline : item.amount);
        return out;
    }

    void reset() {
        for (Item item : items.values()) item.amount = item.baseline;
    }

    String capacityError(int peopleCapacity, int pileCapacity, int pileSize) {
        long people = 0, piles = 0;
        for (Item item : items.values()) {
            // Goods count in piles, rounded up per item: 25000 units with pileSize 10000 gives
            // (25000+9999)/10000 = 3 piles, and 0 units gives 0. All other kinds count as people.
            if (item.kind == Kind.RESOURCE) piles += ((long) item.amount + pileSize - 1L) / pileSize;
            else people += item.amount;
        }
        if (people > peopleCapacity)
            return "This map has room for " + peopleCapacity + " people. Selected " + people + ".";
        if (piles > pileCapacity) return "These goods need " + piles + " piles. The map has " + pileCapacity + " free.";
        return null;
    }

    /** Portion of {@code total} given to {@code part}; the remainder goes to parts starting at {@code rotation}. */
    static int share(int total, int rotation, int part, int parts) {
        // Example: total 10, parts 3, rotation 1 gives 3 each with remainder 1. Part 1 has owner 0
        // and receives 4; parts 0 and 2 have owners 2 and 1 and receive 3, which sums to 10.
        int owner = Math.floorMod(part - rotation, parts);
        return total / parts + (owner < total % parts ? 1 : 0);
    }
}
