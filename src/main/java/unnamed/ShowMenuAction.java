package unnamed;

public class ShowMenuAction {
}
