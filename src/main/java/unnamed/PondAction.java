package unnamed;

public class PondAction {
}
