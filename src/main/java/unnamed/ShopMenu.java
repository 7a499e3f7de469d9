package unnamed;

public class ShopMenu {
}
