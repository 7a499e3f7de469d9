package unnamed;

public class SelectionScreen {
}
