package unnamed;

final class RefreshAction implements Action {
	RefreshAction(UpdateNoticeAction updateNotice) {
		this.owner = updateNotice;
	}

	public final void execute() {
		// The owner is kept but not used; running this action ends the application.
		LoginScreen.exitApp();
	}

	private final UpdateNoticeAction owner;
}
