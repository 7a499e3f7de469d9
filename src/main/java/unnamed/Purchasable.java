package unnamed;

public class Purchasable {
}
