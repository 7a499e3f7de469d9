/*
 * Shop menu action that only closes the menu; the shop menu argument is not kept.
 */
package unnamed;

import main.GameCanvas;

final class ResetAction implements Action {

    ResetAction(ShopMenu shopMenu) {
    }

    public final void execute() {
        GameCanvas.closeMenu();
    }

}
