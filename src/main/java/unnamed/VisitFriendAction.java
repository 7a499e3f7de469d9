package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class VisitFriendAction implements Action {
	VisitFriendAction(GardenScreen paramGardenScreen) {
		this.owner = paramGardenScreen;
	}

	public final void execute() {
		ShopItem localShopItem;
		if ((localShopItem = (ShopItem) ItemListView.getInstance().getSelectedItem()) != null) {
			// Only another player's garden is visited; picking yourself does nothing, and the
			// empty-list message is shown only when no item is selected.
			if (localShopItem.id != SkyGardenMidlet.m_myPlayerInfo.id) {
				ItemListView.getInstance().clear();
				GameCanvas.showWarning("Thế giới hack crack www.portal.example");
				PacketSender.getInstance().sendInt(localShopItem.id);
				GameCanvas.gardenScreen.focusCard = localShopItem;
				GameCanvas.gardenScreen.rightCommand = GardenScreen.getAboutCommand(owner);
			}
			return;
		}
		GameCanvas.showMessage("Không có bạn bè");
	}

	private final GardenScreen owner;
}
