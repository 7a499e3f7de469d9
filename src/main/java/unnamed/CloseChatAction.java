package unnamed;

import main.GameCanvas;

/**
 * "Đóng" of the chat: the same as the '*' key in ChatScreen.handleKeys.
 */
final class CloseChatAction implements Action {
    private final ChatScreen owner;

    CloseChatAction(ChatScreen owner) {
        this.owner = owner;
    }

    /**
     * Shows the garden, closes the overlay, then puts Menu back as the center command.
     */
    public final void execute() {
        ChatScreen.closeChat();
        GameCanvas.closeOverlay();
        // Unlike the key 10 path, SpriteSheet.paused is not cleared here.
        this.owner.centerCommand = ChatScreen.getMenuButton(this.owner);
    }
}
