/*
 * Holds shared font renderers and static text helpers: wrap splits text at newlines, then packs
 * words into lines by measured width, and drawText adjusts the anchor bits before drawing. The
 * shadow variant draws the same text twice, one pixel apart. Several static fields name the same
 * small plain font, and many methods only forward to width or drawText under other names.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Wraps an lcdui Font: measures, wraps and draws text, optionally with a one-pixel shadow.
 */
public final class TextRenderer {
    /**
     * The default renderer, system face, plain, small; the static wrap and drawText measure and
     * draw with this one whatever instance or other font field a caller holds.
     */
    public static TextRenderer font = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
    /**
     * All four name the one object held in font, so setting lcdFont on any of them changes what
     * every one of them measures and draws.
     */
    public static TextRenderer defaultFont = font, smallFont = font, symbolFont = font, wrapper = font;
    public static TextRenderer boldFont = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
    public static TextRenderer largeFont = new TextRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    public Font lcdFont;

    public TextRenderer(Font lcdFont) {
        this.lcdFont = lcdFont;
    }

    public final int width(String s) {
        return lcdFont.stringWidth(s);
    }

    /**
     * These three all give the same result as width.
     */
    public final int getWidth(String s) { return width(s); }
    public final int stringWidth(String s) { return width(s); }
    public final int measureWidth(String s) { return width(s); }

    /** Breaks text into lines no wider than maxWidth, at newlines and at spaces where it can (also called through an instance). */
    public static String[] wrap(String text, int maxWidth) {
        Vector lines = new Vector();
        String[] paragraphs = split(text, "\n");
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String[] words = split(paragraphs[p], " ");
            for (int i = 0; i < words.length; i++) {
                String next = line.length() == 0 ? words[i] : line + " " + words[i];
                // Measures with the shared font, not this instance's; the empty-line test keeps a
                // word wider than maxWidth on a line of its own. Example: for "aa bbbbbbbbbb" with
                // maxWidth narrower than the second word, "aa" is pushed, then "bbbbbbbbbb" stands
                // alone as an over-wide line.
                if (font.width(next) <= maxWidth || line.length() == 0) {
                    line = next;
                } else {
                    lines.addElement(line);
                    line = words[i];
                }
            }
            // Each paragraph adds its last line even when empty, so "a\n\nb" gives "a", "" and
            // "b", and empty text gives one empty line.
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public static String[] split(String text, String separator) {
        Vector parts = new Vector();
        int start = 0, pos;
        // Plain substring matching with no pattern rules; consecutive separators give empty parts
        // and a trailing one gives a final empty part, so "a,,b," split at "," gives a, "", b, "".
        // The separator must not be empty, since start would not move past pos.
        while ((pos = text.indexOf(separator, start)) != -1) {
            parts.addElement(text.substring(start, pos));
            start = pos + separator.length();
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /** Draws with Graphics anchor bits; VCENTER (2), which drawString refuses, is turned into TOP here. */
    public static void drawText(Graphics g, String text, int x, int y, int color, int anchor) {
        // A null text draws nothing.
        if (text == null) return;
        g.setFont(font.lcdFont);
        if ((anchor & Graphics.VCENTER) != 0) {
            // Moving y up by half the font height and anchoring at TOP puts the text's middle at
            // y; with height 14 and y 100 the top is drawn at 93.
            y -= font.lcdFont.getHeight() / 2;
            anchor = anchor & ~Graphics.VCENTER | Graphics.TOP;
        }
        // drawString rejects a horizontal bit with no vertical one, so each missing group gets TOP
        // or LEFT here.
        if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) anchor |= Graphics.TOP;
        if ((anchor & (Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER)) == 0) anchor |= Graphics.LEFT;
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }

    public static void drawText(Graphics g, String text, int x, int y, int color, int shadowColor, int anchor) {
        // The shadow is drawn first, one pixel right and down, so the main text paints over it.
        drawText(g, text, x + 1, y + 1, shadowColor, anchor);
        drawText(g, text, x, y, color, anchor);
    }

    /**
     * The alignment words in these names force nothing: the anchor argument alone decides
     * placement, and drawTextShadow always uses a white shadow.
     */
    public static void drawString(Graphics g, String text, int x, int y, int color, int anchor) { drawText(g, text, x, y, color, anchor); }
    public static void drawString(Graphics g, String text, int x, int y, int color, int shadowColor, int anchor) { drawText(g, text, x, y, color, shadowColor, anchor); }
    public static void drawStringAt(Graphics g, String text, int x, int y, int color, int anchor) { drawText(g, text, x, y, color, anchor); }
    public static void drawTextCentered(Graphics g, String text, int x, int y, int color, int anchor) { drawText(g, text, x, y, color, anchor); }
    public static void drawTextRight(Graphics g, String text, int x, int y, int color, int anchor) { drawText(g, text, x, y, color, anchor); }
    public static void drawTextShadow(Graphics g, String text, int x, int y, int color, int anchor) { drawText(g, text, x, y, color, 0xFFFFFF, anchor); }
}
