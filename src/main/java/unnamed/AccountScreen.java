package unnamed;

/**
 * What BackAction and ResetAndSaveAction use (nothing builds them yet): going back to the garden.
 */
public final class AccountScreen {
    private static AccountScreen instance;
    boolean confirmExit;
    int state;
    int profileId;

    /**
     * Created on first call, with state and profileId at zero and confirmExit false.
     */
    static AccountScreen getInstance() {
        if (instance == null) {
            instance = new AccountScreen();
        }
        return instance;
    }

    final void goBack() {
        GardenScreen.getInstance().onShow();
    }
}
