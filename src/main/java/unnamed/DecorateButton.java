/*
 * Menu item for the garden screen, built from just a label and action.
 */
package unnamed;

final class DecorateButton extends MenuItem {
	DecorateButton(GardenScreen screen, String label, Action action) {
		super(label, action);
	}
}
