/*
 * When executed, writes a different label into item 4 of the owning dialog's menu, the same slot
 * AgreeAction sets.
 */
package unnamed;

final class DeclineAction implements Action {
	DeclineAction(ConfirmDialog confirmDialog) {
		this.owner = confirmDialog;
	}

	public final void execute() {
		MenuItems.getItems(ConfirmDialog.getMenu(this.owner))[4].setLabel("Không Đồng ý");
	}

	private final ConfirmDialog owner;
}
