package unnamed;

/**
 * Turns sound on, saves it in the "sound" setting and starts the music.
 */
final class UnmuteAction implements Action {
    /**
     * The owner is not kept, so a null owner works.
     */
    UnmuteAction(SettingsMenuAction owner) {
    }

    /**
     * Turns the flag on, stores byte 1 under "sound", then starts track 1.
     */
    public final void execute() {
        GardenScreen.soundOn = true;
        jb.saveByte("sound", 1);
        GardenScreen.playMusicTrack(1);
    }
}
