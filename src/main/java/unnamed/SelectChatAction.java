package unnamed;

public class SelectChatAction {
}
