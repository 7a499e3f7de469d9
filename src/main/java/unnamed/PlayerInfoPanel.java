/*
 * Modal panel that shows a player's name, level, gold, xu and experience over the screen that was
 * showing when it opened. open records that screen and sets the close command. update and draw
 * call the recorded screen first. close resets the garden view mode, hides the side panel and
 * restores the recorded screen. The layout depends on whether the screen is wider than 160 pixels.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlayerInfoPanel extends GameScreen {
	private static PlayerInfoPanel instance;
	/**
	 * Set from the screen width minus 30 and kept between 70 and 99, or set to 80 on screens 128
	 * wide or less. A width of 176 gives 146, which is capped to 99.
	 */
	private int infoHeight;
	private ShopItem player;
	private MenuItem closeButton;
	/**
	 * Null until open runs, so draw, update and close must follow open.
	 */
	private GameScreen previousPanel;
	public boolean premium;

	public static PlayerInfoPanel getInstance() {
		if (instance == null)
			instance = new PlayerInfoPanel();
		return instance;
	}

	public final void open(ShopItem shownPlayer) {
		this.previousPanel = main.GameCanvas.currentScreen;
		this.rightCommand = this.closeButton;
		this.player = shownPlayer;
		super.onShow();
	}

	public final void close() {
		if (GardenScreen.getInstance().viewMode != -1)
			GardenScreen.getInstance().viewMode = -1;
		this.leftCommand = null;
		this.rightCommand = null;
		this.centerCommand = null;
		main.GameCanvas.sidePanel.hide();
		this.previousPanel.onShow();
	}

	public PlayerInfoPanel() {
		// Wide screens centre a sidebar-wide box 160 high; on a 320-high screen it sits at y 80.
		// Narrow screens use the full width from the origin.
		if (main.GameCanvas.screenWidth > 160) {
			this.width = main.GameCanvas.sidebarWidth;
			this.height = 160;
			this.x = ((main.GameCanvas.screenWidth - this.width) / 2);
			this.y = ((main.GameCanvas.screenHeight - this.height) / 2);
		} else {
			this.width = main.GameCanvas.screenWidth;
			this.height = 160;
			this.x = 0;
			this.y = 0;
		}
		this.infoHeight = (main.GameCanvas.screenWidth - 30);
		if (this.infoHeight < 70)
			this.infoHeight = 70;
		if (this.infoHeight > 99)
			this.infoHeight = 99;
		if (main.GameCanvas.screenWidth <= 128)
			this.infoHeight = 80;
		this.closeButton = new MenuItem("Đóng", new ClosePanelFromOwnerAction(this));
	}

	public final void update() {
		this.previousPanel.update();
	}

	public final void draw(Graphics gfx) {
		this.previousPanel.draw(gfx);
		gfx.translate(-gfx.getTranslateX(), -gfx.getTranslateY());
		// Clipping to the box keeps text inside it. The border is one pixel smaller so that it
		// fits within the clip.
		gfx.setClip(this.x, this.y, this.width, this.height);
		TabbedFrame.drawRoundBox(gfx, this.x, this.y, this.width - 1, this.height - 1);
		// Rows step 20 pixels from the title. The wide layout starts 10 below the top with text 40
		// in, so the name sits at y+30 and experience at y+130. The narrow layout starts at the
		// top with text 22 in and uses a shorter experience label.
		if (main.GameCanvas.screenWidth > 160) {
			int textY = this.y + 10;
			int textX = this.x + 40;
			TextRenderer.drawString(gfx, "Thông tin", this.x + this.width / 2, textY, 16711680, 0, 1);
			this.player.drawItem(gfx, this.x + 20, textY + 30);
			TextRenderer.drawString(gfx, new StringBuffer().append("Tên: ").append(this.player.name).toString(),
					textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, new StringBuffer().append("Cấp độ: ").append(this.player.getLevel())
					.toString(), textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, "Giới tính: Nam", textX, textY += 20, 11141130, 16777215, 4);
			// amounts[0] is shown as Gold and amounts[1] as Xu.
			TextRenderer.drawString(gfx, new StringBuffer().append("Gold: ")
					.append(this.player.amounts[0]).toString(), textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, new StringBuffer().append("Xu: ")
					.append(this.player.amounts[1]).toString(), textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx,
					new StringBuffer().append("Kinh nghiệm: ").append(this.player.exp).toString(), textX, textY += 20,
					11141130, 16777215, 4);
		} else {
			int textY = this.y;
			int textX = this.x + 22;
			TextRenderer.drawString(gfx, "Thông tin", this.x + this.width / 2, textY, 16711680, 0, 1);
			this.player.drawItem(gfx, this.x, textY + 30);
			TextRenderer.drawString(gfx, new StringBuffer().append("Tên: ").append(this.player.name).toString(),
					textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, new StringBuffer().append("Cấp độ: ").append(this.player.getLevel())
					.toString(), textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, "Giới tính: Nam", textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, new StringBuffer().append("Gold: ")
					.append(this.player.amounts[0]).toString(), textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, new StringBuffer().append("Xu: ")
					.append(this.player.amounts[1]).toString(), textX, textY += 20, 11141130, 16777215, 4);
			TextRenderer.drawString(gfx, new StringBuffer().append("KN : ").append(this.player.exp)
					.toString(), textX, textY += 20, 11141130, 16777215, 4);
		}
		// Drawn last so the commands appear above the panel.
		super.draw(gfx);
	}
}
