/*
 * Leaves the menu and hides the hud panel, setting it to mode 1.
 */
package unnamed;

import main.GameCanvas;

final class ReturnToGameAction implements Action {
	ReturnToGameAction(PaymentMenuAction paymentMenu) {
	}

	public final void execute() {
		GameCanvas.leaveMenu();
		HudPanel.getInstance().visible = false;
		HudPanel.getInstance().mode = 1;
	}
}
