/*
 * Single-line text input drawn as a white box that scrolls its text to keep the caret in view. The
 * owner forwards typed key codes to handleKey, calls update each frame to drive the caret blink
 * and draw to paint it; the mode filters what may be typed and whether the text shows as stars.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.SkyGardenMidlet;

/**
 * One-line text field. Typed characters come in through handleKey as key codes; its command
 * ("Xóa") deletes the character before the caret. Modes: 0 text, 1 digits, 2 password shown as
 * '*', 3 account (letters and digits).
 */
public class MenuItem2 implements Action {
    public static SkyGardenMidlet midlet;
    public static TextRenderer font = TextRenderer.font;
    public int x, y, width, height;
    public boolean focused;
    public boolean editable = true;
    public String text = "";
    /**
     * caret is the insert position within text; blinkTimer counts update calls.
     */
    public int caret, blinkTimer, order;
    /**
     * Soft-key command that runs execute on this field, deleting one character.
     */
    public MenuItem command = new MenuItem("Xóa", this);
    private int mode;
    /**
     * Most characters the text may hold; 30 unless setLimit changes it.
     */
    private int limit = 30;

    public final void setInputMode(int mode) { this.mode = mode; }
    public final void setMode(int mode) { setInputMode(mode); }
    public final void setColumns(int mode) { setInputMode(mode); }
    public final void setValue(int mode) { setInputMode(mode); }

    public final void setLimit(int limit) { this.limit = limit; }

    public final String getText() { return text; }

    public final void setText(String text) {
        this.text = text == null ? "" : text;
        // After setting text the caret sits at its end.
        caret = this.text.length();
    }

    public final void setValue(String text) { setText(text); }
    public final void setLabel(String text) { setText(text); }
    public final void select(String text) { setText(text); }

    public static boolean isAllowedChar(char c) {
        return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9';
    }

    /** Deletes the character before the caret (the field's command). */
    public final void execute() {
        // The caret is clamped because text is public and may have been shortened directly.
        caret = Math.min(caret, text.length());
        if (caret > 0) {
            text = text.substring(0, caret - 1) + text.substring(caret);
            caret--;
        }
    }

    public final void handleKey(int code) {
        if (!editable) return;
        // Codes -8 and 8 delete; others are inserted only if printable (32 or more, not 127),
        // below the limit, a digit in mode 1, or a letter or digit in mode 3.
        if (code == -8 || code == 8) {
            execute();
        } else if (code >= 32 && code != 127 && text.length() < limit
                && (mode != 1 || code >= '0' && code <= '9') && (mode != 3 || isAllowedChar((char) code))) {
            caret = Math.min(caret, text.length());
            text = text.substring(0, caret) + (char) code + text.substring(caret);
            caret++;
            // Restarting the blink shows the caret at once after typing.
            blinkTimer = 0;
        }
    }

    public final void update() { blinkTimer++; }
    public final void animate() { update(); }

    public final void draw(Graphics g) {
        // The caller's clip is saved here and restored at the end.
        int savedClipX = g.getClipX(), savedClipY = g.getClipY(), savedClipWidth = g.getClipWidth(), savedClipHeight = g.getClipHeight();
        g.setClip(x, y, width + 1, height + 1);
        g.setColor(0xFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? 0xE24B14 : 0x0E6498);
        g.drawRect(x, y, width, height);
        String shown = text;
        if (mode == 2) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < text.length(); i++) stars.append('*');
            shown = stars.toString();
        }
        int caretX = Math.min(caret, shown.length());
        // Shifts text left so the caret stays inside: width 100 and 120 px before the caret give a
        // shift of 28.
        int shift = Math.max(0, font.width(shown.substring(0, caretX)) - (width - 8));
        g.clipRect(x + 2, y, width - 3, height);
        TextRenderer.drawText(g, shown, x + 3 - shift, y + height / 2, 0, Graphics.LEFT | Graphics.VCENTER);
        // The caret shows for 5 frames, then hides for 5.
        if (focused && (blinkTimer / 5 & 1) == 0) {
            int caretPos = x + 3 - shift + font.width(shown.substring(0, caretX));
            g.setColor(0);
            g.drawLine(caretPos, y + 3, caretPos, y + height - 3);
        }
        g.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
    }

    public final void paint(Graphics g) { draw(g); }
}
