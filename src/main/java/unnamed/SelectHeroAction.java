package unnamed;

import main.GameCanvas;

/**
 * Refresh hero panel when executed.
 */
final class SelectHeroAction implements Action {
    private final MainMenuAction owner;

    SelectHeroAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // With no hero in the session, only the request is sent and no panel is selected.
        if (Session.getInstance().hero == null) {
            GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
            PacketSender.getInstance().sendRequestEmptyH();
            return;
        }
        MainMenuAction.getPanel(this.owner).select(Session.getInstance().hero);
    }
}
