package unnamed;

/**
 * A row with money: for the shop's goods amounts are the prices (0 Gold, 1 Xu) and itemType the
 * stock category a purchase is sent with; the player (ShopItem) keeps its Gold and Xu here.
 */
public class ShopEntry extends ListEntry {
    /**
     * Fixed at two entries, so only indexes 0 and 1 are valid.
     */
    public int[] amounts = new int[2];
    public int itemType;
    public int areaX;
    public int areaHeight;
}
