/*
 * Releases canvas resources, asks the platform to open the link stored in GardenScreen.cachedName,
 * then destroys the MIDlet; when the platform has no handler the trace is printed and the MIDlet
 * stays alive.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class OpenUrlAction implements Action {
    OpenUrlAction(GardenScreen gardenScreen) {
    }

    public final void execute() {
        try {
            GameCanvas.release();
            SkyGardenMidlet.instance.platformRequest(GardenScreen.cachedName);
            SkyGardenMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
