/*
 * Action that hides the popup screen it was built with.
 */
package unnamed;

final class HideScreenAction implements Action {
    private final PopupScreen owner;

    HideScreenAction(PopupScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.onHide();
    }
}
