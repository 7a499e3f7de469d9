package unnamed;

public class ItemScreen {
}
