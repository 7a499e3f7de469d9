package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.GameCanvas;
import main.SkyGardenMidlet;

/**
 * Opens the update page in the platform browser and then closes the app, as LaunchForumAction does
 * for the forum.
 */
final class ConfirmUpdateAction implements Action {
    ConfirmUpdateAction(UpdatePageAction owner) {
    }

    public final void execute() {
        try {
            // Canvas resources are released first, because the app is destroyed right after the
            // request.
            GameCanvas.release();
            SkyGardenMidlet.instance.platformRequest("http://www.portal.example");
            SkyGardenMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
