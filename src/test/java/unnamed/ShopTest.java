package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop, avatars and the stock's sell and gift (issue 7), on fresh players of the stand-in. */
public class ShopTest extends GameHarness {
    private static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    private static int serial;

    /** A new player with this Gold and Xu and the given stock (type, id, count triples). */
    private static String newPlayer(int gold, int xu, int... stock) {
        String account = "shop" + System.currentTimeMillis() % 100000 + serial++;
        synchronized (server.world) {
            stubserver.World.Player p = server.world.create(account, "123456");
            p.gold = gold;
            p.xu = xu;
            for (int i = 0; i < stock.length; i += 3) {
                p.add(stock[i], stock[i + 1], stock[i + 2]);
            }
        }
        return account;
    }

    private static GardenScreen enter(String account) throws Exception {
        NetworkClient.getInstance().disconnect();
        Thread.sleep(200);
        new LoginScreen().onShow();
        GardenScreen garden = login(account, "123456");
        GameCanvas.dialog = null;
        return garden;
    }

    private static stubserver.World.Player stored() {
        return server.world.accounts.get(SkyGardenMidlet.m_myPlayerInfo.name);
    }




    private static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            press(text.charAt(i));
        }
    }

    @Test
    public void buysWithGoldAndXuAndIsRefusedForWantOfMoney() throws Exception {
        GardenScreen garden = enter(newPlayer(1000, 15));
        new ClosePanelAction(new MainMenuAction(garden)).execute();
        assertTrue(GameCanvas.currentScreen instanceof ShopScreen);
        // Seeds: the first "Chọn" opens the item, left and right set the quantity, the second shows the menu.
        press(FIRE, LEFT, FIRE, FIRE);
        confirm("lớn hơn 0");
        press(RIGHT, RIGHT, RIGHT, FIRE);
        assertEquals(3, ShopScreen.getInstance().ownerMode);
        press(FIRE);
        waitFor(() -> stored().count(0, 1) == 3 && PlayerData.getInstance().getStock(0, 1).count == 3);
        assertEquals(940, stored().gold);
        // The level refusal: the third seed needs level 3.
        press(DOWN, DOWN, FIRE);
        confirm("cấp độ");
        // Avatars: the first one for 10 Xu, then the second (20 Xu) is refused and offers a top-up.
        press(UP, UP, LEFT, FIRE, FIRE, FIRE);
        waitFor(() -> PlayerData.getInstance().avatars.size() == 1);
        assertEquals(5, stored().xu);
        press(DOWN, FIRE, FIRE, FIRE);
        confirm("Không đủ tiền");
        waitFor(() -> "Nạp Xu".equals(GameCanvas.menu.title) && GameCanvas.menu.commandList != null);
        press(RIGHT_SOFT, LEFT_SOFT);
        waitFor(() -> GameCanvas.currentScreen == garden);
        assertEquals(5, stored().xu);
    }

    @Test
    public void changesTheAvatar() throws Exception {
        GardenScreen garden = enter(newPlayer(0, 0, 7, 2, 1));
        new OpenMenuNAction(new MainMenuAction(garden)).execute();
        press(LEFT, FIRE);
        confirm("Avatar");
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.iconId == 2);
        assertEquals(2, stored().avatar);
    }

    @Test
    public void sellsAndGivesFromTheStock() throws Exception {
        String receiver = newPlayer(0, 0);
        GardenScreen garden = enter(newPlayer(100, 0, 0, 1, 5, 1, 1, 2));
        Socket other = new Socket("127.0.0.1", port);
        other.setSoTimeout(5000);
        DataInputStream in = new DataInputStream(other.getInputStream());
        DataOutputStream out = new DataOutputStream(other.getOutputStream());
        out.writeByte(-27);
        out.writeShort(0);
        out.flush();
        in.readByte();
        in.readShort();
        byte[] key = new byte[in.readByte()];
        in.readFully(key);
        for (int i = 0; i < key.length - 1; i++) {
            key[i + 1] ^= key[i];
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream fields = new DataOutputStream(body);
        fields.writeUTF(receiver);
        fields.writeUTF("123456");
        fields.writeUTF("1");
        byte[] frame = new byte[body.size() + 3];
        frame[0] = -1;
        frame[2] = (byte) body.size();
        System.arraycopy(body.toByteArray(), 0, frame, 3, body.size());
        for (int i = 0; i < frame.length; i++) {
            frame[i] ^= key[i % key.length];
        }
        out.write(frame);
        out.flush();
        waitFor(() -> server.world.online.containsKey(server.world.accounts.get(receiver).id));

        // Tools (tab 0) cannot be sold; seeds (tab 1) sell for half the Gold price.
        new OpenMenuNAction(new MainMenuAction(garden)).execute();
        press(LEFT_SOFT, FIRE);
        confirm("không thể bán");
        new OpenMenuNAction(new MainMenuAction(garden)).execute();
        press(RIGHT, LEFT_SOFT, FIRE);
        assertTrue(GameCanvas.currentScreen instanceof GameData);
        press(RIGHT_SOFT);
        confirm("nhập số lượng");
        GameData.getList(GameData.getInstance()).setText("2");
        press(RIGHT_SOFT);
        waitFor(() -> stored().count(0, 1) == 3 && PlayerData.getInstance().getStock(0, 1).count == 3);
        assertEquals(120, stored().gold);
        GameCanvas.dialog = null;

        // Giving: animals (tab 3) are refused, then one seed to the other player, after refusals.
        new OpenMenuNAction(new MainMenuAction(garden)).execute();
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
        type("x");
        press(RIGHT_SOFT);
        confirm("số nguyên");
        type("0");
        press(RIGHT_SOFT);
        confirm("số dương");
        type("1");
        press(RIGHT_SOFT);
        waitFor(() -> stored().count(0, 1) == 2 && PlayerData.getInstance().getStock(0, 1).count == 2);
        assertEquals(1, server.world.accounts.get(receiver).count(0, 1));

        // The receiver is told: -60, relayed (2), from the giver, one seed 1.
        int pos = 0;
        while (true) {
            byte id = (byte) (in.readByte() ^ key[pos++ % key.length]);
            int length = ((in.readByte() ^ key[pos++ % key.length]) & 0xFF) << 8 | (in.readByte() ^ key[pos++ % key.length]) & 0xFF;
            byte[] payload = new byte[length];
            for (int i = 0; i < length; i++) {
                payload[i] = (byte) (in.readByte() ^ key[pos++ % key.length]);
            }
            if (id == -60) {
                DataInputStream gift = new DataInputStream(new ByteArrayInputStream(payload));
                assertEquals(2, gift.readByte());
                assertEquals(SkyGardenMidlet.m_myPlayerInfo.name, gift.readUTF());
                assertEquals(0, gift.readByte());
                assertEquals(1, gift.readInt());
                assertEquals(1, gift.readInt());
                break;
            }
        }
        other.close();
    }
}
