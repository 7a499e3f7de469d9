package unnamed;

/**
 * Yes on buying the gem (id -99): asks its price (step 0, answered through onCloudUnlock). Built
 * with a seed from the stock list: plants it on the pot under the cursor (answered through tapPlot).
 */
final class BuyItemAction implements Action {
	private GardenScreen owner;
	private CropState seed;

	BuyItemAction(GardenScreen owner) {
		this.owner = owner;
	}

	BuyItemAction(SeedMenuAction list, CropState seed) {
		this.owner = SeedMenuAction.getOwner(list);
		this.seed = seed;
	}

	public final void execute() {
		// With no seed this is the gem purchase, so step 0 of the cloud row is requested.
		if (this.seed == null)
			PacketSender.getInstance().sendCloudRow(0);
		else
			PacketSender.getInstance().sendSetCrop(this.owner.cursorIndex[0], this.seed.id);
	}
}
