package unnamed;

import main.GameCanvas;

/**
 * "Đóng" of the chat: the same as the '*' key in ChatPanel3.handleKeys.
 */
final class CloseChatAction implements Action {
    private final ChatPanel3 owner;

    CloseChatAction(ChatPanel3 owner) {
        this.owner = owner;
    }

    public final void execute() {
        ChatPanel3.closeChat();
        GameCanvas.closeOverlay();
        this.owner.centerCommand = ChatPanel3.getMenuButton(this.owner);
    }
}
