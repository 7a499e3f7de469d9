/*
 * Coin purchase handler that closes the menu and then sends the purchase request only when the
 * player's amounts[0] is at least the shop's coin price; otherwise it shows a not-enough-money
 * message and stops.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

final class BuyCoinAction implements Action {
    private final ShopMenu shopMenu;

    BuyCoinAction(ShopMenu shopMenu) {
        this.shopMenu = shopMenu;
    }

    public final void execute() {
        GameCanvas.closeMenu();
        if (((ShopItem)SkyGardenMidlet.m_myPlayerInfo).amounts[0] < ShopMenu.getCoinPrice(this.shopMenu)) {
            GameCanvas.showMessage("Không đủ tiền");
            return;
        }
        PacketSender.getInstance().sendRequestEmptyC();
    }
}
