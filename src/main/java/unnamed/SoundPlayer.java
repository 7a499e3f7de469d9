package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Plays the WAV resource "name.wav" through MMAPI: one looping music player and one effect player;
 * a sound that cannot play is skipped.
 */
public class SoundPlayer {
    private static Player music;
    private static Player effect;

    public static void play(String name) {
        play(name, 1);
    }

    /** loops is the MMAPI loop count; -1 repeats until stopped. */
    public static void play(String name, int loops) {
        try {
            // A missing or unplayable resource fails inside the try and is skipped silently.
            Player player = Manager.createPlayer(SoundPlayer.class.getResourceAsStream(name + ".wav"), "audio/x-wav");
            player.setLoopCount(loops);
            // A negative loop count marks music, which replaces the old track after closing it.
            if (loops < 0) {
                stop();
                music = player;
            } else {
                if (effect != null) {
                    // Only one effect plays at a time; the previous one is closed before the next
                    // starts.
                    effect.close();
                }
                effect = player;
            }
            player.start();
        } catch (Exception e) {
        }
    }

    /** The effect numbered effectNumber, only while sound is on. */
    public static void play(int effectNumber) throws MediaException {
        if (GardenScreen.soundOn) {
            // Effect 3, for example, loads the resource /3.wav.
            play("/" + effectNumber);
        }
    }

    /** Stops the music. */
    public static void stop() {
        if (music != null) {
            music.close();
            music = null;
        }
    }
}
