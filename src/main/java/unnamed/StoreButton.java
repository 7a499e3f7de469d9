package unnamed;

public class StoreButton {
}
