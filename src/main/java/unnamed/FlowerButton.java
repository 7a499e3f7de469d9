package unnamed;

final class FlowerButton extends MenuItem {
	FlowerButton(GardenScreen owner, String label, ShopListAction2 action) {
		super(label, action);
	}
}
