/*
 * Exercises pot placement, upgrade, storage and moving, the animal row and a paid cloud row, each
 * test on a new account logged in by enterPots(). Action objects are run directly rather than
 * through menus, and key presses then finish what they start, such as choosing a slot and
 * confirming with FIRE. Client state is checked after waitFor(). stored() reads the server's copy
 * of the logged-in account where the server side must be shown to have changed.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pots, the animal row, the cloud row and the sound setting, on fresh players of the stand-in. */
public class PotAnimalTest extends GameHarness {
    /** A new player with this Gold, one pot (id 1) on slot 0 and the given stock (type, id, count triples). */
    private static String newPlayer(int gold, int... stock) {
        stubserver.World.Player player = newPlayer("pot", stock);
        synchronized (server.world) {
            player.gold = gold;
            player.plots.get(0).potId = 1;
        }
        return player.account;
    }

    /** Logs in as the player and starts on the pots. */
    private static GardenScreen enterPots(String account) throws Exception {
        GardenScreen garden = enter(account);
        new ResetViewAction(garden).execute();
        return garden;
    }

    /** The logged-in player as the stand-in keeps it. */
    private static stubserver.World.Player stored() {
        return server.world.accounts.get(SkyGardenMidlet.m_myPlayerInfo.name);
    }

    @Test
    public void potIsPlacedFromStockUpgradedAndStored() throws Exception {
        // Stock: one of type 1 id 1 and two of type 4 id 2. Placing uses the pot, and the upgrade
        // uses both type 4 items and 100 Gold, so 1000 becomes 900.
        GardenScreen garden = enterPots(newPlayer(1000, 1, 1, 1, 4, 2, 2));
        garden.cursorIndex[0] = 3;
        new PotMenuAction(garden).execute();
        press(FIRE);
        waitFor(() -> garden.plots[3].id == 1);
        assertEquals(0, PlayerData.getInstance().getStock(1, 1).count);

        new UpgradePotAction(garden).execute();
        confirm("Nâng cấp");
        waitFor(() -> garden.plots[3].id == 2 && SkyGardenMidlet.m_myPlayerInfo.amounts[0] == 900);
        assertEquals(0, PlayerData.getInstance().getStock(4, 2).count);

        // Storing returns the upgraded pot, so the stock of type 1 id 2 rises from 0 to 1.
        new StorePotAction(garden).execute();
        waitFor(() -> garden.plots[3].id == -1);
        assertEquals(1, PlayerData.getInstance().getStock(1, 2).count);
    }

    @Test
    public void upgradeWithoutTheGoldIsRefused() throws Exception {
        GardenScreen garden = enterPots(newPlayer(50, 4, 2, 2));
        new UpgradePotAction(garden).execute();
        confirm("Nâng cấp");
        // With 50 Gold the upgrade is refused after its confirmation, leaving the pot at id 1 and
        // the Gold at 50.
        confirm("không đủ Gold");
        assertEquals(1, garden.plots[0].id);
        assertEquals(50, SkyGardenMidlet.m_myPlayerInfo.amounts[0]);
    }

    @Test
    public void potMovesWithTheKeys() throws Exception {
        GardenScreen garden = enterPots(newPlayer(1000));
        new RelocateAction(garden).execute();
        press(RIGHT);
        assertEquals(1, garden.cursorIndex[0]);
        press(FIRE);
        // The server's plot 1 is awaited before the client view is checked, so the asserts come
        // after the move's round trip.
        waitFor(() -> stored().plots.get(1).potId == 1);
        assertEquals(1, garden.plots[1].id);
        assertEquals(-1, garden.plots[0].id);
    }

    @Test
    public void animalIsPlacedMovedAndStored() throws Exception {
        GardenScreen garden = enterPots(newPlayer(1000, 3, 1, 1));
        new AnimalsAction(new SettingsMenuAction(garden)).execute();
        // After the switch to layer 1, the decoration menu and FIRE place the stocked animal on
        // slot 0.
        assertEquals(1, garden.activeLayer);
        new DecorationMenuAction(garden).execute();
        press(FIRE);
        waitFor(() -> garden.animals[0].id == 1);
        assertEquals(0, PlayerData.getInstance().getStock(3, 1).count);

        new MoveAnimalAction(garden).execute();
        press(RIGHT);
        press(FIRE);
        waitFor(() -> stored().animals.get(1) == 1);
        assertEquals(1, garden.animals[1].id);
        assertEquals(-1, garden.animals[0].id);

        new StoreAction(garden).execute();
        waitFor(() -> garden.animals[1].id == -1);
        assertEquals(1, PlayerData.getInstance().getStock(3, 1).count);
    }

    @Test
    public void gemOpensANewCloudRow() throws Exception {
        GardenScreen garden = enterPots(newPlayer(1000));
        new BuyItemAction(garden).execute();
        confirm("500");
        confirm("tầng mây");
        assertEquals(15, garden.plots.length);
        // The cloud row costs 500 Gold, taking 1000 down to 500; the client then shows 15 plots.
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == 500);
    }

    @Test
    public void soundSettingIsSaved() throws Exception {
        // No login is needed: the actions get null, and the saved setting is read back after each
        // one.
        new UnmuteAction(null).execute();
        assertTrue(GardenScreen.soundOn);
        assertEquals(1, jb.loadByte("sound"));
        new MuteAction(null).execute();
        assertFalse(GardenScreen.soundOn);
        assertEquals(0, jb.loadByte("sound"));
    }
}
