package unnamed;

public class CardTopUpAction {
}
