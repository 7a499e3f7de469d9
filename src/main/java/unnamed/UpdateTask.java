/*
 * Timer tick for the garden screen: advances each plot's state when the plots array exists, then
 * updates the sound manager while sound is enabled.
 */
package unnamed;

import java.util.TimerTask;

final class UpdateTask extends TimerTask {
    private final GardenScreen owner;

    UpdateTask(GardenScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        if (this.owner.plots != null) {
            for (int i = 0; i < this.owner.plots.length; ++i) {
                this.owner.plots[i].updateState();
            }
        }

        if (SoundManager.enabled) {
            SoundManager.getInstance().update();
        }
    }
}
