package unnamed;

public class SessionScreen {
}
