package unnamed;

import main.SkyGardenMidlet;

/**
 * Reconnect state reached through ResumeSessionAction (nothing builds that action yet).
 */
public final class SessionScreen {
    boolean reconnecting;

    final void reconnect() {
        // Connects to the midlet's fixed address and port and leaves reconnecting unchanged.
        NetworkClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
    }

    static SessionScreen getOwner(SessionScreen screen) {
        return screen;
    }
}
