package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The own garden and the crop commands on a plot (issue 5), on fresh players of the stand-in. */
public class GardenCropTest extends GameHarness {
    private static int serial;
    private static final int FIRE = -5, RIGHT = -4;

    /**
     * A new player: slot 0 an empty pot, 1 a rose growing (dry), 2 and 3 daisies bearing money
     * (dry, worm 1 and worm 2), a bird of type 1; two roses and two fertilizers in stock.
     */
    private static stubserver.World.Player newPlayer() {
        synchronized (server.world) {
            stubserver.World.Player p = server.world.create("crop" + System.currentTimeMillis() % 100000 + serial++, "123456");
            for (int i = 0; i < 4; i++) {
                stubserver.World.Plot plot = p.plots.get(i);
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
            bird.id = bird.type = bird.foodId = 1;
            p.birds.add(bird);
            p.add(0, 1, 2);
            p.add(5, 1, 2);
            return p;
        }
    }

    private static GardenScreen enter(stubserver.World.Player p) throws Exception {
        NetworkClient.getInstance().disconnect();
        Thread.sleep(200);
        new LoginScreen().onShow();
        GardenScreen garden = login(p.account, "123456");
        GameCanvas.dialog = null;
        return garden;
    }


    /** Confirm on a plot, then the menu entries starting with these labels, as the player picks them. */
    private static void command(GardenScreen garden, int slot, String... labels) throws Exception {
        garden.cursorIndex[0] = slot;
        press(FIRE);
        for (int n = 0; n < labels.length; n++) {
            String label = labels[n];
            waitFor(() -> GameCanvas.menu.commandList != null);
            Vector items = GameCanvas.menu.commandList;
            MenuItem chosen = null;
            for (int i = 0; i < items.size(); i++) {
                if (((MenuItem) items.elementAt(i)).label.startsWith(label)) {
                    chosen = (MenuItem) items.elementAt(i);
                }
            }
            assertTrue(label + " offered", chosen != null);
            GameCanvas.menu.close();
            chosen.action.execute();
        }
    }



    @Test
    public void viewTheGarden() throws Exception {
        GardenScreen garden = enter(newPlayer());
        assertEquals(10, garden.plots.length);
        assertEquals(5, garden.animals.length);
        assertEquals(1, garden.visitorList.size());
        assertEquals(-51, garden.plots[2].animalState.state);
        assertEquals(1, garden.plots[2].animalState.wormId);
        garden.cursorIndex[0] = 0;
        press(RIGHT);
        assertEquals(1, garden.cursorIndex[0]);
        Image image = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        garden.draw(image.getGraphics());
        assertTrue("player card drawn", SkyGardenMidlet.m_myPlayerInfo.width > 0);
        int growth = garden.plots[1].animalState.growth;
        Thread.sleep(2100);
        assertTrue("the tick grows the crop", garden.plots[1].animalState.growth < growth);
    }

    @Test
    public void plantWaterFertilizeAndHarvest() throws Exception {
        stubserver.World.Player p = newPlayer();
        GardenScreen garden = enter(p);
        AnimalState crop = garden.plots[0].animalState;
        command(garden, 0, "Hoa", "Hoa hồng(2)");
        waitFor(() -> crop.state == -52 && crop.id == 1);
        assertEquals(1, p.count(0, 1));
        assertEquals(60, crop.growth);

        command(garden, 0, "Tưới nước");
        waitFor(() -> p.exp == 2 && SkyGardenMidlet.m_myPlayerInfo.exp == 2);
        assertTrue(!crop.ready && !p.plots.get(0).ready);

        command(garden, 0, "Phân bón", "Phân bón(2)");
        waitFor(() -> p.count(5, 1) == 1 && crop.growth == p.plots.get(0).growth && crop.growth <= 30);

        // The rose on slot 1 is a second from ripe on both sides; it ripens and is harvested.
        synchronized (server.world) {
            p.plots.get(1).growth = 1;
        }
        garden.plots[1].animalState.growth = 1;
        waitFor(() -> garden.plots[1].animalState.state == -50);
        p.exp = 795;
        garden.cursorIndex[0] = 1;
        press(FIRE);
        confirm("lên cấp 2");
        assertEquals(1000 + 40, p.gold);
        assertEquals(2, SkyGardenMidlet.m_myPlayerInfo.level);
        assertEquals(-51, garden.plots[1].animalState.state);
        assertEquals(-51, p.plots.get(1).state);
    }

    @Test
    public void wormsMoneyAndTill() throws Exception {
        stubserver.World.Player p = newPlayer();
        GardenScreen garden = enter(p);
        command(garden, 2, "Bắt sâu");
        waitFor(() -> garden.plots[2].animalState.wormId == -1 && p.count(4, 1) == 1);

        command(garden, 3, "Bắt sâu");
        confirm("Không có chim thích hợp");
        waitFor(() -> GameCanvas.currentScreen instanceof ShopScreen);
        garden.onShow();
        assertEquals(2, p.plots.get(3).wormId);

        int stage = p.plots.get(2).stage;
        command(garden, 2, "Lượm tiền");
        waitFor(() -> p.plots.get(2).stage == 0 && p.gold >= 1000 + stage);

        command(garden, 1, "Làm đất");
        confirm("phá cây");
        waitFor(() -> garden.plots[1].animalState.id == -1 && p.plots.get(1).seedId == -1);
    }

    @Test
    public void refusedWithNothingInStock() throws Exception {
        stubserver.World.Player p = newPlayer();
        synchronized (server.world) {
            p.add(0, 1, -2);
            p.add(5, 1, -2);
        }
        GardenScreen garden = enter(p);
        command(garden, 0, "Hoa");
        confirm("Vui lòng mua tại cửa hàng");
        waitFor(() -> GameCanvas.currentScreen instanceof ShopScreen);
        garden.onShow();
        command(garden, 1, "Phân bón");
        confirm("Vui lòng mua tại cửa hàng");
        assertEquals(-1, p.plots.get(0).seedId);
        garden.onShow();
    }
}
