package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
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
}
