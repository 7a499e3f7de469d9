package unnamed;

public class ChatAction {
}
