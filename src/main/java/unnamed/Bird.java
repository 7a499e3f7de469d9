package unnamed;

public class Bird {
}
