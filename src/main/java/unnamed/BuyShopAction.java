package unnamed;

public class BuyShopAction {
}
