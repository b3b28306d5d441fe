/*
 * Supplies a forced, non-selectable script whose session holds back settlement founding until the
 * player has configured and confirmed a party. A settlement generator hook and per-frame checks
 * open the editor while the stage is CHOOSING. FoundingGrid asks allowed before delivery, then
 * calls goods and citizens for each part and finishes with finish. The session's stage moves from
 * CHOOSING to CONFIRMED to LANDED, and only the stage and amounts are saved.
 */
package elrarel.founding;

import elrarel.founding.FoundingState.Stage;

import game.GAME;
import game.boosting.BOOSTABLES;
import game.faction.FACTIONS;
import game.faction.npc.FactionNPC;

import init.race.RACES;
import init.race.Race;
import init.resources.RESOURCE;
import init.trade.TR;
import init.trade.TRADABLE;
import init.trade.TRADABLEO;
import init.type.CAUSE_ARRIVES;
import init.type.HCLASS_RACE;
import init.type.HTYPE;
import init.type.HTYPES;

import java.io.IOException;

import script.SCRIPT;

import settlement.main.SETT;
import settlement.misc.placers.FoundingGrid;
import settlement.room.main.throne.THRONE;
import settlement.stats.POP;

import snake2d.Renderer;
import snake2d.util.datatypes.COORDINATE;
import snake2d.util.file.FileGetter;
import snake2d.util.file.FilePutter;

import view.main.VIEW;
import view.sett.SettViewStart;

public final class StartingParty implements SCRIPT {

    @Override
    public CharSequence name() {
        return "Starting Resources & Colonists";
    }

    @Override
    public CharSequence desc() {
        return "Choose a founding party before placing the throne.";
    }

