/*
 * Menu item that passes only its label and buy action to MenuItem.
 */
package unnamed;

final class SeedMenuItem extends MenuItem {
	SeedMenuItem(SeedMenuAction list, String label, BuyItemAction action, CropState seed) {
		super(label, action);
	}
}
