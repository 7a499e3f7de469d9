package unnamed;

/**
 * Buys the gem that opens a new cloud row: step 1 of the request whose step 0 asked its price.
 */
final class ConfirmGemAction implements Action {
    ConfirmGemAction(GardenScreen owner) {
    }

    public final void execute() {
        // Step 1 is the purchase. Step 0 would only ask for the price again.
        PacketSender.getInstance().sendCloudRow(1);
    }
}
