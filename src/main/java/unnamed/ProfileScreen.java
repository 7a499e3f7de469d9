package unnamed;

public class ProfileScreen {
}
