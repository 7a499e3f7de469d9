/*
 * Drives the login screen's actions and the main menu's account entries end to end against the
 * harness's server. Each test fills fields, executes the actions directly, then confirms or waits
 * for the resulting dialog text. The @Before method starts every test from the login screen with
 * the SMS flag off. The accounts test1 and test2 with password 123456 must already exist on the
 * server, while register makes a new account through the register form.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login screen's jobs and the account jobs of the main menu. */
public class AccountTest extends GameHarness {
    /**
     * Runs before each test: clears the SMS flag a test may have set and returns to the login
     * screen, so no test depends on another's leftovers.
     */
    @Before
    public void resetSmsAndShowLogin() throws Exception {
        MessageSender.reportSent = false;
        toLoginScreen();
    }

    /**
     * Valid only while a login screen is current; anywhere else the cast fails.
     */
    private static LoginScreen loginScreen() {
        return (LoginScreen) GameCanvas.currentScreen;
    }

    /** Waits for a box holding this text and leaves it open. */
    private static void waitForMessage(String part) throws Exception {
        waitFor(() -> dialogText().indexOf(part) >= 0);
    }

    /** Registers a new account from the login screen's register form and goes back to login. */
    private static String register(String password) throws Exception {
        String account = newName("acc");
        new RegisterModeAction(loginScreen()).execute();
        loginScreen().accountField.setText(account);
        loginScreen().passwordField.setText(password);
        loginScreen().repeatPasswordField.setText(password);
        new RegisterAction(loginScreen()).execute();
        confirm("Đăng ký thành công");
        new LoginModeAction(loginScreen()).execute();
        return account;
    }

    /** login() waits for this account's garden to be shown. */
    @Test
    public void knownAccountOpensItsGarden() throws Exception {
        login("test1", "123456");
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        // The password is still empty, so the missing-fields message is expected.
        loginScreen().accountField.setText("test1");
        new LoginAction(loginScreen()).execute();
        confirm("Vui lòng nhập đầy đủ thông tin");
        loginScreen().passwordField.setText("wrong");
        new LoginAction(loginScreen()).execute();
        // The wrong password is judged by the server, so its reply is waited for, and the screen
        // must stay on login.
        waitForMessage("Sai tài khoản hoặc mật khẩu");
        assertTrue(GameCanvas.currentScreen instanceof LoginScreen);
    }

    @Test
    public void rememberMeFillsTheNextStartAndOffClearsIt() throws Exception {
        // Remember-me is turned on before logging in; a new LoginScreen then comes up with the
        // saved account and password.
        new ToggleRememberAction(loginScreen()).execute();
        login("test2", "123456");
        assertEquals("test2", new LoginScreen().accountField.getText());
        assertEquals("123456", new LoginScreen().passwordField.getText());
        // The fresh screen becomes the one loginScreen returns, so the toggle turns remember-me
        // off; after the next login a new screen starts with an empty account.
        new LoginScreen().onShow();
        new ToggleRememberAction(loginScreen()).execute();
        login("test2", "123456");
        assertEquals("", new LoginScreen().accountField.getText());
    }

    @Test
    public void registerCreatesAnAccountAndRefusesBadInput() throws Exception {
        new RegisterModeAction(loginScreen()).execute();
        // A space in the account name brings the special-character refusal.
        loginScreen().accountField.setText("bad name");
        loginScreen().passwordField.setText("secret");
        loginScreen().repeatPasswordField.setText("secret");
        new RegisterAction(loginScreen()).execute();
        confirm("ký tự đặt biệt");
        // test1 exists, but the repeated password differs, so the password message comes first;
        // once the repeat matches, the name-taken message follows.
        loginScreen().accountField.setText("test1");
        loginScreen().repeatPasswordField.setText("other");
        new RegisterAction(loginScreen()).execute();
        confirm("Mật khẩu không chính xác");
        loginScreen().repeatPasswordField.setText("secret");
        new RegisterAction(loginScreen()).execute();
        confirm("đã tồn tại");
        // Back to login mode, because register starts with RegisterModeAction.
        new LoginModeAction(loginScreen()).execute();
        String account = register("secret");
        login(account, "secret");
    }

