package unnamed;

public class SearchFriendAction {
}
