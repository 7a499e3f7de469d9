package unnamed;

public class RescueAction {
}
