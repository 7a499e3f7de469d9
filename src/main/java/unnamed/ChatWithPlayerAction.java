/*
 * Opens a chat with the player selected in the item list, on top of the current screen. It then
 * resets the garden's message count and empties its pending sender and message lists.
 */
package unnamed;

import main.GameCanvas;

final class ChatWithPlayerAction implements Action {
	ChatWithPlayerAction(GardenScreen owningScreen) {
	}

	public final void execute() {
		ItemListView.getInstance().clear();
		ChatScreen.getInstance();
		ShopItem chatPartner;
		if ((chatPartner = (ShopItem) ItemListView.getInstance().getSelectedItem()) != null) {
			ChatScreen.getInstance().openChat(chatPartner.id, chatPartner.name, chatPartner.subtitle);
			ChatScreen.getInstance().open(GameCanvas.currentScreen);
		}
		GardenScreen.messageCount = 0;
		if ((GardenScreen.chatSenders.size() == 0) || (GardenScreen.chatMessages.size() == 0))
			return;
		GardenScreen.chatSenders.removeAllElements();
		GardenScreen.chatMessages.removeAllElements();
	}
}
