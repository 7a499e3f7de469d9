/*
 * Returns the player to their own garden: drops the focused card, puts the choose command back on
 * the right soft key, shows a notice and requests the garden for the player's own id.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class GoHomeAction implements Action {
    private final GardenScreen owner;

    GoHomeAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameCanvas.gardenScreen.focusCard = null;
        GameCanvas.gardenScreen.rightCommand = GardenScreen.getChooseCommand(this.owner);
        GameCanvas.showNotice("Thế giới hack crack www.portal.example");
        PacketSender.getInstance().requestGarden(SkyGardenMidlet.m_myPlayerInfo.id);
    }
}
