package unnamed;

/** A screen shown over another one. */
public class PopupScreen extends GameScreen {
}
