package unnamed;

public class Tree {
}
