package unnamed;

import main.SkyGardenMidlet;

/**
 * Sends the confirmed password change, keeps the new hash for the next check and closes the form;
 * the server's answer comes back as a message.
 */
final class ChangePasswordConfirmAction implements Action {
    private final ChangePasswordAction owner;
    private final String oldPassword;
    private final String newPassword;

    ChangePasswordConfirmAction(ChangePasswordAction owner, String oldPassword, String newPassword) {
        this.owner = owner;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public final void execute() {
        PacketSender.getInstance().sendChangePassword(SkyGardenMidlet.m_myPlayerInfo.name, oldPassword, newPassword);
        // Stored before any answer arrives, so it holds the new password even if the server
        // refuses.
        SkyGardenMidlet.m_myPlayerInfo.passwordHash = PasswordHasher.hash(newPassword);
        // Clears the form right away, without waiting for the server.
        ChangePasswordAction.getOwner(owner).clearFields();
    }
}
