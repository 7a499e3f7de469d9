package unnamed;

public class GiftItemScreen {
}
