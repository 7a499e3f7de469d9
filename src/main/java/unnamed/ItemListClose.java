package unnamed;

public class ItemListClose {
}
