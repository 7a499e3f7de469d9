package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.net.ServerSocket;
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
    protected static stubserver.Server server;
    protected static int port;

    @BeforeClass
    public static synchronized void boot() throws Exception {
        if (server != null) {
            return;
        }
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        server = stubserver.Server.start(port);
        String jad = new String(Files.readAllBytes(Paths.get("src/main/resources/skygarden.jad")), "UTF-8");
        File copy = File.createTempFile("skygarden", ".jad");
        copy.deleteOnExit();
        FileWriter out = new FileWriter(copy);
        out.write(jad.replaceAll("PORT: \\d+", "PORT: " + port));
        out.close();
        org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory",
                "--propertiesjad", copy.getPath(), "--resizableDevice", "240", "320", "main.SkyGardenMidlet"});
        waitFor(() -> GameCanvas.currentScreen instanceof LoginScreen);
    }

    /** Polls until the condition holds, failing after five seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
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
            NetworkClient.getInstance().disconnect();
            new LoginScreen().onShow();
        }
        LoginScreen screen = (LoginScreen) GameCanvas.currentScreen;
        screen.accountField.setText(account);
        screen.passwordField.setText(password);
        new EndTurnAction(screen).execute();
        waitFor(() -> GameCanvas.currentScreen instanceof GardenScreen
                && account.equals(SkyGardenMidlet.m_myPlayerInfo.name));
        return (GardenScreen) GameCanvas.currentScreen;
    }

    /** The open message box's text, lines joined by spaces; "" when none is open. */
    protected static String dialogText() {
        Dialog dialog = GameCanvas.dialog;
        StringBuffer text = new StringBuffer();
        for (int i = 0; dialog != null && i < dialog.lines.length; i++) {
            text.append(dialog.lines[i]).append(' ');
        }
        return text.toString();
    }

    /** Waits for a box holding this text (any box for null) and closes it with its centre command. */
    protected static void confirm(String part) throws Exception {
        waitFor(() -> GameCanvas.dialog != null && (part == null || dialogText().indexOf(part) >= 0));
        Dialog dialog = GameCanvas.dialog;
        GameCanvas.dialog = null;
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
        Thread.sleep(200);
        if (dialogText().indexOf("hack crack") >= 0) {
            GameCanvas.dialog = null;
        }
    }

    /** Key presses, as the phone gives them to the canvas, each given time for a frame to take it. */
    protected static void press(int... codes) throws Exception {
        Method keyPressed = GameCanvas.class.getDeclaredMethod("keyPressed", int.class);
        keyPressed.setAccessible(true);
        for (int i = 0; i < codes.length; i++) {
            keyPressed.invoke(GameCanvas.canvas, codes[i]);
            Thread.sleep(250);
        }
    }
}
