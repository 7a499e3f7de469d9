package unnamed;

/**
 * "Chat" of a chat: the centre key sends the typed line ("Chọn") until the chat is closed.
 */
final class OpenChatAction implements Action {
    private final ChatScreen owner;

    OpenChatAction(ChatScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Replaces the centre key's command with the chat screen's send button.
        this.owner.centerCommand = ChatScreen.getChatButton(this.owner);
    }
}
