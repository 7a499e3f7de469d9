package unnamed;

/** The sound effects; plays through SoundPlayer. */
public class Sound {
    private static Sound instance = new Sound();

    public static Sound getInstance() {
        return instance;
    }

    public void play(int n) {
        try {
            SoundPlayer.play(n);
        } catch (Exception e) {
        }
    }
}
