package unnamed;

public class AnimalsAction {
}
