package unnamed;

public class CloudOpenedAction {
}
