/*
 * Writes "Nữ" into item 3 of the friend search screen, which it reaches through the owning gender
 * action.
 */
package unnamed;

final class SearchFemaleAction implements Action {
    private final SearchGenderAction owner;

    SearchFemaleAction(SearchGenderAction owner) {
        this.owner = owner;
    }

    public final void execute() {
        FriendSearchScreen searchScreen = SearchGenderAction.getSearchScreen(this.owner);
        FriendSearchScreen.getItems(searchScreen)[3].setText("Nữ");
    }
}
