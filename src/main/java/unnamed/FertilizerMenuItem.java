/*
 * Menu item whose chosen action is the given FertilizeAction for one product.
 */
package unnamed;

final class FertilizerMenuItem extends MenuItem {
	FertilizerMenuItem(FertilizerMenuAction list, String label, FertilizeAction action, ShopProduct product) {
		super(label, action);
	}
}
