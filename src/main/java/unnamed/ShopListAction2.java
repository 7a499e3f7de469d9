package unnamed;

import java.util.Vector;

final class ShopListAction2 implements Action {
	ShopListAction2(GardenScreen paramGardenScreen) {
		owner = paramGardenScreen;
	}

	public final void execute() {
		Vector localVector = new Vector();
		int i = Session.getInstance().shopItems.size();
		// Each shop entry is shown as its name with its count in brackets.
		for (int j = 0; j < i; ++j) {
			AnimalState localAnimalState = (AnimalState) Session.getInstance().shopItems.elementAt(j);
			localVector.addElement(new ShopItemCommand(this,
					new StringBuffer().append(localAnimalState.name).append("(").append(localAnimalState.count)
							.append(")").toString(),
					new BuyItemAction(this, localAnimalState), localAnimalState));
		}
		// The list opens 65 pixels above the bottom of the screen; with nothing to list a message
		// offers the shop.
		if (localVector.size() > 0)
			main.GameCanvas.shopList.show(localVector, main.GameCanvas.menuX, main.GameCanvas.screenHeight - 65, 32);
		else
			main.GameCanvas.showMessage("Vui lòng mua tại cửa hàng", new ShopEmptyAction(this));
	}

	// Gives the item actions access to the owning screen.
	static GardenScreen getOwner(ShopListAction2 paramShopListAction2) {
		return paramShopListAction2.owner;
	}

	private final GardenScreen owner;
}
