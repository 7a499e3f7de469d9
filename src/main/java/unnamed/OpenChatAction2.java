package unnamed;

/**
 * "Chat" of a chat: the centre key sends the typed line ("Chọn") until the chat is closed.
 */
final class OpenChatAction2 implements Action {
    private final ChatPanel3 owner;

    OpenChatAction2(ChatPanel3 owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.centerCommand = ChatPanel3.getChatButton(this.owner);
    }
}
