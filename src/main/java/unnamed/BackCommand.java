/*
 * Action whose execute call asks the item screen it was built with to go back.
 */
package unnamed;

final class BackCommand implements Action {

    private final ItemScreen owner;

    BackCommand(ItemScreen parent) {
        this.owner = parent;
    }

    @Override
    public final void execute() {
        owner.goBack();
    }
}
