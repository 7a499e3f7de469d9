package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The own garden and the crop commands on a plot, on fresh players of the stand-in. */
public class GardenCropTest extends GameHarness {
    /**
     * A new player: slot 0 an empty pot, 1 a rose growing (dry), 2 and 3 daisies bearing money
     * (dry, worm 1 and worm 2), a bird of type 1; two roses and two fertilizers in stock.
     */
    private static stubserver.World.Player newPlayer() {
        // Stock triples: two of type 0 id 1 and two of type 5 id 1; plantWaterFertilizeAndHarvest
        // expects planting and fertilizing to take each count from 2 to 1.
        stubserver.World.Player player = newPlayer("crop", 0, 1, 2, 5, 1, 2);
        synchronized (server.world) {
            // Slot 0 has no seed and growth 0; slot 1 has seed 1, state -52 and growth 60; slots 2
            // and 3 have seed 2, state -51, growth 600, stage 5 and worm ids 1 and 2 (i - 1).
            for (int i = 0; i < 4; i++) {
                stubserver.World.Plot plot = player.plots.get(i);
                plot.potId = 1;
                plot.since = System.currentTimeMillis();
                plot.ready = i > 0;
                plot.seedId = i == 0 ? -1 : i == 1 ? 1 : 2;
                plot.state = i == 0 ? -1 : i == 1 ? -52 : -51;
                plot.growth = i == 0 ? 0 : i == 1 ? 60 : 600;
                plot.wormId = i < 2 ? -1 : i - 1;
                plot.stage = i < 2 ? 0 : 5;
            }
            stubserver.World.Bird bird = new stubserver.World.Bird();
            // The chained assignment gives id, type and food the same value 1; wormsMoneyAndTill
            // expects this bird to catch the worm with id 1 on slot 2, and no suitable bird to be
            // found for worm 2 on slot 3.
            bird.id = bird.type = bird.foodId = 1;
            player.birds.add(bird);
            return player;
        }
    }

    /** Confirm on a plot, then the menu entries starting with these labels, as the player picks them. */
    private static void command(GardenScreen garden, int slot, String... labels) throws Exception {
        garden.cursorIndex[0] = slot;
        press(FIRE);
        for (int n = 0; n < labels.length; n++) {
            String label = labels[n];
            // Each step waits for a list to be present, because the previous entry's action opens
            // the next menu; when several labels start with the prefix, the loop keeps overwriting
            // chosen, so the last match wins.
            waitFor(() -> GameCanvas.menu.commandList != null);
            Vector items = GameCanvas.menu.commandList;
            MenuItem chosen = null;
            for (int i = 0; i < items.size(); i++) {
                if (((MenuItem) items.elementAt(i)).label.startsWith(label)) {
                    chosen = (MenuItem) items.elementAt(i);
                }
            }
            assertTrue(label + " offered", chosen != null);
            // The menu is closed before the action runs, so the next menu the action opens is left
            // showing for the following step.
            GameCanvas.menu.close();
            chosen.action.execute();
        }
    }

    @Test
    public void viewTheGarden() throws Exception {
        // Twelve plots: the last row holds two, under a second animal row.
        stubserver.World.Player player = newPlayer();
        synchronized (server.world) {
            player.plots.add(new stubserver.World.Plot());
            player.plots.add(new stubserver.World.Plot());
            // The asserts below expect ten plots and five animal slots before these additions, so
            // the totals become 12 and 10.
            player.animals.addAll(java.util.Collections.nCopies(5, -1));
        }
        GardenScreen garden = enter(player.account);
        assertEquals(12, garden.plots.length);
        assertEquals(10, garden.animals.length);
        // The one bird added by newPlayer() is expected as the only visitor.
        assertEquals(1, garden.visitorList.size());
        assertEquals(-51, garden.plots[2].cropState.state);
        assertEquals(1, garden.plots[2].cropState.wormId);
        garden.cursorIndex[0] = 0;
        press(RIGHT);
        assertEquals(1, garden.cursorIndex[0]);
        Image image = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        garden.draw(image.getGraphics());
        assertTrue("player card drawn", SkyGardenMidlet.m_myPlayerInfo.width > 0);
        int growth = garden.plots[1].cropState.growth;
        // After about two seconds growth has fallen, so it counts down toward ripeness rather than
        // up.
        Thread.sleep(2100);
        assertTrue("the tick grows the crop", garden.plots[1].cropState.growth < growth);
    }

