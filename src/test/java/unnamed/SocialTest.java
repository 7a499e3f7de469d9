/*
 * Tests the game's social screens against an in-process server: friends, search and invitations,
 * chat, the message list, visits, rankings, diary and profile. Each test drives player A through
 * the game's menus and commands. Player B is a raw connection that sends and reads protocol frames
 * by id, so the test can check exactly what A's client put on the wire and feed it replies. Shared
 * server state is read and changed only while holding the `server.world` lock.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Friends, visits, search, chat, messages, rankings, diary and profile. Player A is the
 * game; player B is a second connection to the stand-in that speaks the protocol by hand.
 */
public class SocialTest extends GameHarness {
    private String nameA;
    private String nameB;
    private Other connectionB;

    /** Two new players of the stand-in, A logged in in the game and B on its own connection. */
    @Before
    public void twoPlayers() throws Exception {
        // The chat list and the garden's message counter are static state that outlives a test, so
        // they are reset before each one. Tests assert an exact `messageCount` of 0 or 1 and
        // exactly one chat.
        ChatScreen.getInstance().chats.removeAllElements();
        GardenScreen.messageCount = 0;
        nameA = newPlayer("soca").account;
        nameB = newPlayer("socb").account;
        enter(nameA);
        connectionB = new Other(nameB);
    }

    @After
    public void closeOther() throws IOException {
        connectionB.socket.close();
    }

    /**
     * Makes A and B friends by writing both friend lists in the server world, without going
     * through the invitation protocol. It locks `server.world` because the server's sessions
     * handle every request while holding that same lock.
     */
    private void befriend() {
        synchronized (server.world) {
            stubserver.World.Player playerA = server.world.accounts.get(nameA);
            stubserver.World.Player playerB = server.world.accounts.get(nameB);
            playerA.friends.add(playerB.id);
            playerB.friends.add(playerA.id);
        }
    }

    /**
     * Looks up the account's id under the world lock. An unknown name makes `get` return null, so
     * the call throws `NullPointerException`.
     */
    private static int id(String name) {
        synchronized (server.world) {
            return server.world.accounts.get(name).id;
        }
    }

    /**
     * Runs the command's action directly rather than sending a key press.
     */
    private static void press(MenuItem command) {
        command.action.execute();
    }

    /** The list shown with this title, once it is. */
    private static Vector list(String title) throws Exception {
        Field titleField = TabbedFrame.class.getDeclaredField("text");
        titleField.setAccessible(true);
        waitFor(() -> GameCanvas.currentScreen instanceof ItemListView && title.equals(titleField.get(TabbedFrame.getInstance())));
        Field itemsField = ItemListView.class.getDeclaredField("items");
        itemsField.setAccessible(true);
        return (Vector) itemsField.get(ItemListView.getInstance());
    }

    /**
     * Rows are `ListEntry` objects, and this returns the name of row `i`.
     */
    private static String name(Vector rows, int i) {
        return ((ListEntry) rows.elementAt(i)).name;
    }

    @Test
    public void friendListWithNoFriendSaysSo() throws Exception {
        // A has no friends in a fresh setup, so the list is empty and its center command only
        // shows a message.
        mainMenu("Bạn bè");
        assertEquals(0, list("Bạn bè").size());
        press(GameCanvas.currentScreen.centerCommand);
        confirm("Không có bạn bè");
    }

