package unnamed;

import main.GameCanvas;

/**
 * Shows the session farm, or requests it when none is loaded yet.
 */
final class OpenMenuLAction implements Action {
    private final MainMenuAction owner;

    OpenMenuLAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // With no farm loaded, only the request and the notice happen.
        if (Session.getInstance().farm == null) {
            PacketSender.getInstance().sendRequestEmptyE();
            GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
            return;
        }
        MainMenuAction.getPanel(this.owner).showFarm(Session.getInstance().farm);
    }
}
