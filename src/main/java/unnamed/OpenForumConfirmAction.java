package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.GameCanvas;
import main.SkyGardenMidlet;

/**
 * The main menu's forum confirm: opens the forum in the platform browser and then closes the app,
 * as the login menu's OpenForumAction2 does.
 */
final class OpenForumConfirmAction implements Action {
    OpenForumConfirmAction(OpenForumAction owner) {
    }

    public final void execute() {
        try {
            GameCanvas.release();
            SkyGardenMidlet.instance.platformRequest("http://forum.example");
            SkyGardenMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
