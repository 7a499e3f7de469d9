package unnamed;

public class ShopEmptyAction {
}
