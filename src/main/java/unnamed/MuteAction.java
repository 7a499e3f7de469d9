package unnamed;

/**
 * Turns sound off and saves it in the "sound" setting.
 */
final class MuteAction implements Action {
    /**
     * The owner is ignored, since muting needs no menu state.
     */
    MuteAction(SettingsMenuAction owner) {
    }

    public final void execute() {
        GardenScreen.soundOn = false;
        jb.saveByte("sound", 0);
        SoundPlayer.stop();
    }
}
