package unnamed;

public class ShopProduct {
}
