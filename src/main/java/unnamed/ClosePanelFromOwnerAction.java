/*
 * Closes the player info panel it was built with when its command runs.
 */
package unnamed;

final class ClosePanelFromOwnerAction implements Action {
    private final PlayerInfoPanel owner;

    ClosePanelFromOwnerAction(PlayerInfoPanel owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.close();
    }
}
