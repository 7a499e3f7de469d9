/*
 * Menu item whose chosen action is the given SeedMenuAction.
 */
package unnamed;

final class FlowerButton extends MenuItem {
	FlowerButton(GardenScreen owner, String label, SeedMenuAction action) {
		super(label, action);
	}
}
