package unnamed;

/**
 * "Chat" of a chat: the centre key sends the typed line ("Chọn") until the chat is closed.
 */
final class OpenChatAction implements Action {
    private final ChatPanel3 owner;

    OpenChatAction(ChatPanel3 owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.centerCommand = ChatPanel3.getChatButton(this.owner);
    }
}
