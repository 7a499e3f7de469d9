package unnamed;

/** A bundle of items sold as one, bought without choosing a quantity. */
public class ItemBundle extends ShopEntry {
}
