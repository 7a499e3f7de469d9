/*
 * Action that calls refresh on the list panel that owns it.
 */
package unnamed;

final class RefreshAction2 implements Action {
    private final ListPanel owner;

    RefreshAction2(ListPanel owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.refresh();
    }
}
