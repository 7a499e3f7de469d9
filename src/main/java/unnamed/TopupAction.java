package unnamed;

public class TopupAction {
}
