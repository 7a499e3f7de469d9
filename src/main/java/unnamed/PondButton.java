package unnamed;

public class PondButton {
}
