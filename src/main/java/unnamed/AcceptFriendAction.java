package unnamed;

public class AcceptFriendAction {
}
