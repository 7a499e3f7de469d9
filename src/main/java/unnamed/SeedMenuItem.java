package unnamed;

final class SeedMenuItem extends MenuItem {
	SeedMenuItem(SeedMenuAction list, String label, BuyItemAction action, AnimalState seed) {
		super(label, action);
	}
}
