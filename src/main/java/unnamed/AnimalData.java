package unnamed;

public class AnimalData {
}
