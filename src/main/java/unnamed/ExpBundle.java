package unnamed;

public class ExpBundle {
}
