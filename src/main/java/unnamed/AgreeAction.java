/*
 * When executed, sets the label of item 4 in the owning dialog's menu.
 */
package unnamed;

final class AgreeAction implements Action {
	AgreeAction(ConfirmDialog confirmDialog) {
		this.owner = confirmDialog;
	}

	public final void execute() {
		MenuItems.getItems(ConfirmDialog.getMenu(this.owner))[4].setLabel("Đồng ý");
	}

	private final ConfirmDialog owner;
}
