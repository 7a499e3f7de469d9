package unnamed;

/**
 * "Nạp Tiền": asks the server for the recharge options, which come back through
 * GardenScreen.showRechargeList.
 */
final class TopUpAction implements Action {
    TopUpAction(MainMenuAction owner) {
    }

    public final void execute() {
        PacketSender.getInstance().sendRequestEmptyE();
    }
}
