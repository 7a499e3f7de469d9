package unnamed;

public class ShopScreen {
}
