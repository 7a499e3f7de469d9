/*
 * Asks the platform to open the forum link, then exits: canvas resources are released first, the
 * login screen's exit routine runs and the MIDlet is destroyed.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class LaunchForumAction implements Action {
    private final ForumConfirmAction owner;

    LaunchForumAction(ForumConfirmAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        String forumUrl = "http://forum.example";

        try {
            GameCanvas.release();
            SkyGardenMidlet.instance.platformRequest(forumUrl);
            LoginScreen.exitApp();
            SkyGardenMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
