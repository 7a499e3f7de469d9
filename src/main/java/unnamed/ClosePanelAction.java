package unnamed;

/**
 * The main menu's "Cửa hàng": opens the shop.
 */
final class ClosePanelAction implements Action {
    private final MainMenuAction owner;

    ClosePanelAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        MainMenuAction.getGarden(this.owner).openSeedMenu();
    }
}
