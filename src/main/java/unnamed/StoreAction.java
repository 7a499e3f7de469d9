package unnamed;

public class StoreAction {
}
