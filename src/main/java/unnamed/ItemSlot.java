/*
 * Base for the slots in item grids. It holds selection, a frame counter used for blinking, size,
 * count and kind. The overlay and icon hooks draw nothing here and are overridden by subclasses.
 * drawLabel writes the wrapped name, and drawCard shows a 120 by 50 box with the name and count,
 * kept on screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ItemSlot extends ItemBase {
	protected int frame = 0;

	protected boolean selected = false;

	public boolean animating;

	public int width;

	public int height;

	public int count;

	public byte kind;

	public void setSelected(boolean isSelected) {
		this.selected = isSelected;
	}

	public void drawOverlay(Graphics gfx, int drawX, int drawY) {
	}

	public void drawIcon(Graphics gfx, int iconX, int iconY) {
	}

	/**
	 * Names that wrap to two or more lines start 7 pixels higher and step 15 down, so from labelY
	 * 0 the lines sit at 11 and 26.
	 */
	public void drawLabel(Graphics gfx, int labelX, int labelY, int labelWidth, int labelHeight) {
		String[] nameLines = TextRenderer.wrapper.wrap(this.name, labelWidth - 4);
		labelY += 18;
		if (nameLines.length >= 2) {
			labelY -= 7;
			for (String nameLine : nameLines) {
				TextRenderer.drawString(gfx, nameLine, labelX + 2, labelY, 3801118, 6);
				labelY += 15;
			}
		} else {
			TextRenderer.drawString(gfx, this.name, labelX + 2, labelY, 3801118, 6);
		}
	}

	public void drawCard(Graphics gfx, int cardX, int cardY) {
		int cardWidth = 120;
		int cardHeight = 50;
		int movedUp = 0;
		// A card that would end within 20 pixels of the bottom is lifted to end there and shifted
		// 32 right; on a 320-high screen, y 280 becomes 250. If it then passes the right edge, it
		// is pulled back in and, when lifted, moved 32 further left.
		if (cardY + cardHeight > main.GameCanvas.screenHeight - 20) {
			cardY -= cardY + cardHeight - (main.GameCanvas.screenHeight - 20);
			cardX += 32;
			movedUp = 1;
		}
		if (cardX + cardWidth > main.GameCanvas.screenWidth) {
			cardX -= cardX + cardWidth - main.GameCanvas.screenWidth;
			if (movedUp != 0)
				cardX -= 32;
		}
		TabbedFrame.drawRoundBox(gfx, cardX, cardY, cardWidth, cardHeight);
		cardY += 5;
		TextRenderer.drawString(gfx, this.name,
				cardX + 60 - TextRenderer.font.stringWidth(this.name) / 2, cardY, 16725256, 4);
		cardY += 15;
		HudPanel.getInstance();
		TextRenderer.drawText(gfx, "Số lượng " + this.count, cardX + 5, cardY, 1660267, 4);
	}
}