    @Test
    public void forgotPasswordAsksForAnSmsThatIsNotSent() throws Exception {
        // Empty account first, then test1: without the flag the SMS reports failure.
        new ForgotPasswordModeAction(loginScreen()).execute();
        new ForgotPasswordAction(loginScreen()).execute();
        confirm("Vui lòng nhập đầy đủ thông tin");
        loginScreen().accountField.setText("test1");
        new ForgotPasswordAction(loginScreen()).execute();
        confirm("Gửi tin nhắn thất bại");
        // Only a test may make the billing stand-in report the SMS as sent.
        MessageSender.reportSent = true;
        // The same request with the flag on now reports success.
        new ForgotPasswordAction(loginScreen()).execute();
        waitForMessage("Gửi tin nhắn thành công");
    }

    @Test
    public void loginMenuEntries() throws Exception {
        new LoginMenuAction(loginScreen()).execute();
        choose("Giới thiệu");
        confirm("Hotline");
        new LoginMenuAction(loginScreen()).execute();
        choose("Diễn đàn");
        // Forum, update and quit only open a confirmation; the test checks the action behind its
        // button without running it, then clears the dialog before reopening the menu.
        assertTrue(GameCanvas.dialog.confirmButton.action instanceof LaunchForumAction);
        GameCanvas.dialog = null;
        new LoginMenuAction(loginScreen()).execute();
        choose("Cập nhật phiên bản");
        assertTrue(GameCanvas.dialog.confirmButton.action instanceof ConfirmUpdateAction);
        GameCanvas.dialog = null;
        new LoginMenuAction(loginScreen()).execute();
        choose("Thoát");
        assertTrue(GameCanvas.dialog.confirmButton.action instanceof QuitAppAction);
        GameCanvas.dialog = null;
        // A saved "onac" value must be gone after "Xóa dữ liệu".
        jb.saveString("onac", "someone");
        new LoginMenuAction(loginScreen()).execute();
        choose("Xóa dữ liệu");
        assertEquals(null, jb.loadString("onac"));
    }

    @Test
    public void changePasswordThenLoginNeedsTheNewOne() throws Exception {
        String account = register("oldpass");
        login(account, "oldpass");
        mainMenu("Đổi mật khẩu");
        FormScreen form = (FormScreen) GameCanvas.currentScreen;
        MenuItem2[] fields = FormScreen.getFields(form);
        fields[0].setText("oldpass");
        fields[1].setText("newpass");
        // The repeat differs by one letter, so the mismatch is reported before the old password is
        // looked at.
        fields[2].setText("newpasx");
        form.rightCommand.action.execute();
        confirm("Mật khẩu nhập lại không khớp");
        fields[0].setText("wrongpass");
        fields[2].setText("newpass");
        form.rightCommand.action.execute();
        confirm("Mật khẩu cũ không chính xác");
        fields[0].setText("oldpass");
        // Only with all three fields right does the form ask for confirmation through
        // ChangePasswordConfirmAction.
        form.rightCommand.action.execute();
        assertTrue(GameCanvas.dialog.confirmButton.action instanceof ChangePasswordConfirmAction);
        confirm(null);
        waitForMessage("Đổi mật khẩu thành công");
        // Back to the login screen and the connection dropped, so the next login opens a new
        // session; the short sleep lets the disconnect finish.
        new LoginScreen().onShow();
        NetworkClient.getInstance().disconnect();
        Thread.sleep(200);
        loginScreen().accountField.setText(account);
        loginScreen().passwordField.setText("oldpass");
        new LoginAction(loginScreen()).execute();
        // The old password must now fail and the new one succeed.
        confirm("Sai tài khoản hoặc mật khẩu");
        login(account, "newpass");
    }

