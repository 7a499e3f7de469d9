package unnamed;

public class MenuLauncher {
}
