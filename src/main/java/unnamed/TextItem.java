/*
 * List item that draws its text wrapped to the item width less 4 px; label and caption are not
 * read when drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextItem extends ListItem {
    public String text;
    public String label;
    public String caption;

    public final void drawLabel(Graphics graphics, int x, int y, int width, int height) {
        String[] wrappedLines = TextRenderer.wrapper.wrap(this.text, width - 4);
        int textStartY = y + 18;
        // A single line is drawn at y+18; wrapped text starts at y+11 and moves 15 px per line,
        // e.g. three lines at y+11, y+26 and y+41.
        if (wrappedLines.length >= 2) {
            textStartY -= 7;
            String[] lines = wrappedLines;
            int lineCount = wrappedLines.length;

            for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                String line = lines[lineIndex];
                TextRenderer.drawText(graphics, line, x + 2, textStartY, 11141130, 16777215, 6);
                textStartY += 15;
            }
        } else {
            TextRenderer.drawText(graphics, this.text, x + 2, textStartY, 11141130, 16777215, 6);
        }
    }
}
