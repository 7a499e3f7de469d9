package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Action;
import unnamed.LoginScreen;
import unnamed.MessageSender;
import unnamed.ShopItem;

/**
 * The MIDlet: reads the server address and version from the app properties, creates the canvas
 * and opens on the login screen.
 */
public class SkyGardenMidlet extends MIDlet {
    public static SkyGardenMidlet instance;
    public static String version;
    public static String IP;
    public static int PORT;
    /** The logged-in player. */
    public static ShopItem m_myPlayerInfo = new ShopItem();

    public SkyGardenMidlet() {
        instance = this;
        version = getAppProperty("MIDlet-Version");
        IP = getAppProperty("IP");
        // PORT must be set and numeric, or parseInt throws and the MIDlet is never constructed.
        PORT = Integer.parseInt(getAppProperty("PORT"));
    }

    protected void startApp() {
        // startApp runs again after a pause. The canvas, login screen and loop thread are made
        // only the first time.
        if (GameCanvas.canvas == null) {
            new GameCanvas();
            // The login screen is current before the first frame runs.
            new LoginScreen().onShow();
            GameCanvas.canvas.start();
        }
        Display.getDisplay(this).setCurrent(GameCanvas.canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        // Ends the frame loop after its current frame.
        GameCanvas.release();
    }

    /**
     * Premium SMS is a billing channel: its stand-in (MessageSender) never sends, and runs onFailed
     * unless a test sets MessageSender.reportSent.
     */
    public static void sendSMS(String text, String number, Action onSent, Action onFailed) {
        MessageSender.send(text, number, onSent, onFailed);
    }
}
