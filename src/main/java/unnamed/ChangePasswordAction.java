/*
 * Checks the three change-password fields (old, new and confirmation) in a fixed order. It stops
 * at the first failure with a message. When all checks pass, it opens a confirmation dialog whose
 * action carries both the old and the new password.
 */
package unnamed;

import main.SkyGardenMidlet;

final class  ChangePasswordAction implements Action
{
    private final FormScreen owner;
    
    ChangePasswordAction(FormScreen owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        // Each field is trimmed, so surrounding spaces neither count toward the length nor affect
        // the comparisons.
        String oldPassword = FormScreen.getFields(owner)[0].getText().trim();
        String newPassword = FormScreen.getFields(owner)[1].getText().trim();
        String confirm     = FormScreen.getFields(owner)[2].getText().trim();
        // Five characters or fewer are rejected, as the message says.
        if(newPassword.length() <= 5)
        {
            main.GameCanvas.showMessage("Mật khẩu phải nhiều hơn 5 kí tự");
            return;
        }
        // The old password is hashed with PasswordHasher and compared with the current player's
        // stored hash. Because the length check runs first, a short new password is reported even
        // when the old one is wrong.
        if(!SkyGardenMidlet.m_myPlayerInfo.passwordHash.equals(PasswordHasher.hash(oldPassword)))
        {
            main.GameCanvas.showMessage("Mật khẩu cũ không chính xác");
            return;
        }
        if(!newPassword.equals(confirm))
        {
            main.GameCanvas.showMessage("Mật khẩu nhập lại không khớp");
            return;
        }
        main.GameCanvas.showDialog("Bạn chắc chắn muốn thay đổi mật khẩu ?. Một tin nhắn kết quả sẽ trả về cho bạn.",
                          new ChangePasswordConfirmAction(this, oldPassword, newPassword));
    }

    static FormScreen getOwner(ChangePasswordAction action)
    {
        return action.owner;
    }
}
