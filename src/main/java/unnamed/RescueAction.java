package unnamed;

/**
 * "Cứu trợ" in the daily quest window of the rescue kind: closes it and asks for the relief; the
 * server gives its amount, which comes back through GardenScreen.onReward.
 */
final class RescueAction implements Action {
    /**
     * The amount argument is dropped, so nothing here depends on its value.
     */
    RescueAction(GardenScreen owner, int amount) {
    }

    public final void execute() {
        ItemListView.getInstance().clear();
        PacketSender.getInstance().requestRescue();
    }
}
