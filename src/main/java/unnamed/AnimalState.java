package unnamed;

public class AnimalState {
}
