package unnamed;

/**
 * "Menu" of the friend list: leaves the list and opens the friend search over the garden.
 */
final class FriendMenuAction implements Action {
    /**
     * The owner is not kept.
     */
    FriendMenuAction(GardenScreen owner) {
    }

    public final void execute() {
        // The list goes first, so the search and its results open over the garden, not the list.
        ItemListView.getInstance().clear();
        // The search screen is created once and then reused on every later opening.
        if (FriendSearchScreen.instance == null) {
            FriendSearchScreen.instance = new FriendSearchScreen();
        }
        FriendSearchScreen.instance.show();
    }
}
