package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.concurrent.Callable;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.BeforeClass;

import static org.junit.Assert.fail;

/**
 * Boots the game once per JVM in MicroEmulator (headless, on the system class loader so tests see
 * its static state), pointed by a copy of the JAD at a stand-in server on a free loopback port.
 */
public abstract class GameHarness {
    /** Key codes as the phone gives them to the canvas. */
    protected static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /**
     * Null until boot() has run; it also marks that the game is already running.
     */
    protected static stubserver.Server server;
    protected static int port;
    /**
     * Raised on every name, so two names made in the same millisecond still differ.
     */
    private static int serial;

    @BeforeClass
    public static synchronized void boot() throws Exception {
        // Every test class calls boot(); only the first one in the JVM starts the game.
        if (server != null) {
            return;
        }
        startServer();
        String jad = new String(Files.readAllBytes(Paths.get("src/main/resources/farmgame.jad")), "UTF-8");
        File copy = File.createTempFile("farmgame", ".jad");
        copy.deleteOnExit();
        FileWriter out = new FileWriter(copy);
        // Only the PORT line of the temporary copy changes; the JAD under resources is left as it
        // is.
        out.write(jad.replaceAll("PORT: \\d+", "PORT: " + port));
        out.close();
        // The system class loader lets tests read the game's statics; memory RMS keeps saved
        // settings out of later runs; the screen is 240x320.
        org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                "--propertiesjad", copy.getPath(), "--resizableDevice", "240", "320", "main.SkyGardenMidlet"});
        waitFor(() -> GameCanvas.currentScreen instanceof LoginScreen);
    }

    /** Starts a stand-in server on a free loopback port. */
    protected static void startServer() throws IOException {
        // Port 0 lets the OS pick a free port; the probe is closed so the server can bind that
        // port.
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        server = stubserver.Server.start(port);
    }

    /** An account name not used yet: the prefix and a serial. */
    protected static String newName(String prefix) {
        // At time 1234567 with serial 0, prefix "acc" gives "acc" + 34567 + 0 = "acc345670".
        return prefix + System.currentTimeMillis() % 100000 + serial++;
    }

    /** A new account of the stand-in (password 123456) with the given stock (type, id, count triples). */
    protected static stubserver.World.Player newPlayer(String prefix, int... stock) {
        // The same lock the tests take around every change to the server's world.
        synchronized (server.world) {
            stubserver.World.Player player = server.world.create(newName(prefix), "123456");
            // Stock comes in type, id, count triples: (0, 1, 2, 5, 1, 2) adds two of 0/1 and two
            // of 5/1. A length that is not a multiple of 3 throws.
            for (int i = 0; i < stock.length; i += 3) {
                player.add(stock[i], stock[i + 1], stock[i + 2]);
            }
            return player;
        }
    }

    /** Ends the last test's link (its reader gone before the next login) and shows a new login screen. */
    protected static void toLoginScreen() throws Exception {
        // The box and menu are dropped first, then the link; the 200 ms pause lets its reader end
        // before a new screen logs in.
        GameCanvas.dialog = null;
        GameCanvas.menu.close();
        NetworkClient.getInstance().disconnect();
        Thread.sleep(200);
        new LoginScreen().onShow();
    }

    /** Logs in afresh as this account of the stand-in and closes the box shown on arrival. */
    protected static GardenScreen enter(String account) throws Exception {
        toLoginScreen();
        GardenScreen garden = login(account, "123456");
        // Drops the box shown on arrival so tests start on a bare garden.
        GameCanvas.dialog = null;
        return garden;
    }

    /** Polls until the condition holds, failing after five seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // fail() throws, so the loop ends at most about five seconds after the call.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met; screen is " + GameCanvas.currentScreen);
            }
            Thread.sleep(20);
        }
    }

    /** Logs in from the login screen as the player does: the fields, then the centre command. */
    protected static GardenScreen login(String account, String password) throws Exception {
        if (!(GameCanvas.currentScreen instanceof LoginScreen)) {
            toLoginScreen();
        }
        LoginScreen screen = (LoginScreen) GameCanvas.currentScreen;
        screen.accountField.setText(account);
        screen.passwordField.setText(password);
        new LoginAction(screen).execute();
        // The name check keeps a garden still shown for a previous account from passing the wait.
        waitFor(() -> GameCanvas.currentScreen instanceof GardenScreen
                && account.equals(SkyGardenMidlet.m_myPlayerInfo.name));
        return (GardenScreen) GameCanvas.currentScreen;
    }

    /** The open message box's text, lines joined by spaces; "" when none is open. */
    protected static String dialogText() {
        Dialog dialog = GameCanvas.dialog;
        StringBuffer text = new StringBuffer();
        // With no dialog the loop never runs and the text is "".
        for (int i = 0; dialog != null && i < dialog.lines.length; i++) {
            // A space follows every line, so a phrase split over two lines is still found.
            text.append(dialog.lines[i]).append(' ');
        }
        return text.toString();
    }

    /** Waits for a box holding this text (any box for null) and closes it with its centre command. */
    protected static void confirm(String part) throws Exception {
        waitFor(() -> GameCanvas.dialog != null && (part == null || dialogText().indexOf(part) >= 0));
        Dialog dialog = GameCanvas.dialog;
        // Cleared before the action runs, so a box the action opens is the one the next confirm
        // waits for.
        GameCanvas.dialog = null;
        // A box with no action is just closed.
        if (dialog.confirmButton.action != null) {
            dialog.confirmButton.action.execute();
        }
    }

    /** Runs the entry of the open popup menu with this label. */
    protected static void choose(String label) throws Exception {
        waitFor(() -> GameCanvas.activeMenu != null);
        Vector items = GameCanvas.menu.commandList;
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = (MenuItem) items.elementAt(i);
            // Exact label match; the menu is closed before the action runs so the action can open
            // its own.
            if (item.label.equals(label)) {
                GameCanvas.menu.close();
                item.action.execute();
                return;
            }
        }
        throw new AssertionError("no menu entry " + label);
    }

    /**
     * Opens the garden's main menu with its left command and runs the entry with this label; the
     * notice some entries show while their request goes out is closed.
     */
    protected static void mainMenu(String label) throws Exception {
        waitFor(() -> GameCanvas.currentScreen instanceof GardenScreen);
        GardenScreen.getInstance().leftCommand.action.execute();
        choose(label);
        // Gives the notice time to appear before it is checked for and closed.
        Thread.sleep(200);
        if (dialogText().indexOf("hack crack") >= 0) {
            GameCanvas.dialog = null;
        }
    }

    /** Key presses, as the phone gives them to the canvas, each given time for a frame to take it. */
    protected static void press(int... codes) throws Exception {
        // keyPressed is not public, so it is called by reflection.
        Method keyPressed = GameCanvas.class.getDeclaredMethod("keyPressed", int.class);
        keyPressed.setAccessible(true);
        for (int i = 0; i < codes.length; i++) {
            keyPressed.invoke(GameCanvas.canvas, codes[i]);
            // 250 ms after each key lets a frame take it before the next press.
            Thread.sleep(250);
        }
    }

    /** Types the text as keys, one frame taking them all. */
    protected static void type(String text) throws Exception {
        Method keyPressed = GameCanvas.class.getDeclaredMethod("keyPressed", int.class);
        keyPressed.setAccessible(true);
        for (int i = 0; i < text.length(); i++) {
            // Each character's code is sent as the key code, so letters are positive unlike the
            // key constants above.
            keyPressed.invoke(GameCanvas.canvas, (int) text.charAt(i));
        }
        Thread.sleep(250);
    }

    /** Another player: a plain connection to the stand-in, logged in, sending and reading frames by hand. */
    protected static final class Other {
        final Socket socket;
        private final DataInputStream in;
        private final DataOutputStream out;
        private final byte[] key;
        private int readPos;
        private int writePos;

        Other(String account) throws IOException {
            socket = new Socket("127.0.0.1", port);
            socket.setSoTimeout(5000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            // Handshake: byte -27 and short 0; the reply is a byte, a short, then a length byte
            // and the key.
            out.writeByte(-27);
            out.writeShort(0);
            out.flush();
            in.readByte();
            in.readShort();
            key = new byte[in.readByte()];
            in.readFully(key);
            // Each key byte is XORed with the one before it: {1, 2, 3} becomes {1, 3, 0}.
            for (int i = 0; i < key.length - 1; i++) {
                key[i + 1] ^= key[i];
            }
            // Login request -1 with the account, the password and "1"; the constructor then waits
            // for its reply.
            send(-1, newBody().u(account).u("123456").u("1"));
            receive(-1);
        }

        Body newBody() {
            return new Body();
        }

        void send(int id, Body body) throws IOException {
            byte[] payload = body.bytes.toByteArray();
            // Frame layout: id byte, 16-bit big-endian length, payload. Length 300 is sent as
            // bytes 0x01, 0x2C.
            byte[] frame = new byte[payload.length + 3];
            frame[0] = (byte) id;
            frame[1] = (byte) (payload.length >> 8);
            frame[2] = (byte) payload.length;
            System.arraycopy(payload, 0, frame, 3, payload.length);
            // The header is XORed as well, and writePos carries over between frames, so every byte
            // sent moves the key on.
            for (int i = 0; i < frame.length; i++) {
                frame[i] ^= key[writePos];
                writePos = (writePos + 1) % key.length;
            }
            out.write(frame);
            out.flush();
        }

        private byte read() throws IOException {
            byte value = (byte) (in.readByte() ^ key[readPos]);
            // The read position runs separately from writePos, one step per byte received.
            readPos = (readPos + 1) % key.length;
            return value;
        }

        /** The next message with this id (others are skipped), after its kind byte. */
        DataInputStream receive(int id) throws IOException {
            // Skipped messages are still read in full so readPos stays in step with the server.
            while (true) {
                byte messageId = read();
                // Java evaluates left to right, so the first read() is the high byte of the
                // length.
                byte[] payload = new byte[(read() & 0xFF) << 8 | read() & 0xFF];
                for (int i = 0; i < payload.length; i++) {
                    payload[i] = read();
                }
                if (messageId == id) {
                    DataInputStream body = new DataInputStream(new ByteArrayInputStream(payload));
                    // Drops the kind byte; callers read the fields after it.
                    body.readByte();
                    return body;
                }
            }
        }
    }

    /** A request's fields. */
    protected static final class Body {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final DataOutputStream data = new DataOutputStream(bytes);

        Body i(int v) throws IOException {
            data.writeInt(v);
            return this;
        }

        Body z(boolean v) throws IOException {
            data.writeBoolean(v);
            return this;
        }

        Body u(String v) throws IOException {
            // writeUTF writes a 2-byte length, then the characters.
            data.writeUTF(v);
            return this;
        }
    }
}
