/*
 * When the chat screen holds any chats it opens over the current screen and the garden's unread
 * count is reset; otherwise only a no-messages notice appears.
 */
package unnamed;

import main.GameCanvas;

final class ReadMessagesAction implements Action {
    ReadMessagesAction(MainMenuAction mainMenuAction) {
    }

    public final void execute() {
        if (ChatScreen.getInstance().chats.size() > 0) {
            ChatScreen.getInstance().open(GameCanvas.currentScreen);
            GardenScreen.messageCount = 0;
            // The sender and message vectors are emptied only when both hold entries.
            if (GardenScreen.chatSenders.size() == 0 || GardenScreen.chatMessages.size() == 0) {
                return;
            }

            GardenScreen.chatSenders.removeAllElements();
            GardenScreen.chatMessages.removeAllElements();
        } else {
            GameCanvas.showMessage("Không có tin nhắn đến");
        }
    }
}
