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

	public void setSelected(boolean paramBoolean) {
		this.selected = paramBoolean;
	}

	public void drawOverlay(Graphics paramGraphics, int paramInt1, int paramInt2) {
	}

	public void drawIcon(Graphics paramGraphics, int paramInt1, int paramInt2) {
	}

	public void drawLabel(Graphics paramGraphics, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
		// Text is wrapped to the slot width less 4, leaving 2 pixels of margin on each side.
		String[] arrayOfString = TextRenderer.wrapper.wrap(this.name, paramInt3 - 4);
		paramInt2 += 18;
		// Two or more lines start 7 pixels higher and step down 15 per line; a single line stays
		// at y plus 18.
		if (arrayOfString.length >= 2) {
			paramInt2 -= 7;
			for (String str : arrayOfString) {
				TextRenderer.drawString(paramGraphics, str, paramInt1 + 2, paramInt2, 3801118, 6);
				paramInt2 += 15;
			}
		} else {
			TextRenderer.drawString(paramGraphics, this.name, paramInt1 + 2, paramInt2, 3801118, 6);
		}
	}

	public void drawCard(Graphics paramGraphics, int paramInt1, int paramInt2) {
		int i = 120;
		int j = 50;
		int k = 0;
		// Card is 120 by 50. If it would pass 20 pixels above the bottom edge it is moved up and
		// shifted 32 right.
		if (paramInt2 + j > main.GameCanvas.screenHeight - 20) {
			paramInt2 -= paramInt2 + j - (main.GameCanvas.screenHeight - 20);
			paramInt1 += 32;
			k = 1;
		}
		// Clamped to the right edge; when the card was already moved up, the 32 pixel shift is
		// taken back.
		if (paramInt1 + i > main.GameCanvas.screenWidth) {
			paramInt1 -= paramInt1 + i - main.GameCanvas.screenWidth;
			if (k != 0)
				paramInt1 -= 32;
		}
		ChatPanel.drawRoundBox(paramGraphics, paramInt1, paramInt2, i, j);
		paramInt2 += 5;
		// Name is centred on the card's middle, 60 pixels in from its left edge.
		TextRenderer.drawString(paramGraphics, this.name,
				paramInt1 + 60 - TextRenderer.font.stringWidth(this.name) / 2, paramInt2, 16725256, 4);
		paramInt2 += 15;
		HudPanel.getInstance();
		TextRenderer.drawText(paramGraphics, "Số lượng " + this.count, paramInt1 + 5, paramInt2, 1660267, 4);
	}
}
