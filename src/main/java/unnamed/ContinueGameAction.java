package unnamed;

import main.GameCanvas;

final class ContinueGameAction implements Action {
	ContinueGameAction(PaymentMenuAction paramPaymentMenuAction) {
		this.owner = paramPaymentMenuAction;
	}

	public final void execute() {
		HudPanel.getInstance().reset();
		GameCanvas.leaveMenu();
		HudPanel.getInstance().visible = false;
		HudPanel.getInstance().mode = 1;
		// With no pending purchase a request is sent and a warning shown; otherwise the stored
		// recharge option's SMS is sent.
		if (Session.getInstance().pendingPurchase == null) {
			PacketSender.getInstance().sendRequestEmptyE();
			GameCanvas.showWarning("Thế giới hack crack www.portal.example");
			return;
		}
		new MessageSender().buy(Session.getInstance().pendingPurchase);
	}

	private final PaymentMenuAction owner;
}
