/*
 * Runs the login screen. The constructor paints a layered scenery strip once into an offscreen
 * image, lays out the account, password and repeat-password fields, and loads any remembered
 * credentials from storage. On each frame, update eases the fields and the logo toward their
 * resting positions, bounces the logo, scrolls seven sprites leftward and picks the center command
 * from the current mode, and render then draws from that shared state. The registerMode and
 * forgotMode flags decide which fields, labels and commands appear. logIn, register and
 * checkAccountAndConnect check the input, connect, send the client mode and then send their
 * request, in that order.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.SkyGardenMidlet;

public final class LoginScreen extends GameScreen {

    public static String titleText;
    public static String footerText;
    private String hotline;
    private int hotlineWidth;
    private static boolean initialized = false;
    public MenuItem2 accountField;
    public MenuItem2 passwordField;
    public MenuItem2 repeatPasswordField;
    /**
     * Row with key focus: 0 is the account field, 1 the password field, and 2 the third row, which
     * is the remember checkbox or, in register mode, the repeat-password field.
     */
    private int selectedIndex;
    /**
     * Resting x of the input fields; update eases each field toward it, and resetPositions starts
     * them at its negative so they slide in from the left.
     */
    private int targetX;
    /**
     * Resting y for the logo; panelY eases toward it, and render draws the input box 40 pixels
     * below it.
     */
    private int targetOffset;
    /**
     * Mirrors the stored byte "oncheck": 0 means remember, any other value means forget.
     */
    boolean rememberMe = false;
    boolean registerMode = false;
    boolean forgotMode = false;
    private MenuItem loginButton;
    private MenuItem rememberButton;
    private MenuItem registerButton;
    private MenuItem forgotButton;
    public Image background;
    private Position[] snowflakes;
    /**
     * Logo bounce state: bobOffset is added to panelY when drawing, bobVelocity is the step size
     * and bobDirection is its sign.
     */
    private int bobVelocity = 0;
    private int bobOffset = -40;
    private int bobDirection = 1;
    String savedAccount;
    int savedBlinkTimer;

    /**
     * Restarting the logo above the screen and the fields off to the left makes each showing
     * replay the slide-in animation.
     */
    public final void onShow() {
        panelY = -50;
        resetPositions();
        super.onShow();
    }

    public static void exitApp() {
        SkyGardenMidlet.instance.notifyDestroyed();
    }

    /**
     * Prepares all drawing and layout state up front, so update and render only move and draw what
     * is already built.
     */
    public LoginScreen() {
        hotline = jb.loadString("hotro");
        // Falls back to a built-in hotline text when storage has no value for the key.
        if (hotline == null)
            hotline = "Hotline: 0123456789";
        hotlineWidth = TextRenderer.defaultFont.measureWidth(hotline);
        snowflakes = new Position[7];
        for (int i = 0; i < 7; i++)
            snowflakes[i] = new Position(jb.randomInt(GameCanvas.screenWidth), jb.randomInt(GameCanvas.layoutHeight) + 20, Math.abs(jb.randomInt(2)) % 3);
        Image buttonImage = GameImages.instance.buttonImage;
        Image buttonPressedImage = GameImages.instance.buttonPressedImage;
        Image iconOne = GameImages.instance.iconOne;
        Image iconTwo = GameImages.instance.iconTwo;
        // The strip height is the sum of the four tile heights minus their overlaps: iconTwo rises
        // into iconOne by a fifth of its own height, and the pressed-button row rises 18 pixels
        // into iconTwo.
        int bgHeight = iconOne.getHeight() + iconTwo.getHeight() + buttonImage.getHeight() + buttonPressedImage.getHeight() - iconTwo.getHeight() / 5 - 18;
        background = Image.createImage(GameCanvas.screenWidth, bgHeight);
        Graphics g;
        (g = background.getGraphics()).setColor(8108535);
        // Fills the band behind the first tile row with the same color render uses for the sky,
        // stopping 2 pixels short of the tile height.
        g.fillRect(0, 0, GameCanvas.screenWidth, iconOne.getHeight() - 2);
        int iconOneWidth = iconOne.getWidth();
        // Each of the tiling loops repeats one image across the full screen width, starting at x 0
        // and stepping by the image width.
        for (int i = 0; i < GameCanvas.screenWidth; i += iconOneWidth)
            g.drawImage(iconOne, i, 0, 0);
        int iconTwoY = 0 + iconOne.getHeight() - iconTwo.getHeight() / 5;
        int iconTwoWidth = iconTwo.getWidth();
        for (int i = 0; i < GameCanvas.screenWidth; i += iconTwoWidth)
            g.drawImage(iconTwo, i, iconTwoY, 0);
        int pressedRowY = iconTwoY + iconTwo.getHeight() - 18;
        int pressedImageWidth = buttonPressedImage.getWidth();
        for (int i = 0; i < GameCanvas.screenWidth; i += pressedImageWidth)
            g.drawImage(buttonPressedImage, i, pressedRowY, 0);
        Image iconSix = GameImages.instance.iconSix;
        int iconSixWidth = iconSix.getWidth();
        int iconSixHeight = iconSix.getHeight();
        // Places this single image 10 pixels in from the right edge, with its bottom 28 pixels
        // below the top of the pressed-button row.
        g.drawImage(iconSix, GameCanvas.screenWidth - iconSixWidth - 10, pressedRowY + 28 - iconSixHeight, 0);
        int buttonRowY = pressedRowY + buttonPressedImage.getHeight();
        int buttonImageWidth = buttonImage.getWidth();
        for (int i = 0; i < GameCanvas.screenWidth; i += buttonImageWidth)
            g.drawImage(buttonImage, i, buttonRowY, 0);
        Image iconFive = GameImages.instance.iconFive;
        int step = iconFive.getWidth() + 3;
        // These tiles sit 3 pixels apart and overlap the top of the button row by 12 pixels.
        for (int i = 0; i < GameCanvas.screenWidth; i += step)
            g.drawImage(iconFive, i, buttonRowY - 12, 0);
        Image panel = GameImages.instance.panelImage;
        int panelWidth = panel.getWidth();
        int panelX = 0;
        int panelRowY = bgHeight - 8 - panelWidth;
        // Draws exactly five panel tiles from the left edge; the row's y comes from the strip
        // height minus 8 and the tile width.
        for (int i = 0; i < 5; i++) {
            g.drawImage(panel, panelX, panelRowY, 0);
            panelX += panelWidth;
        }
        Image iconThree = GameImages.instance.iconThree;
        int wIconThree = iconThree.getWidth();
        int offsetThree = 0;
        // Places two copies right to left from the right edge, and below that three copies of
        // iconFour from the left edge plus one more just right of center.
        for (int i = 0; i < 2; i++) {
            g.drawImage(iconThree, GameCanvas.screenWidth - offsetThree - wIconThree, bgHeight - iconThree.getHeight() - 3, 0);
            offsetThree += wIconThree;
        }
        Image iconFour = GameImages.instance.iconFour;
        int wIconFour = iconFour.getWidth();
        int offsetFour = 0;
        for (int i = 0; i < 3; i++) {
            g.drawImage(iconFour, offsetFour, bgHeight - iconFour.getHeight() - 5, 0);
            offsetFour += wIconFour;
        }
        g.drawImage(iconFour, GameCanvas.centerX + 7, bgHeight - iconFour.getHeight() - 5, 0);

        targetOffset = GameCanvas.layoutHeight - 90;
        panelY = -50;
        // Field width is the screen width minus 30, clamped to 70..99. For a 240-pixel screen, 210
        // clamps to 99 and targetX = ((240 - 99) >> 1) + 20 = 90; the shift binds after the
        // subtraction.
        int width = GameCanvas.screenWidth - 30;
        if (width < 70)
            width = 70;
        if (width > 99)
            width = 99;
        targetX = (GameCanvas.screenWidth - width >> 1) + 20;
        // Screens up to 200 pixels wide override this with a fixed width of 80; for a 176-pixel
        // screen, targetX = (96 >> 1) + 10 = 58.
        if (GameCanvas.screenWidth <= 200) {
            width = 80;
            targetX = (GameCanvas.screenWidth - 80 >> 1) + 10;
        }
        accountField = new MenuItem2();
        // The three fields stack downward from layoutHeight: account sits one field height plus 15
        // above it, password 10 above it, and repeat-password 13 below it.
        accountField.y = GameCanvas.layoutHeight - fieldHeight - 15;
        accountField.width = width - 15;
        accountField.height = fieldHeight + 2;
        accountField.focused = true;
        accountField.setInputMode(3);
        // These statics are shared by every MenuItem2, so setting them here affects all field
        // instances.
        MenuItem2.midlet = SkyGardenMidlet.instance;
        MenuItem2.font = GameCanvas.font;
        passwordField = new MenuItem2();
        passwordField.y = GameCanvas.layoutHeight - 10;
        passwordField.width = width - 15;
        passwordField.height = fieldHeight + 2;
        passwordField.focused = false;
        passwordField.setInputMode(2);
        repeatPasswordField = new MenuItem2();
        repeatPasswordField.y = GameCanvas.layoutHeight + 13;
        repeatPasswordField.width = width - 15;
        repeatPasswordField.height = fieldHeight + 2;
        repeatPasswordField.focused = false;
        repeatPasswordField.setInputMode(2);
        // A stored 0 turns remembering on, matching the byte logIn writes.
        if (jb.loadByte("oncheck") == 0)
            rememberMe = true;
        else
            rememberMe = false;
        accountField.setText(jb.loadString("onac"));
        passwordField.setText(jb.loadString("onpass"));
        resetPositions();
        selectedIndex = 0;
        loginButton = new MenuItem(GameCanvas.screenWidth > 160 ? "portal.example" : "ĐN", new LoginAction(this));
        rememberButton = new MenuItem("Nhớ", new ToggleRememberAction(this));
        leftCommand = new MenuItem("Menu", new LoginMenuAction(this));
        registerButton = new MenuItem("Đăng ký", new RegisterAction(this));
        forgotButton = new MenuItem("Quên mật khẩu", new ForgotPasswordAction(this));
        // The login button starts as the center command, and the account field's own command is
        // the right command because that field has focus first.
        centerCommand = loginButton;
        rightCommand = accountField.command;
    }

    // Validates account, password and its repetition, then sends a registration request
    protected final void register() {
        // Stops with an error when any of the three fields is empty, before checking characters or
        // the match.
        if (accountField.getText().equals("") || passwordField.getText().equals("") || repeatPasswordField.getText().equals("")) {
            GameCanvas.showError("Vui lòng nhập đầy đủ thông tin");
        } else {
            char[] accountChars = accountField.getText().toCharArray();
            // Rejects the account at the first character MenuItem2.isAllowedChar refuses, and
            // returns without connecting.
            for (char accountChar : accountChars) {
                if (!MenuItem2.isAllowedChar(accountChar)) {
                    GameCanvas.showError("Tài khoản không được có ký tự đặt biệt");
                    return;
                }
            }
            if (!passwordField.getText().equals(repeatPasswordField.getText())) {
                GameCanvas.showError("Mật khẩu không chính xác");
            } else {
                // A connection is opened before the mode and the request are sent, because both
                // sends follow it.
                NetworkClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
                PacketSender.getInstance().sendClientMode(GameFlags.mode);
                PacketSender.getInstance().sendRegister(accountField.getText(), passwordField.getText());
            }
        }
    }

    /**
     * Register mode offers only the switch back to login, while normal mode offers six entries;
     * the final exit entry is appended in both cases.
     */
    protected final void showMenu() {
        Vector items = new Vector();
        if (registerMode) {
            items.addElement(new MenuItem("portal.example", new LoginModeAction(this)));
        } else {
            items.addElement(new MenuItem("Đăng ký", new RegisterModeAction(this)));
            items.addElement(new MenuItem("Quên mật khẩu", new ForgotPasswordModeAction(this)));
            items.addElement(new MenuItem("Diễn đàn", new ForumConfirmAction(this)));
            items.addElement(new MenuItem("Cập nhật phiên bản", new UpdatePageAction(this)));
            items.addElement(new MenuItem("Xóa dữ liệu", new ClearDataAction(this)));
            items.addElement(new MenuItem("Giới thiệu", new ShowTextAction(this)));
        }
        items.addElement(new MenuItem("Thoát", new UpdateNoticeAction(this)));
        GameCanvas.menu.show(items, 0);
    }

    // Sends the login request and stores or clears the remembered credentials
    protected final void logIn() {
        if (accountField.getText().length() == 0 || passwordField.getText().length() == 0) {
            GameCanvas.showError("Vui lòng nhập đầy đủ thông tin");
        } else {
            // Shows an info message before connecting.
            GameCanvas.showInfo("Thế giới hack crack www.portal.example");
            NetworkClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
            PacketSender.getInstance().sendClientMode(GameFlags.mode);
            PacketSender.getInstance().sendLogin(accountField.getText(), passwordField.getText(), SkyGardenMidlet.version);
            // The credentials are written after the request is sent; when remembering is off,
            // empty strings overwrite any saved account and password.
            if (rememberMe) {
                jb.saveByte("oncheck", 0);
                jb.saveString("onac", accountField.getText());
                jb.saveString("onpass", passwordField.getText());
            } else {
                jb.saveByte("oncheck", 1);
                jb.saveString("onac", "");
                jb.saveString("onpass", "");
            }
        }
    }

    public final void update() {
        if (accountField.x != targetX) {
            // Halves the gap to targetX each frame, and the +1 rounds the arithmetic shift up. For
            // example, x = -90 with target 90 moves to 0, then to 45. The password field omits the
            // +1, so it can settle one pixel away.
            accountField.x += targetX - accountField.x + 1 >> 1;
        }
        if (passwordField.x != targetX) {
            passwordField.x += targetX - passwordField.x >> 1;
        }
        if (repeatPasswordField.x != targetX) {
            repeatPasswordField.x += targetX - repeatPasswordField.x + 1 >> 1;
        }
        accountField.update();
        passwordField.update();
        // The repeat-password field is only updated while it is visible in register mode.
        if (registerMode) {
            repeatPasswordField.update();
        }
        if (targetOffset != panelY) {
            panelY += targetOffset - panelY >> 1;
        }
        // The center command is chosen by priority: forgot mode first, then register mode, then
        // the remember row, and the login button otherwise.
        if (forgotMode) {
            centerCommand = forgotButton;
        } else if (registerMode) {
            centerCommand = registerButton;
        } else if (selectedIndex == 2) {
            centerCommand = rememberButton;
            if (rememberMe) {
                // The label names the opposite of the current state, so it reads as the action a
                // press would take.
                rememberButton.label = "Không";
            } else {
                rememberButton.label = "Nhớ";
            }
        } else {
            centerCommand = loginButton;
        }

        // Damped bounce. From offset -40 and velocity 0, the offset goes -40, -38, -34, -28, -20,
        // -10, 2; the overshoot then reverses direction and cuts velocity from 14 to 10. Once a
        // cut drives velocity below zero, this block stops running and the logo stays put.
        if (bobVelocity >= 0) {
            bobOffset += bobDirection * bobVelocity;
            bobVelocity += bobDirection << 1;
            if (bobVelocity <= 0) {
                bobDirection = -bobDirection;
            }
            if (bobOffset > 0) {
                bobDirection = -bobDirection;
                bobVelocity -= 4;
            }
        }

        for (int i = 0; i < 7; i++) {
            Position flake = snowflakes[i];
            // Each sprite drifts left by h + 1 pixels per frame; past x = -50 it re-enters 20
            // pixels beyond the right edge at a new random height and speed.
            flake.x -= flake.h + 1;
            if (flake.x < -50) {
                flake.x = GameCanvas.screenWidth + 20;
                flake.y = jb.randomInt(GameCanvas.layoutHeight) + 20;
                flake.h = Math.abs(jb.randomInt(2)) % 2;
            }
        }
    }

    public final void render(Graphics g) {
        g.setColor(8108535);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        // Anchors the prebuilt strip to the screen bottom, above GameCanvas.bottomInset.
        g.drawImage(background, 0, GameCanvas.screenHeight - background.getHeight() - GameCanvas.bottomInset, 0);
        for (int i = 0; i < 7; i++) {
            Position flake = snowflakes[i];
            // Anchor 3 centers each sprite on its position, and h selects its frame.
            g.drawImage(GameImages.instance.skyFrames[flake.h], flake.x, flake.y, 3);
        }
        int boxX = accountField.x - 68;
        if (GameCanvas.screenWidth <= 200) {
            boxX = accountField.x - 48;
        }
        // The box is centered, with equal margins of boxX on both sides.
        int boxWidth = GameCanvas.screenWidth - (boxX << 1);
        TabbedFrame.drawRoundBox(g, boxX, targetOffset + 40, boxWidth, 100);
        Image logoImage = GameImages.instance.logoImage;
        g.setColor(16777215);
        // Two one-pixel lines, a quarter of the logo width either side of center, run from the top
        // down to 5 pixels above the bouncing logo.
        g.fillRect(GameCanvas.centerX - logoImage.getWidth() / 4, 0, 1, panelY + bobOffset - 5);
        g.fillRect(GameCanvas.centerX + logoImage.getWidth() / 4, 0, 1, panelY + bobOffset - 5);
        TabbedFrame.drawLogo(g, GameCanvas.centerX, panelY + bobOffset);
        // The 12-pixel shift stays in each field's x, so the label positions below and the next
        // update both start from the shifted value.
        accountField.x += 12;
        passwordField.x += 12;
        repeatPasswordField.x += 12;
        accountField.draw(g);
        // Forgot mode shows only the account field, and register mode adds the repeat-password
        // field.
        if (!forgotMode) {
            passwordField.draw(g);
        }
        if (registerMode) {
            repeatPasswordField.draw(g);
        }
        // Restores a full-screen clip so the labels outside the field boxes are drawn.
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        int labelOffset;
        // Wide screens get full labels and a 10-pixel checkbox shift; narrow ones get short labels
        // and no shift, matching the offset updateSelection uses for its hit test.
        if (GameCanvas.screenWidth > 200) {
            TextRenderer.drawText(g, "Tài khoản", accountField.x - 75, accountField.y + 1, 1660267, 0);
            if (!forgotMode) {
                TextRenderer.drawText(g, "Mật khẩu", passwordField.x - 72, passwordField.y + 1, 1660267, 0);
            }
            if (registerMode) {
                TextRenderer.drawText(g, "Nhập lại", repeatPasswordField.x - 72, repeatPasswordField.y - 3, 1660267, 0);
                TextRenderer.drawText(g, "Mật khẩu", repeatPasswordField.x - 72, repeatPasswordField.y + 11, 1660267, 0);
            }
            labelOffset = 10;
        } else {
            TextRenderer.drawText(g, "TK:", accountField.x - 35, accountField.y + 1, 1660267, 0);
            if (!forgotMode) {
                TextRenderer.drawText(g, "MK:", passwordField.x - 35, passwordField.y + 1, 1660267, 0);
            }
            if (registerMode) {
                TextRenderer.drawText(g, "NL", repeatPasswordField.x - 35, repeatPasswordField.y - 3, 1660267, 0);
                TextRenderer.drawText(g, "MK", repeatPasswordField.x - 35, repeatPasswordField.y + 11, 1660267, 0);
            }
            labelOffset = 0;
        }
        if (!registerMode && !forgotMode) {
            // The checkbox image holds 12-pixel rows: row 0 is the plain box, row 12 is shown
            // while the row is selected, and row 24 is a check drawn on top when remembering is
            // on.
            g.drawRegion(GameImages.instance.checkboxImage, 0, (selectedIndex == 2 ? 1 : 0) * 12, 12, 12, 0, accountField.x - 30 + labelOffset, repeatPasswordField.y + 3, 20);
            if (rememberMe) {
                g.drawRegion(GameImages.instance.checkboxImage, 0, 24, 12, 12, 0, accountField.x - 30 + labelOffset, repeatPasswordField.y + 3, 20);
            }
            TextRenderer.drawText(g, "Hack - Crack", accountField.x - 17 + labelOffset, repeatPasswordField.y + 2, 1660267, 0);
            TextRenderer.drawText(g, hotline, boxX + 5, repeatPasswordField.y + 20, 1660267, 0);
        }
        String versionText = SkyGardenMidlet.version;
        int versionWidth = TextRenderer.smallFont.measureWidth(versionText);
        // The version text is drawn right-anchored near the top-right corner in the small font.
        TextRenderer.drawTextRight(g, versionText, GameCanvas.screenWidth - versionWidth + 20, 2, 16777215, 24);
        super.render(g);
    }

    public final void updateSelection() {
        // A tap inside the 93×12 remember area toggles it only if that row is already selected
        // outside register mode, and otherwise selects it. A tap anywhere else selects the
        // password row; neither tap changes field focus.
        if (GameCanvas.pointerDown) {
            int offset = 0;
            if (GameCanvas.screenWidth > 200) {
                offset = 10;
            }
            if (GameCanvas.isPointerIn(targetX - 30 + offset, GameCanvas.layoutHeight + 31, 93, 12)) {
                if (!registerMode && selectedIndex == 2) {
                    rememberButton.action.execute();
                } else {
                    selectedIndex = 2;
                }
            } else {
                selectedIndex = 1;
            }
        }
        // Keys 2 and 8 step the selection back and forward, wrapping through 0..2.
        if (GameCanvas.keys[2]) {
            selectedIndex--;
            if (selectedIndex < 0) {
                selectedIndex = 2;
            }
        } else if (GameCanvas.keys[8]) {
            selectedIndex++;
            if (selectedIndex > 2) {
                selectedIndex = 0;
            }
        }
        // Focus and the right command are only reassigned after a key press. In normal mode, row 2
        // leaves every field unfocused and keeps the previous right command.
        if (GameCanvas.keys[2] || GameCanvas.keys[8]) {
            GameCanvas.consumeKey();
            if (selectedIndex == 1) {
                accountField.focused = false;
                passwordField.focused = true;
                repeatPasswordField.focused = false;
                rightCommand = passwordField.command;
            } else if (selectedIndex == 0) {
                accountField.focused = true;
                passwordField.focused = false;
                repeatPasswordField.focused = false;
                rightCommand = accountField.command;
            } else {
                accountField.focused = false;
                passwordField.focused = false;
                if (registerMode) {
                    repeatPasswordField.focused = true;
                    rightCommand = repeatPasswordField.command;
                }
            }
        }
        super.updateSelection();
    }

    public final void onKey(int code) {
        // Routes the key to the first focused field, trying account, then password, then
        // repeat-password, and the repeat field only in register mode.
        if (accountField.focused) {
            accountField.handleKey(code);
        } else if (passwordField.focused) {
            passwordField.handleKey(code);
        } else if (registerMode && repeatPasswordField.focused) {
            repeatPasswordField.handleKey(code);
        }
        super.onKey(code);
    }

    public final void resetPositions() {
        accountField.x = -targetX;
        passwordField.x = -targetX;
        repeatPasswordField.x = -targetX;
    }

    /**
     * The SMS body is the command followed by a space and the account name; the two actions are
     * run on send success and on send failure.
     */
    public final void sendRegisterSms(String command, String number) {
        SkyGardenMidlet.sendSMS(command + " " + accountField.getText(), number, new MessageSendOkRetryAction(this), new MessageSendFailRetryAction(this));
    }

    /**
     * This body also appends the password after a second space.
     */
    public final void sendChangePasswordSms(String command, String number) {
        SkyGardenMidlet.sendSMS(command + " " + accountField.getText() + " " + passwordField.getText(), number, new MessageSendOkAction(this), new MessageSendFailAction(this));
    }

    /**
     * Only the account must be filled in; the request goes out after the connection is opened and
     * the client mode is sent, with no further check.
     */
    static void checkAccountAndConnect(LoginScreen screen) {
        if (screen.accountField.getText().equals("")) {
            GameCanvas.showError("Vui lòng nhập đầy đủ thông tin");
        } else {
            NetworkClient.getInstance().connect(SkyGardenMidlet.IP, SkyGardenMidlet.PORT);
            PacketSender.getInstance().sendClientMode(GameFlags.mode);
            PacketSender.getInstance().sendForgotPassword();
        }
    }

    /**
     * Gives code outside the instance read access to the private hotline text.
     */
    static String getHotline(LoginScreen screen) {
        return screen.hotline;
    }
}
