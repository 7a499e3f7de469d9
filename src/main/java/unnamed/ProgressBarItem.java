/*
 * List slot that shows a goal's progress as "current / target" beside a goal image, with a label
 * wrapped into the remaining width. setValue takes the target count out of a value string whose
 * layout depends on kind, and drawLabel compares currentValue with it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ProgressBarItem extends ItemSlot {
    public int currentValue;
    public String label;

    public final void setValue(String valueString) {
        String[] parts;

        // Kinds 1, 3 and 4 take the target from the second comma field, and kind 2 from the third,
        // e.g. "7,2,15" gives 15; kinds 5 to 7 parse the whole string. Leading fields are parsed
        // and discarded, so a non-numeric one still throws NumberFormatException; any other kind
        // leaves count unchanged.
        switch (kind) {
            case 1:
            case 3:
            case 4:
                Integer.parseInt((parts = TextRenderer.split(valueString, ","))[0]);
                count = Integer.parseInt(parts[1]);
                return;
            case 2:
                Integer.parseInt((parts = TextRenderer.split(valueString, ","))[0]);
                Integer.parseInt(parts[1]);
                count = Integer.parseInt(parts[2]);
                break;
            case 5:
            case 6:
            case 7:
                count = Integer.parseInt(valueString);
        }
    }

    public final void drawIcon(Graphics graphics, int x, int y) {
    }

    public final void drawLabel(Graphics graphics, int x, int y, int width, int height) {
        int textStartY = y + 18;
        Image goalImage = GameImages.instance.goalImage;
        graphics.drawImage(goalImage, x + 5, textStartY, 6);
        // Once the goal is reached an icon is drawn and currentValue is clamped, so 12 of 10 shows
        // as "10 / 10".
        if (this.currentValue >= this.count) {
            GameImages.instance.drawFish(graphics, 1, x + 8, y + 10, 0);
            this.currentValue = this.count;
        }

        String progressText = new StringBuffer().append(this.currentValue).append(" / ").append(this.count).toString();
        TextRenderer.drawText(graphics, progressText, x + width - 5, textStartY - 10, 65280, 0, 8);
        // The label gets the width left after the progress text, the goal image and 20 px of
        // margins.
        int labelMaxWidth = width - TextRenderer.font.stringWidth(progressText) - 20 - goalImage.getWidth();
        String[] wrappedLines;

        // A single line is drawn at y+18; wrapped text starts 7 px higher and steps 15 px per
        // line, so two lines land at y+11 and y+26.
        if ((wrappedLines = TextRenderer.wrapper.wrap(label, labelMaxWidth)).length >= 2) {
            textStartY -= 7;
            String[] lines = wrappedLines;
            int lineCount = wrappedLines.length;

            for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                String line = lines[lineIndex];
                TextRenderer.drawText(graphics, line, x + 10 + goalImage.getWidth(), textStartY, 11141130, 16777215, 6);
                textStartY += 15;
            }
        } else {
            TextRenderer.drawText(graphics, label, x + 10 + goalImage.getWidth(), textStartY, 11141130, 16777215, 6);
        }
    }

    public final void drawCard(Graphics graphics, int x, int y) {
    }
}
