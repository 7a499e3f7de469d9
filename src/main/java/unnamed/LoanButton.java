package unnamed;

final class LoanButton extends MenuItem {
	LoanButton(GardenScreen owner, String label, LoanAction action) {
		super(label, action);
	}
}
