package unnamed;

import main.GameCanvas;

/**
 * Shows the recharge options, or requests them when none are loaded yet.
 */
final class OpenMenuLAction implements Action {
    private final MainMenuAction owner;

    OpenMenuLAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // With no options loaded, only the request and the notice happen.
        if (PlayerData.getInstance().rechargeOptions == null) {
            PacketSender.getInstance().sendRequestEmptyE();
            GameCanvas.showNotice("Thế giới hack crack www.modhub.example");
            return;
        }
        MainMenuAction.getGarden(this.owner).showRechargeList(PlayerData.getInstance().rechargeOptions);
    }
}
