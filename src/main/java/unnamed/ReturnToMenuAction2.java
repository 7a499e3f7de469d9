package unnamed;

import main.GameCanvas;

final class ReturnToMenuAction2 implements Action {
	ReturnToMenuAction2(PaymentMenuAction paymentMenu) {
		this.owner = paymentMenu;
	}

	public final void execute() {
		GameCanvas.leaveMenu();
		HudPanel.getInstance().visible = false;
		HudPanel.getInstance().mode = 1;
		// Same as returning to the game, but the hud is reset and the card form is opened.
		HudPanel.getInstance().reset();
		MenuScreen.getInstance().onShow();
	}

	private final PaymentMenuAction owner;
}
