/*
 * Builds one menu entry for each seed in the session's shopItems. Each entry is labelled with the
 * name and the count in brackets (a count of 3 gives name(3)) and buys that seed through
 * BuyItemAction. The entries are shown in the shop list 65 pixels above the bottom of the screen.
 * With no seeds, a message with ShopEmptyAction is shown instead.
 */
package unnamed;

import java.util.Vector;

final class SeedMenuAction implements Action {
	SeedMenuAction(GardenScreen owningScreen) {
		owner = owningScreen;
	}

	public final void execute() {
		Vector seedItems = new Vector();
		int seedCount = Session.getInstance().shopItems.size();
		for (int j = 0; j < seedCount; ++j) {
			CropState stockSeed = (CropState) Session.getInstance().shopItems.elementAt(j);
			seedItems.addElement(new SeedMenuItem(this,
					new StringBuffer().append(stockSeed.name).append("(").append(stockSeed.count)
							.append(")").toString(),
					new BuyItemAction(this, stockSeed), stockSeed));
		}
		if (seedItems.size() > 0)
			main.GameCanvas.shopList.show(seedItems, main.GameCanvas.menuX, main.GameCanvas.screenHeight - 65, 32);
		else
			main.GameCanvas.showMessage("Vui lòng mua tại cửa hàng", new ShopEmptyAction(this));
	}

	// Gives the item actions access to the owning screen.
	static GardenScreen getOwner(SeedMenuAction seedMenu) {
		return seedMenu.owner;
	}

	private final GardenScreen owner;
}
