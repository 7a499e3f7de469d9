/*
 * Menu action that shows a notice and requests the diary; the owner argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class DiaryAction implements Action {
    DiaryAction(MainMenuAction owner) {
    }

    public final void execute() {
        GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
        PacketSender.getInstance().requestDiary();
    }
}
