package unnamed;

public class OpenForumConfirmAction {
}
