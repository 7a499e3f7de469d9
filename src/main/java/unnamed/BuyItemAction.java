package unnamed;

public class BuyItemAction {
}