    @Test
    public void smsTopUpIsReportedNotSentAndAddsNoXu() throws Exception {
        login("test1", "123456");
        // Xu is amounts[1]; it must be unchanged after the top-up attempt.
        int xu = SkyGardenMidlet.m_myPlayerInfo.amounts[1];
        mainMenu("Nạp Tiền");
        waitFor(() -> GameCanvas.currentScreen instanceof ItemListView);
        assertTrue(ItemListView.getInstance().getItemCount() > 0);
        // The list's right command sends the chosen SMS option; the send fails, the view returns
        // to the garden and Xu stays the same.
        ItemListView.getInstance().rightCommand.action.execute();
        waitForMessage("Gửi tin nhắn thất bại");
        assertTrue(GameCanvas.currentScreen instanceof GardenScreen);
        assertEquals(xu, SkyGardenMidlet.m_myPlayerInfo.amounts[1]);
    }

    @Test
    public void cardTopUpIsRefusedAndAddsNoXu() throws Exception {
        login("test1", "123456");
        int xu = SkyGardenMidlet.m_myPlayerInfo.amounts[1];
        mainMenu("Nạp tiền thẻ cào");
        MenuScreen form = (MenuScreen) GameCanvas.currentScreen;
        // Empty card fields are refused before any carrier is chosen.
        form.rightCommand.action.execute();
        confirm("Vui lòng nhập đầy đủ thông tin");
        new SelectAction(form).execute();
        choose("Viettel");
        // Choosing Viettel sets mode to -1, so both code and serial are required, since
        // TopupAction skips the serial check only for mode 1.
        assertEquals(-1, form.mode);
        MenuScreen.getItems(form)[0].setText("123456789012");
        MenuScreen.getItems(form)[1].setText("9876543210");
        form.rightCommand.action.execute();
        // Accepts the confirmation; the server then rejects the card and Xu must be unchanged.
        confirm(null);
        waitForMessage("không hợp lệ");
        assertEquals(xu, SkyGardenMidlet.m_myPlayerInfo.amounts[1]);
    }

    @Test
    public void forumAsksBeforeOpeningTheAddress() throws Exception {
        login("test1", "123456");
        mainMenu("Diễn đàn");
        // The forum entry only opens a confirmation and does not open the address.
        assertTrue(GameCanvas.dialog.confirmButton.action instanceof OpenForumConfirmAction);
    }

    @Test
    public void quitReturnsToTheLoginScreenAndLoginWorksAgain() throws Exception {
        login("test1", "123456");
        mainMenu("Thoát");
        // Confirming the quit returns to login, and the second login shows a new session can be
        // opened.
        confirm(null);
        assertTrue(GameCanvas.currentScreen instanceof LoginScreen);
        login("test1", "123456");
    }

    @Test
    public void lostConnectionReturnsToTheLoginScreen() throws Exception {
        login("test1", "123456");
        // Opens the garden menu so that a menu is active when the connection drops.
        GardenScreen.getInstance().leftCommand.action.execute();
        waitFor(() -> GameCanvas.activeMenu != null);
        // Stopping the server must bring the lost-connection box and the login screen.
        server.stop();
        waitForMessage("Mất kết nối");
        assertTrue(GameCanvas.currentScreen instanceof LoginScreen);
        confirm(null);
        // The garden's menu is gone: the login screen takes the keys.
        loginScreen().accountField.setText("");
        // Clearing the field first makes the typed text its whole value.
        type("test1");
        assertEquals("test1", loginScreen().accountField.getText());
        // A new stand-in on a new port: the old one's may not be free again at once.
        startServer();
        // The client must connect to the new port for the final login.
        SkyGardenMidlet.PORT = port;
        login("test1", "123456");
    }
}
