package unnamed;

public class GiftPanel {
}
