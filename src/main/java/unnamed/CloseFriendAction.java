package unnamed;

public class CloseFriendAction {
}
