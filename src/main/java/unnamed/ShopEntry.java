package unnamed;

public class ShopEntry {
}
