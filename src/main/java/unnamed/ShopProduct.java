package unnamed;

/** A fertilizer in stock (GameSession.products), listed as name(price); price is how many are held. */
public class ShopProduct extends ListEntry {
	/**
	 * Holds the count shown in brackets, not a money amount.
	 */
	public int price;
}