    @Override
    public boolean forceInit() {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public SCRIPT_INSTANCE createInstance() {
        return new Session();
    }

    /**
     * Grid, party and editor are rebuilt on demand, so after a load only the state object carries
     * data until the party is rebuilt.
     */
    static final class Session implements SCRIPT_INSTANCE, FoundingGrid.Delivery {
        final FoundingState state = new FoundingState();
        Party party;
        FoundingGrid grid;
        private PartyEditor editor;

        Session() {
            SETT.addGeneratorHook(this::enterLanding);
        }

        private void enterLanding() {
            // Nothing happens once landed, outside the settlement start view, in a battle area, or
            // when a throne already stands.
            if (state.stage == Stage.LANDED || !SETT.exists() || SETT.WORLD_AREA().isBattle
                    || !(VIEW.current() instanceof SettViewStart)
                    || SETT.ROOMS().THRONE.get(THRONE.coo()) != null) return;
            if (grid == null) {
                grid = new FoundingGrid(SETT.PLACERS().landingParty, this);
                party = new Party();
                double bonus = BOOSTABLES.CIVICS().LANDING.get(HCLASS_RACE.clP(null, null));
                for (TRADABLEO tradable : TR.RES()) {
                    RESOURCE resource = (RESOURCE) tradable.t;
                    int goods = grid.baseAmount(resource);
                    // Default goods are the grid's base amount, plus that amount scaled by the
                    // landing bonus, plus the player's custom start resources.
                    int amount = goods + (int) (goods
                            * bonus) + FACTIONS.player().bonusesCustom.startResources.get(resource);
                    party.add(new Party.Item("goods/" + resource.key, resource.name, Party.Kind.RESOURCE, amount,
                            referencePoints(tradable.t)));
                }
                for (Race race : RACES.all()) {
                    // Only the player's race starts with citizens, 10 plus 10 times the bonus;
                    // every other race and every slave entry starts at 0.
                    int amount = race == FACTIONS.player().race() ? 10 + (int) (10 * bonus) : 0;
                    int points = referencePoints(TR.get(race));
                    party.add(
                            new Party.Item("race/" + race.key, race.info.names, Party.Kind.CITIZEN, amount, points));
                    party.add(new Party.Item("slave/" + race.key, race.info.names, Party.Kind.SLAVE, 0, points));
                }
                // Reapplies amounts from a loaded or earlier captured state onto the fresh party.
                state.restore(party);
            }
            // A confirmed party that no longer fits the map is sent back for editing.
            if (state.stage == Stage.CONFIRMED && capacityError() != null) state.stage = Stage.CHOOSING;
            if (state.stage == Stage.CHOOSING) {
                GAME.SPEED.tmpPause();
                if (editor == null) editor = new PartyEditor(this);
                editor.open();
            }
        }

        @Override
        public void update(double ds) {
        }

        @Override
        public void hover(COORDINATE mCoo, boolean mouseHasMoved) {
            checkView();
        }

        @Override
        public void render(Renderer r, float ds) {
            checkView();
        }

        private void checkView() {
            if (state.stage == Stage.LANDED) {
                // Once landed and the start view is gone, the references are dropped, so this
                // cleanup runs only once.
                if (grid != null && !(VIEW.current() instanceof SettViewStart)) {
                    grid.detach();
                    grid = null;
                    party = null;
                    editor = null;
                }
                return;
            }
            // Reopens the editor if it was closed without confirming, or builds the party if it
            // does not exist yet.
            if (grid == null || state.stage == Stage.CHOOSING && (editor == null || !editor.isActivated()))
                enterLanding();
        }

        private static int referencePoints(TRADABLE tradable) {
            int price = FACTIONS.PRICE().get(tradable);
            if (price > 0) return price;
            double total = 0;
            int sellers = 0;
            for (FactionNPC npc : FACTIONS.NPCs()) {
                if (npc.capitolRegion() != null && npc.seller(tradable).removeMax() > 0) {
                    total += npc.res(tradable).priceBase();
                    sellers++;
                }
            }
            // Without a positive price, this averages the base price over NPC factions that have a
            // capital and stock to sell, rounded up and at least 1. Prices 10 and 15 give 13. With
            // no sellers it returns a fixed 400.
            return sellers == 0 ? 400 : Math.max(1, (int) Math.ceil(total / sellers));
        }

        String capacityError() {
            // The pile size of 10000 matches the batch size used in goods.
            return party.capacityError(40000 - SETT.ENTITIES().size(),
                    SETT.THINGS().resources.remainingToAdd(), 10000);
        }

        void confirm() {
            state.capture(party);
            state.stage = Stage.CONFIRMED;
        }

        @Override
        public boolean allowed() {
            // Delivery needs a confirmed party, the start view and a non-battle area.
            if (state.stage != Stage.CONFIRMED || !(VIEW.current() instanceof SettViewStart)
                    || SETT.WORLD_AREA().isBattle)
                return false;
            if (capacityError() != null) {
                // Falling back to CHOOSING lets the next checkView reopen the editor.
                state.stage = Stage.CHOOSING;
                GAME.SPEED.tmpPause();
                return false;
            }
            return true;
        }

        @Override
        public void goods(int x, int y, int part, int parts) {
            // Resources are striped by index, so part p of n handles indices p, p+n, p+2n and so
            // on, and each resource goes to exactly one part.
            for (int i = part; i < TR.RES().size(); i += parts) {
                RESOURCE resource = (RESOURCE) TR.RES().get(i).t;
                int remaining = party.items.get("goods/" + resource.key).amount;
                while (remaining > 0) {
                    // Amounts are created in batches of at most 10000; 25000 becomes 10000, 10000
                    // and 5000.
                    int batch = Math.min(remaining, 10000);
                    SETT.THINGS().resources.create(x, y, resource, batch);
                    remaining -= batch;
                }
            }
        }

        @Override
        public void citizens(int x, int y, int part, int parts) {
            int rotation = 0;
            for (boolean slave : new boolean[] {false, true}) {
                HTYPE type = slave ? HTYPES.SLAVE() : HTYPES.SUBJECT();
                String prefix = slave ? "slave/" : "race/";
                for (Race race : RACES.all()) {
                    int amount = party.items.get(prefix + race.key).amount;
                    int count = Party.share(amount, rotation, part, parts);
                    for (int i = 0; i < count; i++)
                        SETT.HUMANOIDS().create(race, x, y, type, CAUSE_ARRIVES.IMMIGRATED());
                    // Rotation carries each remainder on to the next entry, so extra units spread
                    // across parts. With 3 parts, 4 citizens send their extra to part 0 and move
                    // rotation to 1; then 5 send their two extras to parts 1 and 2.
                    rotation = (rotation + amount % parts) % parts;
                }
            }
        }

        @Override
        public void finish() {
            // The custom start resources were already folded into the goods baselines, so they are
            // cleared here.
            FACTIONS.player().bonusesCustom.startResources.clear();
            state.stage = Stage.LANDED;
            // Emptying the map means later saves store no amounts once landed.
            state.amounts.clear();
            VIEW.messages().hide();
            // The start view, custom bonuses and game start are applied only when the total
            // population is zero.
            if (POP.tot(null) != 0) return;
            VIEW.s().activate();
            FACTIONS.player().bonusesCustom.apply();
            GAME.setGameStart();
        }

        @Override
        public void save(FilePutter file) {
            // Capturing before writing keeps unconfirmed edits too, unless the party has already
            // landed.
            if (party != null && state.stage != Stage.LANDED) state.capture(party);
            state.save(file);
        }

        @Override
        public void load(FileGetter file) throws IOException {
            // Only the state is read here; the amounts reach the party when enterLanding rebuilds
            // it and calls restore.
            state.load(file);
        }
    }
}
