/*
 * Requests the selected friend's garden and makes the garden screen focus that friend's card, with
 * a home command on the right. With nothing selected, a message is shown instead.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class VisitFriendAction implements Action {
	VisitFriendAction(GardenScreen owningScreen) {
		this.owner = owningScreen;
	}

	public final void execute() {
		ShopItem selectedFriend;
		if ((selectedFriend = (ShopItem) ItemListView.getInstance().getSelectedItem()) != null) {
			if (selectedFriend.id != SkyGardenMidlet.m_myPlayerInfo.id) {
				ItemListView.getInstance().clear();
				GameCanvas.showWarning("Thế giới hack crack www.portal.example");
				PacketSender.getInstance().requestGarden(selectedFriend.id);
				GameCanvas.gardenScreen.focusCard = selectedFriend;
				GameCanvas.gardenScreen.rightCommand = GardenScreen.getHomeCommand(owner);
			}
			// Selecting the player's own entry does nothing.
			return;
		}
		GameCanvas.showMessage("Không có bạn bè");
	}

	private final GardenScreen owner;
}
