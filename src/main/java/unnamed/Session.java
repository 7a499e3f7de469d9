package unnamed;

import java.util.Vector;

/** The seeds in stock (shopItems, the same list as PlayerData.seeds) and a purchase waiting for Xu. */
public final class Session {
    private static Session instance;
    public Vector shopItems;
    public ShopEntry pendingPurchase;

    /**
     * Created lazily; shopItems and pendingPurchase stay null until they are assigned.
     */
    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }
}
