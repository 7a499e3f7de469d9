package unnamed;

public class DecorateAction {
}
