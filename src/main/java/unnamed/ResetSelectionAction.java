/*
 * Resets the owner's menu screen, reached through SelectAction.getOwner. It sets mode to -1 and
 * puts carrier name 6 into item 2's text.
 */
package unnamed;

final class ResetSelectionAction implements Action {
    private final SelectAction owner;

    ResetSelectionAction(SelectAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        SelectAction.getOwner(this.owner).mode = -1;
        MenuItem2[] items = MenuScreen.getItems(SelectAction.getOwner(this.owner));
        items[2].setText(MenuScreen.getCarrierNames(SelectAction.getOwner(this.owner))[6]);
    }
}
