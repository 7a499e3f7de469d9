package unnamed;

public class PickFriendAction {
}
