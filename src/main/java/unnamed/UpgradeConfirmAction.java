package unnamed;

/**
 * Confirms the upgrade of the pot on slot: step 1 of the request UpgradePotAction sends as step 0.
 */
final class UpgradeConfirmAction implements Action {
    private final short slot;

    UpgradeConfirmAction(GardenScreen owner, short slot) {
        this.slot = slot;
    }

    /**
     * Sends step 1 with the slot fixed at construction, not the current cursor.
     */
    public final void execute() {
        PacketSender.getInstance().sendUpgradePot(1, this.slot);
    }
}
