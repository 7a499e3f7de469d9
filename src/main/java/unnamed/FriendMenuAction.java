package unnamed;

public class FriendMenuAction {
}
