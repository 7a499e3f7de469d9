package unnamed;

public class OpenChatAction {
}
