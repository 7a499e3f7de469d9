/*
 * Action that sets the garden screen's view mode back to -1 when it holds any other value, then
 * clears the list view that owns this action.
 */
package unnamed;

final class CloseListAction implements Action {
    private final ItemListView owner;

    CloseListAction(ItemListView owner) {
        this.owner = owner;
    }

    public final void execute() {
        if (GardenScreen.getInstance().viewMode != -1) {
            GardenScreen.getInstance().viewMode = -1;
        }

        this.owner.clear();
    }
}
