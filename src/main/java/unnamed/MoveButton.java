package unnamed;

public class MoveButton {
}
