package unnamed;

/**
 * "Lượm tiền": asks to collect the money under the plot at the cursor, in the garden shown.
 */
final class CollectMoneyAction implements Action {
	private final GardenScreen owner;

	CollectMoneyAction(GardenScreen owner) {
		this.owner = owner;
	}

	public final void execute() {
		// Sends the owner id of the garden shown together with the selected plot index.
		PacketSender.getInstance().sendCollectMoney(this.owner.ownerId, this.owner.cursorIndex[0]);
	}
}
