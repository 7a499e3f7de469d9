/*
 * Shows a notice on the canvas, then asks the server for the daily quest list; the constructor
 * argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class DailyQuestAction implements Action {
    DailyQuestAction(MainMenuAction mainMenuAction) {
    }

    public final void execute() {
        GameCanvas.showNotice("Thế giới hack crack www.portal.example");
        PacketSender.getInstance().requestDailyQuests();
    }
}
