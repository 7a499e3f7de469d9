package unnamed;

final class PondButton extends MenuItem {
	PondButton(GardenScreen screen, String label, Action action) {
		super(label, action);
	}
}
