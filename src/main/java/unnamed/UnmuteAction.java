package unnamed;

public class UnmuteAction {
}
