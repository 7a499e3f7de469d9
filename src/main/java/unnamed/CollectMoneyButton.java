/*
 * A menu item carrying the label and CollectMoneyAction it is given.
 */
package unnamed;

final class CollectMoneyButton extends MenuItem {
	CollectMoneyButton(GardenScreen owner, String label, CollectMoneyAction action) {
		super(label, action);
	}
}
