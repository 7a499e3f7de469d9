/*
 * Marks the owning session as reconnecting before starting the reconnect, then leaves the menu and
 * opens the garden stock.
 */
package unnamed;

import main.GameCanvas;

final class ResumeSessionAction implements Action {
	ResumeSessionAction(SessionScreen sessionScreen) {
		this.owner = sessionScreen;
	}

	public final void execute() {
		SessionScreen.getOwner(this.owner).reconnecting = true;
		SessionScreen.getOwner(this.owner).reconnect();
		GameCanvas.leaveMenu();
		GardenScreen.getInstance().openStock();
	}

	private final SessionScreen owner;
}
