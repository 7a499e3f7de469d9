package unnamed;

public class OpenChatAction2 {
}
