package unnamed;

public class DecorateButton {
}
