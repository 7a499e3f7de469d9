package unnamed;

import java.io.DataInputStream;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop, avatars and the stock's sell and gift, on fresh players of the stand-in. */
public class ShopTest extends GameHarness {
    /** A new player with this Gold and Xu and the given stock (type, id, count triples). */
    private static String newPlayer(int gold, int xu, int... stock) {
        stubserver.World.Player player = newPlayer("shop", stock);
        synchronized (server.world) {
            // The same lock as the request handlers.
            player.gold = gold;
            player.xu = xu;
        }
        return player.account;
    }

    @Test
    public void buysWithGoldAndXuAndIsRefusedForWantOfMoney() throws Exception {
        GardenScreen garden = enter(newPlayer(1000, 15));
        new OpenShopAction(new MainMenuAction(garden)).execute();
        assertTrue(GameCanvas.currentScreen instanceof ShopScreen);
        // Seeds: the first "Chọn" opens the item, left and right set the quantity, the second shows the menu.
        press(FIRE, LEFT, FIRE, FIRE);
        // LEFT took the quantity to 0, which is refused.
        confirm("lớn hơn 0");
        // Three RIGHTs give a quantity of 3.
        press(RIGHT, RIGHT, RIGHT, FIRE);
        assertEquals(3, ShopScreen.getInstance().ownerMode);
        press(FIRE);
        waitFor(() -> PlayerData.getInstance().getStock(0, 1).count == 3);
        // 940 = 1000 - 3 × 20, the seed's Gold price.
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == 940);
        // The level refusal: the third seed needs level 3.
        press(DOWN, DOWN, FIRE);
        confirm("cấp độ");
        // Avatars: the first one for 10 Xu, then the second (20 Xu) is refused and offers a top-up.
        press(UP, UP, LEFT, FIRE, FIRE, FIRE);
        waitFor(() -> PlayerData.getInstance().avatars.size() == 1);
        // 15 - 10 = 5 Xu left after the first avatar.
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[1] == 5);
        press(DOWN, FIRE, FIRE, FIRE);
        confirm("Không đủ tiền");
        waitFor(() -> "Nạp Xu".equals(GameCanvas.menu.title) && GameCanvas.menu.commandList != null);
        press(RIGHT_SOFT, LEFT_SOFT);
        waitFor(() -> GameCanvas.currentScreen == garden);
        // The refused avatar and the cancelled top-up leave the Xu at 5.
        assertEquals(5, SkyGardenMidlet.m_myPlayerInfo.amounts[1]);
        // Xu spent while a Gold gain is still being counted in: each amount settles.
        SkyGardenMidlet.m_myPlayerInfo.addAmount(100, 0);
        SkyGardenMidlet.m_myPlayerInfo.subtractAmount(5, 1);
        // 1040 = 940 + 100 and 0 = 5 - 5.
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == 1040 && SkyGardenMidlet.m_myPlayerInfo.amounts[1] == 0);
    }

    @Test
    public void changesTheAvatar() throws Exception {
        // Stock triple (7, 2, 1): one avatar with id 2, which becomes the icon.
        GardenScreen garden = enter(newPlayer(0, 0, 7, 2, 1));
        new OpenStockAction(new MainMenuAction(garden)).execute();
        press(LEFT, FIRE);
        confirm("Avatar");
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.iconId == 2);
    }

    @Test
    public void sellsAndGivesFromTheStock() throws Exception {
        String receiver = newPlayer(0, 0);
        // Five seeds of id 1 and two pots of id 1, with 100 Gold.
        GardenScreen garden = enter(newPlayer(100, 0, 0, 1, 5, 1, 1, 2));
        Other other = new Other(receiver);

        // Tools (tab 0) cannot be sold; seeds (tab 1) sell for half the Gold price.
        new OpenStockAction(new MainMenuAction(garden)).execute();
        press(LEFT_SOFT, FIRE);
        confirm("không thể bán");
        new OpenStockAction(new MainMenuAction(garden)).execute();
        press(RIGHT, LEFT_SOFT, FIRE);
        assertTrue(GameCanvas.currentScreen instanceof SellPanel);
        press(RIGHT_SOFT);
        confirm("nhập số lượng");
        SellPanel.getQuantityField(SellPanel.getInstance()).setText("2");
        press(RIGHT_SOFT);
        waitFor(() -> PlayerData.getInstance().getStock(0, 1).count == 3);
        // 120 = 100 + 2 × 10, half of the 20 Gold price for each seed.
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == 120);
        GameCanvas.dialog = null;

        // Giving: animals (tab 3) are refused, then one seed to the other player, after refusals.
        new OpenStockAction(new MainMenuAction(garden)).execute();
        press(RIGHT, RIGHT, RIGHT, LEFT_SOFT, DOWN, FIRE);
        confirm("Động vật");
        press(LEFT, LEFT, LEFT_SOFT, DOWN, FIRE);
        assertTrue(GameCanvas.currentScreen instanceof GiftItemScreen);
        type(SkyGardenMidlet.m_myPlayerInfo.name);
        press(DOWN);
        type("1");
        press(RIGHT_SOFT);
        confirm("chính mình");
        GiftItemScreen.getFields(GiftItemScreen.getInstance())[0].setText(receiver);
        // A quantity that is not a number is refused before zero is tried.
        type("x");
        press(RIGHT_SOFT);
        confirm("số nguyên");
        type("0");
        press(RIGHT_SOFT);
        confirm("số dương");
        type("1");
        press(RIGHT_SOFT);
        // 5 - 2 sold - 1 given = 2 seeds left.
        waitFor(() -> PlayerData.getInstance().getStock(0, 1).count == 2);

        // The receiver is told: from the giver, one seed 1.
        DataInputStream gift = other.receive(-60);
        assertEquals(SkyGardenMidlet.m_myPlayerInfo.name, gift.readUTF());
        assertEquals(0, gift.readByte());
        assertEquals(1, gift.readInt());
        assertEquals(1, gift.readInt());
        // This test has no @After, so the second connection is closed here.
        other.socket.close();
    }
}
