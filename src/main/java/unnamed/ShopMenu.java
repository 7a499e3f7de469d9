package unnamed;

/** The Xu / Gold prices its buy actions (BuyCoinAction, BuyGoldAction, ResetAction) check. */
public class ShopMenu {
    private int coinPrice;
    private int goldPrice;

    /**
     * Static accessors let the buy actions read the private prices.
     */
    static int getCoinPrice(ShopMenu menu) {
        return menu.coinPrice;
    }

    static int getGoldPrice(ShopMenu menu) {
        return menu.goldPrice;
    }
}
