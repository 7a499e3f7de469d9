package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

/**
 * "OK" of the quest reward box: closes it and adds the reward Gold and exp to the player.
 */
final class QuestDoneAction implements Action {
    private final short gold;
    private final short exp;

    /**
     * Owner and quest type are not kept; only gold and exp matter here.
     */
    QuestDoneAction(GardenScreen owner, short gold, short exp, int questType) {
        this.gold = gold;
        this.exp = exp;
    }

    public final void execute() {
        GameCanvas.dialog = null;
        // Gold goes through addAmount with slot 0, while exp is added to the field directly.
        SkyGardenMidlet.m_myPlayerInfo.addAmount(this.gold, 0);
        SkyGardenMidlet.m_myPlayerInfo.exp += this.exp;
    }
}
