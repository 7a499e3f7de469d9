package unnamed;

public class AccountScreen {
}
