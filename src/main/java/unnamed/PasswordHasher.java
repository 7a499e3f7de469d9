package unnamed;

/**
 * Turns a password into the hash kept on the player (ShopItem.passwordHash) for the local check
 * of the change-password form.
 */
public final class PasswordHasher {
    public static String hash(String password) {
        // Hex of String.hashCode: "a" hashes to 97, which gives "61". A null password throws.
        return Integer.toHexString(password.hashCode());
    }
}
