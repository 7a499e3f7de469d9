package unnamed;

/**
 * Writes "Nữ" into field 3 of the owner's friend search screen.
 */
final class PackCategory3Action implements Action {
    private final AvatarScreen owner;

    PackCategory3Action(AvatarScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        FriendSearchScreen searchScreen = AvatarScreen.getSearchScreen(this.owner);
        FriendSearchScreen.getItems(searchScreen)[3].setText("Nữ");
    }
}
