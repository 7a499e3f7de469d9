package unnamed;

import java.util.Random;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Random-number and RecordStore helpers; every store holds its data in record id 1.
 */
public class jb {
    private static Random random = new Random();

    /**
     * Return a random integer in range [min, max). Returns min if min >= max.
     */
    public static int randomRange(int min, int max) {
        if (min >= max) {
            return min;
        }
        // nextInt(max - min) gives 0 to max-min-1, so randomRange(3, 7) returns 3 to 6.
        return min + random.nextInt(max - min);
    }

    /**
     * Return a random integer.
     */
    public static int randomInt(int bound) {
        // The sign follows nextInt(), so the result can be negative, for example between
        // -(bound-1) and bound-1.
        return random.nextInt() % bound;
    }

    /**
     * Save bytes to a record store. Replaces existing data if present.
     */
    public static void saveRecord(String storeName, byte[] data) throws RecordStoreException {
        // Passing true creates the store when it is missing.
        RecordStore store = RecordStore.openRecordStore(storeName, true);
        // When records exist, record 1 is overwritten, so the first record added must be id 1.
        try {
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
        } finally {
            store.closeRecordStore();
        }
    }

    /**
     * Delete a record store.
     */
    public static void deleteRecord(String storeName) throws RecordStoreException {
        RecordStore.deleteRecordStore(storeName);
    }

    /**
     * Load bytes from a record store. Returns null if not found.
     */
    public static byte[] loadRecord(String storeName) {
        try {
            // Passing false makes a missing store throw, which the catch turns into null.
            RecordStore store = RecordStore.openRecordStore(storeName, false);
            byte[] data = store.getRecord(1);
            store.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Save a string as UTF-8 bytes.
     */
    public static void saveString(String storeName, String value) {
        try {
            byte[] bytes = value.getBytes("UTF-8");
            saveRecord(storeName, bytes);
        } catch (Exception e) {
            // Failures are only printed, so callers never learn that a save failed.
            e.printStackTrace();
        }
    }

    /**
     * Load a string saved with saveString.
     */
    public static String loadString(String storeName) {
        byte[] data = loadRecord(storeName);
        if (data == null) {
            return null;
        }
        try {
            return new String(data, "UTF-8");
        } catch (Exception e) {
            // When UTF-8 decoding is not supported, the platform default encoding is used.
            return new String(data);
        }
    }

    /**
     * Save a single byte.
     */
    public static void saveByte(String storeName, int value) {
        try {
            // Only the low 8 bits are kept, so 300 is stored as 44.
            byte[] data = new byte[]{(byte)value};
            saveRecord(storeName, data);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Load a single byte. Returns -1 if not found.
     */
    public static int loadByte(String storeName) {
        byte[] data = loadRecord(storeName);
        if (data == null) {
            return -1;
        }
        // The stored byte comes back sign-extended, so 200 reads as -56, the same as a missing
        // store's -1 only when 255 was saved.
        return data[0];
    }

    /**
     * Load the default byte value (storeName derived from class jb).
     */
    public static int loadDefaultByte() {
        // The store is named after the class, which is looked up once and cached in storeClass.
        String storeName = storeClass != null ? storeClass.getName() : (storeClass = classForName("unnamed.jb")).getName();
        return loadByte(storeName);
    }

    /**
     * Save the default byte value.
     */
    public static void saveDefaultByte(int value) {
        String storeName = storeClass != null ? storeClass.getName() : (storeClass = classForName("unnamed.jb")).getName();
        saveByte(storeName, value);
    }

    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as an Error rather than a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Cached class for default record store
    private static Class storeClass;
}
