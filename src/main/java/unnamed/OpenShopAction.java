package unnamed;

/**
 * The main menu's "Cửa hàng": opens the shop.
 */
final class OpenShopAction implements Action {
    private final MainMenuAction owner;

    OpenShopAction(MainMenuAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Opens the shop through the owner's garden, not the GardenScreen singleton.
        MainMenuAction.getGarden(this.owner).openShop();
    }
}
