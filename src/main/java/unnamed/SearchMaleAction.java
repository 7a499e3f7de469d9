/*
 * Writes "Nam" into item 3 of the friend search screen, which it reaches through the owning gender
 * action.
 */
package unnamed;

final class SearchMaleAction implements Action {
    private final SearchGenderAction owner;

    SearchMaleAction(SearchGenderAction searchGender) {
        this.owner = searchGender;
    }

    public final void execute() {
        FriendSearchScreen searchScreen = SearchGenderAction.getSearchScreen(this.owner);
        FriendSearchScreen.getItems(searchScreen)[3].setText("Nam");
    }
}
