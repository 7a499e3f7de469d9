package unnamed;

public class MenuItems {
}
