/*
 * When executed, exits the application through LoginScreen.exitApp.
 */
package unnamed;

final class QuitAppAction implements Action {
	QuitAppAction(UpdateNoticeAction updateNotice) {
		this.owner = updateNotice;
	}

	public final void execute() {
		LoginScreen.exitApp();
	}

	private final UpdateNoticeAction owner;
}
