package unnamed;

public class GameSession {
}
