package unnamed;

public class ItemBundle {
}
