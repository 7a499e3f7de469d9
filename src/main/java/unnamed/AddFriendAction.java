package unnamed;

public class AddFriendAction {
}
