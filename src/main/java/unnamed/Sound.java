/*
 * Singleton front for numbered sound effects; any exception from SoundPlayer is caught here, so a
 * failed sound does not reach the caller.
 */
package unnamed;

/** The sound effects; plays through SoundPlayer. */
public class Sound {
    private static Sound instance = new Sound();

    public static Sound getInstance() {
        return instance;
    }

    public void play(int effectNumber) {
        try {
            SoundPlayer.play(effectNumber);
        } catch (Exception e) {
        }
    }
}
