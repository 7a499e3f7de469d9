package unnamed;

public class Sound {
}
