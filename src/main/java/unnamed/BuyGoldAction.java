/*
 * Gold purchase handler that closes the menu and then sends the purchase request only when the
 * player's amounts[1] is at least the shop's gold price; otherwise it shows a not-enough-money
 * message and stops.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class BuyGoldAction implements Action {
    private final ShopMenu shopMenu;

    BuyGoldAction(ShopMenu shopMenu) {
        this.shopMenu = shopMenu;
    }

    public final void execute() {
        GameCanvas.closeMenu();
        if (((ShopItem)SkyGardenMidlet.m_myPlayerInfo).amounts[1] < ShopMenu.getGoldPrice(this.shopMenu)) {
            GameCanvas.showMessage("Không đủ tiền");
            return;
        }
        PacketSender.getInstance().sendRequestEmptyC();
    }
}
