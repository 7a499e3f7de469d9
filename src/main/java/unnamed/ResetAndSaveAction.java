/*
 * Goes back from the account screen, opens the garden's stock view, then saves the profile under
 * the account screen's profile id.
 */
package unnamed;

final class ResetAndSaveAction implements Action {
    private final AccountScreen accountScreen;

    ResetAndSaveAction(AccountScreen accountScreen) {
        this.accountScreen = accountScreen;
    }

    public final void execute() {
        this.accountScreen.goBack();
        GardenScreen.getInstance().openStock();
        DataManager.getInstance().saveProfile(this.accountScreen.profileId);
    }
}
