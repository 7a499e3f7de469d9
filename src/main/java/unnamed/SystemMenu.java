package unnamed;

public class SystemMenu {
}
