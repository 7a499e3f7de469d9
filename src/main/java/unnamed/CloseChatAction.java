package unnamed;

public class CloseChatAction {
}
