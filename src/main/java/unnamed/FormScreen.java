package unnamed;

import main.GameCanvas;

/**
 * The change-password form (main menu "Đổi mật khẩu", which runs it as an action): old, new and
 * repeated password drawn over the screen it was opened from; "Đổi" runs ChangePasswordAction and
 * "Đóng" (ClosePasswordFormAction) empties and closes it.
 */
public final class FormScreen extends FieldForm implements Action {

    FormScreen() {
        super("Đổi mật khẩu", new String[] {"Mật khẩu cũ", "Mật khẩu mới", "Nhập lại"});
        for (int i = 0; i < 3; i++) {
            // Mode 2: all three fields show their text as stars.
            fields[i].setInputMode(2);
        }
        leftCommand = new MenuItem("Đóng", new ClosePasswordFormAction(this));
        rightCommand = new MenuItem("Đổi", new ChangePasswordAction(this));
    }

    public final void execute() {
        // Whatever screen is current when the action runs becomes the backdrop. select(0) also
        // makes the first field's delete the centre soft key.
        backdrop = GameCanvas.currentScreen;
        select(0);
        onShow();
    }

    /** Empties the fields and goes back to the screen underneath. */
    final void clearFields() {
        for (int i = 0; i < 3; i++) {
            // The fields are emptied before going back, so the next opening starts blank.
            fields[i].setText("");
        }
        backdrop.onShow();
    }

    static MenuItem2[] getFields(FormScreen form) {
        return form.fields;
    }
}
