package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * The rankings as they came (level, landlord and rich), three caches freed when
 * the player quits, and the fertilizers in stock (products, made from PlayerData's stock type 5).
 */
public final class GameSession {
    private static GameSession instance;
    public Vector levelRanks;
    public Vector landlordRanks;
    public Vector richRanks;
    public Vector firstCache;
    public Vector secondCache;
    public Vector thirdCache;
    public Vector products = new Vector();

    public static GameSession getInstance() {
        if (instance == null) {
            instance = new GameSession();
        }
        return instance;
    }

    /**
     * Empties a Vector in place; any other object, null included, is left alone.
     */
    public static void release(Object cache) {
        if (cache instanceof Vector) {
            ((Vector) cache).removeAllElements();
        }
    }

    /** "Xóa dữ liệu": deletes every record store the game saved (settings, remembered login). */
    public static void shutdown() {
        // listRecordStores returns null when the suite has no stores, hence the null check in the
        // loop.
        String[] names = RecordStore.listRecordStores();
        for (int i = 0; names != null && i < names.length; i++) {
            try {
                // A store that fails to delete is skipped, so the rest are still tried.
                RecordStore.deleteRecordStore(names[i]);
            } catch (Exception e) {
            }
        }
    }
}
