package unnamed;

public class FriendChatAction {
}
