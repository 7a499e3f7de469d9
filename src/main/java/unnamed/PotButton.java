/*
 * Menu entry; the garden screen argument is not kept, only label and action.
 */
package unnamed;

final class PotButton extends MenuItem {
	PotButton(GardenScreen screen, String label, Action action) {
		super(label, action);
	}
}