    @Test
    public void searchAddDeclinedThenAcceptedFromTheOtherSide() throws Exception {
        mainMenu("Bạn bè");
        list("Bạn bè");
        press(GameCanvas.currentScreen.leftCommand);
        waitFor(() -> GameCanvas.currentScreen instanceof FriendSearchScreen);
        type("nobody here");
        press(GameCanvas.currentScreen.rightCommand);
        confirm("Không tìm thấy bạn");

        mainMenu("Bạn bè");
        list("Bạn bè");
        press(GameCanvas.currentScreen.leftCommand);
        waitFor(() -> GameCanvas.currentScreen instanceof FriendSearchScreen);
        // Empties the first search field, so the name typed next is the whole query.
        FriendSearchScreen.getItems(FriendSearchScreen.instance)[0].setText("");
        // The search is typed in upper case but still finds B, so the lookup matches without
        // regard to case.
        type(nameB.toUpperCase());
        press(GameCanvas.currentScreen.rightCommand);
        Vector found = list("Tìm kiếm");
        assertEquals(1, found.size());
        assertEquals(nameB, name(found, 0));
        press(GameCanvas.currentScreen.rightCommand);
        confirm("Đã gửi lời mời kết bạn");
        // B receives A's invitation as frame -32, and the frame starts with A's id.
        DataInputStream asked = connectionB.receive(-32);
        assertEquals(id(nameA), asked.readInt());

        // B declines by answering -30 with A's id and false, and A is shown the refusal.
        connectionB.send(-30, connectionB.newBody().i(id(nameA)).z(false));
        confirm(nameB + " không đồng ý");

        // Now B invites A. A's client shows a menu titled with B's name, and choosing "Có"
        // accepts.
        connectionB.send(-32, connectionB.newBody().i(id(nameA)));
        waitFor(() -> GameCanvas.activeMenu != null && (nameB + " muốn kết bạn với bạn").equals(GameCanvas.menu.title));
        choose("Có");
        DataInputStream answer = connectionB.receive(-30);
        assertEquals(id(nameA), answer.readInt());
        // Skips the fields that come before the final boolean, in the order the frame carries
        // them. Only the last boolean is checked.
        answer.readUTF();
        answer.readShort();
        answer.readInt();
        answer.readInt();
        answer.readInt();
        answer.readShort();
        answer.readBoolean();
        assertTrue(answer.readBoolean());
    }

    @Test
    public void chatBothWaysAndTheOverlayLine() throws Exception {
        befriend();
        mainMenu("Bạn bè");
        list("Bạn bè");
        // With one friend in the list, the right command opens the chat screen.
        press(GameCanvas.currentScreen.rightCommand);
        waitFor(() -> GameCanvas.currentScreen instanceof ChatScreen);
        press(GameCanvas.currentScreen.leftCommand);
        assertEquals("Chọn", GameCanvas.currentScreen.centerCommand.label);
        type("xin chao :D");
        press(GameCanvas.currentScreen.centerCommand);
        // A's line reaches B as frame -34 carrying A's id, A's name and the typed text.
        DataInputStream line = connectionB.receive(-34);
        assertEquals(id(nameA), line.readInt());
        assertEquals(nameA, line.readUTF());
        assertEquals("xin chao :D", line.readUTF());

        connectionB.send(-34, connectionB.newBody().i(id(nameA)).u("chao ban"));
        // This is a negative check, so it cannot wait for a condition. The pause gives B's line
        // time to arrive, and a line arriving while the chat screen is open does not raise the
        // garden's counter.
        Thread.sleep(300);
        assertEquals(0, GardenScreen.messageCount);
        press(ChatScreen.getCloseButton(ChatScreen.getInstance()));
        waitFor(() -> GameCanvas.currentScreen instanceof GardenScreen);

        // Once back in the garden, an incoming line raises the counter to 1 and is stored last in
        // `chatMessages`.
        connectionB.send(-34, connectionB.newBody().i(id(nameA)).u("con do khong?"));
        waitFor(() -> GardenScreen.messageCount == 1);
        assertEquals("con do khong?", GardenScreen.chatMessages.lastElement());
        // The '*' key opens the chat screen. Both of B's lines belong to one chat, so there is
        // exactly one.
        press('*');
        waitFor(() -> GameCanvas.currentScreen instanceof ChatScreen);
        assertEquals(1, ChatScreen.getInstance().chats.size());
    }

    @Test
    public void messagesOpenTheChatsThatCameIn() throws Exception {
        mainMenu("Tin nhắn");
        confirm("Không có tin nhắn đến");
        // Opened with no chat, the chat panel is not shown and the garden still draws.
        ChatScreen.getInstance().open(GameCanvas.currentScreen);
        GameCanvas.currentScreen.draw(Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight).getGraphics());
        for (int i = 0; i < 14; i++) {
            connectionB.send(-34, connectionB.newBody().i(id(nameA)).u("hello " + i));
        }
        // Waiting for the last of the 14 lines means every line has been handled before the menu
        // is opened.
        waitFor(() -> GardenScreen.chatMessages.contains("hello 13"));
        mainMenu("Tin nhắn");
        waitFor(() -> GameCanvas.currentScreen instanceof ChatScreen);
        assertEquals(nameB, ChatScreen.getInstance().getChat(0).title);

