package unnamed;

public class FlowerButton {
}
