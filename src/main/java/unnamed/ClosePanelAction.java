package unnamed;

/**
 * Close the panel when executed.
 */
final class ClosePanelAction implements Action {
    private final MainMenuAction owner;

    ClosePanelAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        MainMenuAction.getPanel(this.owner).close();
    }
}
