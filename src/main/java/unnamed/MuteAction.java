package unnamed;

public class MuteAction {
}
