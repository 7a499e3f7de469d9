/*
 * Menu action that shows a notice and requests quest data; the owner argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class ShowQuestAction implements Action {
    ShowQuestAction(MainMenuAction owner) {
    }

    public final void execute() {
        GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
        PacketSender.getInstance().requestQuest();
    }
}
