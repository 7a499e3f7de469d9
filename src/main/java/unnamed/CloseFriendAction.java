/*
 * Closes the friend search screen it was built with when run.
 */
package unnamed;

final class CloseFriendAction implements Action {
    private final FriendSearchScreen owner;

    CloseFriendAction(FriendSearchScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.close();
    }
}
