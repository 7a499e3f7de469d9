package unnamed;

public class ShopItemCommand {
}
