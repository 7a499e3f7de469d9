package unnamed;

/**
 * Saves the profile id that ResetAndSaveAction gives it in the record store.
 */
public final class DataManager {
    private static DataManager instance;

    /**
     * Creates the single instance on first use; creation is not synchronized.
     */
    static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    final void saveProfile(int profileId) {
        // Stored under the key "profile"; each save replaces the previous one.
        jb.saveByte("profile", profileId);
    }
}
