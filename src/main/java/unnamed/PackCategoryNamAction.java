package unnamed;

/**
 * Writes "Nam" into field 3 of the owner's friend search screen.
 */
final class PackCategoryNamAction implements Action {
    private final AvatarScreen owner;

    PackCategoryNamAction(AvatarScreen avatarScreen) {
        this.owner = avatarScreen;
    }

    public final void execute() {
        FriendSearchScreen searchScreen = AvatarScreen.getSearchScreen(this.owner);
        FriendSearchScreen.getItems(searchScreen)[3].setText("Nam");
    }
}
