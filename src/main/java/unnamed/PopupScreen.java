package unnamed;

public class PopupScreen {
}
