/*
 * Button action that hides its owning sell panel.
 */
package unnamed;

final class CloseSellPanelAction implements Action {
    private final SellPanel owner;

    CloseSellPanelAction(SellPanel owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.onHide();
    }
}
