package unnamed;

public class TargetMenu {
}
