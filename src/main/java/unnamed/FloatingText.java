package unnamed;

public class FloatingText {
}
