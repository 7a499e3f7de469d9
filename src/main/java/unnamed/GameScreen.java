package unnamed;

public class GameScreen {
}