    @Test
    public void plantWaterFertilizeAndHarvest() throws Exception {
        stubserver.World.Player player = newPlayer();
        GardenScreen garden = enter(player.account);
        CropState crop = garden.plots[0].cropState;
        command(garden, 0, "Hoa", "Hoa hồng(2)");
        waitFor(() -> crop.state == -52 && crop.id == 1);
        assertEquals(1, PlayerData.getInstance().getStock(0, 1).count);
        assertEquals(60, crop.growth);

        command(garden, 0, "Tưới nước");
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.exp == 2);
        assertTrue(!crop.ready);

        command(garden, 0, "Phân bón", "Phân bón(2)");
        // Fertilizer takes the remaining 60 down to 30 or less, and the type 5 stock falls from 2
        // to 1.
        waitFor(() -> PlayerData.getInstance().getStock(5, 1).count == 1 && crop.growth <= 30);

        // The rose on slot 1 is a second from ripe on both sides; it ripens and is harvested.
        synchronized (server.world) {
            player.plots.get(1).growth = 1;
        }
        garden.plots[1].cropState.growth = 1;
        waitFor(() -> garden.plots[1].cropState.state == -50);
        synchronized (server.world) {
            // 795 exp plus the harvest's gain is expected to reach level 2, which raises the box
            // confirmed next; Gold goes from 1000 to 1040.
            player.exp = 795;
        }
        garden.cursorIndex[0] = 1;
        press(FIRE);
        confirm("lên cấp 2");
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == 1000 + 40);
        assertEquals(2, SkyGardenMidlet.m_myPlayerInfo.level);
        assertEquals(-51, garden.plots[1].cropState.state);
    }

    @Test
    public void wormsMoneyAndTill() throws Exception {
        stubserver.World.Player player = newPlayer();
        GardenScreen garden = enter(player.account);
        command(garden, 2, "Bắt sâu");
        waitFor(() -> garden.plots[2].cropState.wormId == -1 && PlayerData.getInstance().getStock(4, 1).count == 1);

        command(garden, 3, "Bắt sâu");
        confirm("Không có chim thích hợp");
        waitFor(() -> GameCanvas.currentScreen instanceof ShopScreen);
        garden.onShow();
        assertEquals(2, garden.plots[3].cropState.wormId);

        // Slot 2 has borne at least 5 Gold.
        command(garden, 2, "Lượm tiền");
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] >= 1000 + 5);

        command(garden, 1, "Làm đất");
        confirm("phá cây");
        waitFor(() -> garden.plots[1].cropState.id == -1);
    }

    @Test
    public void refusedWithNothingInStock() throws Exception {
        stubserver.World.Player player = newPlayer();
        synchronized (server.world) {
            // Adding -2 to each count of 2 set by newPlayer() leaves both stocks empty.
            player.add(0, 1, -2);
            player.add(5, 1, -2);
        }
        GardenScreen garden = enter(player.account);
        command(garden, 0, "Hoa");
        confirm("Vui lòng mua tại cửa hàng");
        waitFor(() -> GameCanvas.currentScreen instanceof ShopScreen);
        garden.onShow();
        command(garden, 1, "Phân bón");
        confirm("Vui lòng mua tại cửa hàng");
        assertEquals(-1, garden.plots[0].cropState.id);
        garden.onShow();
    }
}
