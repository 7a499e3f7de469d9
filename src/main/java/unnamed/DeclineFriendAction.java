package unnamed;

public class DeclineFriendAction {
}
