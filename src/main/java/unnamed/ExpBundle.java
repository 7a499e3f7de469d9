package unnamed;

/** A bundle of experience sold as one, bought without choosing a quantity. */
public class ExpBundle extends ShopEntry {
}
