/*
 * Quit entry of the main menu. It shows an alert whose follow-up action clears state. getOwner
 * lets that follow-up action reach the menu.
 */
package unnamed;

import main.GameCanvas;

final class QuitMenuAction implements Action {
    private final MainMenuAction owner;

    QuitMenuAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameCanvas.showAlert(
                "Cập nhật các phiên bản hack mới nhất tại www.modhub.example",
                new ClearStateAction(this));
    }

    static MainMenuAction getOwner(QuitMenuAction action) {
        return action.owner;
    }
}
