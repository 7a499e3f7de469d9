package unnamed;

public class ProfileAction {
}