        // Up scrolls to the first line; a line that comes in then shows, and Down stays on it.
        Field scrollOffset = ChatConversation.class.getDeclaredField("scrollOffset");
        Field scrollY = ChatConversation.class.getDeclaredField("scrollY");
        scrollOffset.setAccessible(true);
        scrollY.setAccessible(true);
        // `scrollOffset` and `scrollY` are static, so they are read with a null target. Eight
        // presses of UP bring the offset to 0.
        press(UP, UP, UP, UP, UP, UP, UP, UP);
        assertEquals(0, scrollOffset.getInt(null));
        int shown = scrollY.getInt(null);
        connectionB.send(-34, connectionB.newBody().i(id(nameA)).u("last"));
        waitFor(() -> scrollY.getInt(null) != shown);
        int bottom = scrollY.getInt(null);
        // After a new line moves `scrollY`, pressing DOWN leaves it where it is.
        press(DOWN);
        assertEquals(bottom, scrollY.getInt(null));
    }

    @Test
    public void visitAFriendAndGoHome() throws Exception {
        befriend();
        mainMenu("Bạn bè");
        list("Bạn bè");
        press(GameCanvas.currentScreen.centerCommand);
        // The visit is done once the shown garden's `ownerId` is B's id. The right command then
        // reads "Về nhà" and takes A back to its own garden.
        waitFor(() -> GardenScreen.getInstance().ownerId == id(nameB) && GameCanvas.currentScreen instanceof GardenScreen);
        assertEquals("Về nhà", GardenScreen.getInstance().rightCommand.label);
        GameCanvas.dialog = null;
        press(GardenScreen.getInstance().rightCommand);
        waitFor(() -> GardenScreen.getInstance().ownerId == id(nameA));
        assertEquals(null, GardenScreen.getInstance().focusCard);
    }

    @Test
    public void rankingsTabsAndPlayerInfo() throws Exception {
        synchronized (server.world) {
            // Raising B's level and Xu puts B first in both the "Cấp độ" and "Đại gia" rankings.
            server.world.accounts.get(nameB).level = 99;
            server.world.accounts.get(nameB).xu = 99999;
        }
        mainMenu("Bảng Xếp Hạng");
        assertEquals(nameB, name(list("Cấp độ"), 0));
        // The left command opens the ranking menu. "Đại gia" switches tabs, and "Đóng" returns to
        // the garden.
        press(GameCanvas.currentScreen.leftCommand);
        choose("Đại gia");
        assertEquals(nameB, name(list("Đại gia"), 0));
        press(GameCanvas.currentScreen.centerCommand);
        waitFor(() -> GameCanvas.currentScreen instanceof PlayerInfoPanel);
        press(GameCanvas.currentScreen.rightCommand);
        waitFor(() -> GameCanvas.currentScreen instanceof GardenScreen);
        // Leaving the rankings, by any of the three exits tested, always restores `viewMode` to
        // -1.
        assertEquals(-1, GardenScreen.getInstance().viewMode);
        mainMenu("Bảng Xếp Hạng");
        list("Cấp độ");
        press(GameCanvas.currentScreen.leftCommand);
        choose("Đóng");
        assertEquals(-1, GardenScreen.getInstance().viewMode);
        assertTrue(GameCanvas.currentScreen instanceof GardenScreen);
        mainMenu("Bảng Xếp Hạng");
        list("Cấp độ");
        // The right command on a ranking row opens a chat with that player and makes it the
        // current chat.
        press(GameCanvas.currentScreen.rightCommand);
        waitFor(() -> GameCanvas.currentScreen instanceof ChatScreen);
        assertEquals(nameB, ChatScreen.getInstance().getChat(ChatScreen.getInstance().current).title);
        assertEquals(-1, GardenScreen.getInstance().viewMode);
    }

    @Test
    public void diaryListsWhatThePlayerDid() throws Exception {
        mainMenu("Nhật ký");
        Vector lines = list("Nhật ký");
        // The server logs each handled request via `SocialService.log`, so A's login in
        // `twoPlayers` appears as the first diary row.
        assertTrue(name(lines, 0).endsWith("Đăng nhập"));
    }

    @Test
    public void profileShowsThePlayer() throws Exception {
        mainMenu("Cá Nhân");
        waitFor(() -> GameCanvas.currentScreen instanceof PlayerInfoPanel);
        Field playerField = PlayerInfoPanel.class.getDeclaredField("player");
        playerField.setAccessible(true);
        // Compared by reference: the panel must show the very object held in `m_myPlayerInfo`.
        assertTrue(playerField.get(PlayerInfoPanel.getInstance()) == SkyGardenMidlet.m_myPlayerInfo);
        press(GameCanvas.currentScreen.rightCommand);
        waitFor(() -> GameCanvas.currentScreen instanceof GardenScreen);
    }
}
