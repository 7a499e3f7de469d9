/*
 * Draws a centered panel with a title tab. The panel is used either with a column of numbered side
 * tabs (paintTabs) or as a chat window with a row of overlapping tabs and a bouncing text line
 * (drawChatList). One shared instance holds the layout: setup fixes size and position and resets
 * the selection, updateSelection changes the title and slides the tab window so the selected tab
 * stays visible, and both paint methods read that state on every frame. The static helpers draw
 * rounded boxes, sprite-cornered frames, a slider, a bottom soft-key bar and buttons, sharing one
 * corner sprite sheet and one pattern image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

public final class TabbedFrame
{
    private static TabbedFrame instance;
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Width of one chat tab: the title text width plus 10, never below 40; updateSelection only
     * ever widens it.
     */
    private int textWidth;
    /**
     * Index of the first tab shown by drawChatList.
     */
    private int scrollOffset = 0;
    /**
     * Number of tabs that fit; each tab starts 10 px after the previous one, so this is (width -
     * textWidth) / 10.
     */
    private int maxVisible;
    private int itemCount;
    private String text;
    public int selectedIndex;
    private static Image patternImage = ImageLoader.loadImage(48);
    /**
     * Bounce step per paint in pixels: -1 moves the chat text left, 1 moves it right, and 0 means
     * the text fits and stays still.
     */
    private int scrollDir = -1;
    /**
     * Current text offset; while bouncing it runs from 0 down to minus the overflow limit and
     * back.
     */
    private int scrollPos = 0;
    /**
     * Corner sprite sheet drawn into 8-pixel corner slots, four frames per corner group in the
     * order top-left, top-right, bottom-left, bottom-right, as the frame helpers index it.
     */
    private static SpriteAnimation tileSprite = new SpriteAnimation(GameImages.instance.grassImage, 8, 8);
    /**
     * Only entries 0 and 2 are read, as the slider's outer and inner fill colors.
     */
    private static int[] colors={0xe24b14,0xfb8d34,0xfb8d34,0xe24b14,0xfed900,0x6b7600};

    /**
     * Created on the first call and shared afterwards, so layout set by setup persists for later
     * callers.
     */
    public static TabbedFrame getInstance()
    {
        if(instance==null) {
            instance = new TabbedFrame();
        }
        return instance;
    }
    /**
     * Draws signImage twice: unchanged at x - width - 5 on the left, and turned by transform 3
     * (Sprite.TRANS_ROT180) at x + height + width on the right.
     */
    public static void drawScrollArrows(Graphics g,int x, int y, int height, int width)
    {
    	Image img = GameImages.instance.signImage;
    	g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0,x-width-5 , y, Graphics.TOP|Graphics.LEFT);
    	g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 3,x+height+width , y, Graphics.TOP|Graphics.LEFT);
    }

    /**
     * Fills a bar of fixed 36 px height; the last argument is not read.
     */
    public  static void drawRowHighlight(Graphics g, int barX, int barTop, int barWidth, int unusedHeight) {
        g.setColor(0xd9e1f1);
        g.fillRect(barX, barTop, barWidth, 36);
    }

    /**
     * Example: a width of 200 and a title 50 px wide give textWidth 60 and maxVisible (200 - 60) /
     * 10 = 14. The panel is centered on the canvas center, and selection and scroll restart at 0.
     */
    public final void setup(String text, String hintText, int width, int height, int itemCount)
    {
        this.text = text;
        this.width = width;
        this.height = height;
        this.itemCount = itemCount;
        this.textWidth = TextRenderer.font.getWidth(text) + 10;
        if (this.textWidth < 40) {
            this.textWidth = 40;
        }
        this.x = GameCanvas.centerX - this.width/2;
        this.y = GameCanvas.centerY - this.height/2;
        this.selectedIndex = 0;
        this.maxVisible = (this.width - this.textWidth) / 10;

        this.scrollOffset = 0;
    }

    public final void updateSelection(String text, int selectedIdx)
    {
        this.text = text;
        int newWidth = TextRenderer.font.getWidth(this.text) + 10;
        // The tab width only grows, so a shorter title keeps the wider tabs; maxVisible is
        // recomputed only when the width increases.
        if (newWidth > this.textWidth)
        {
            this.textWidth = newWidth;
            this.maxVisible = (this.width - this.textWidth) / 10;
        }

        this.selectedIndex = selectedIdx;

        // If the selection passed the last visible tab, the window slides so that tab becomes the
        // last one: maxVisible 5, offset 0 and selection 7 give offset 3, showing tabs 3 to 7.
        // When no tab fits, this step is skipped and only the rule below can move the window.
        if (this.selectedIndex >= this.scrollOffset + this.maxVisible && this.maxVisible > 0) {
            this.scrollOffset = this.selectedIndex - (this.maxVisible - 1);
        }

        // Selecting a tab left of the window makes it the first visible one.
        if (this.selectedIndex < this.scrollOffset) {
            this.scrollOffset = this.selectedIndex;
        }
    }

    /**
     * Changes the count without adjusting selection or scroll offset.
     */
    public final void setItemCount(int count) {
        this.itemCount = count;
    }

    public final void paintTabs(Graphics g)
    {
        int listHeight;
        int columnTop;

        // Drops any translation and clip left by earlier drawing, so the positions below are
        // screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        // The title tab is the text width plus 20, at least 100 px, centered over the panel.
        int tabW = TextRenderer.font.getWidth(this.text) + 20;
        if (tabW < 100)
            tabW = 100;
        int tabH = 17;
        int tabX = this.x + this.width / 2 - tabW / 2;
        TabbedFrame.drawRoundFrame(g, tabX, this.y, tabW, tabH, 0x3E807D, 0x541C07);

        TextRenderer.drawText(g, this.text, this.x + this.width / 2, this.y + 2, 0x3A001E, 1);
        if (this.itemCount > 1)
        {
            // The numbered column is centered vertically on the panel, each 20 px frame placed 21
            // px below the last and shifted down 1 px. With 3 items, y 50 and height 100,
            // listHeight is 60, columnTop is 70 and the frames start at 71, 92 and 113.
            listHeight = this.itemCount * 20;
            columnTop = this.y + this.height / 2 - listHeight / 2;
            for (int i = 0; i < this.itemCount; ++i)
            {
                int frameY = columnTop + i * 20 + i + 1;
                // The selected frame uses the yellow fill and corner group 2, the others group 1;
                // shape 2 rounds only the left corners.
                if (i == this.selectedIndex)
                    TabbedFrame.drawFrame(g, this.x - 30, frameY, 50, 20, 0xe7fb34, 0x541C07, 2, 2);
                else
                    TabbedFrame.drawFrame(g, this.x - 30, frameY, 50, 20, 0xfb8d34, 0x541C07, 1, 2);
                TextRenderer.drawText(g, new StringBuffer().append("").append(i).toString(), this.x - 15, frameY + 2, 0xAA000A, 16777215, 1);
            }
        }
        // Drawn after the column, so the box covers the right 20 px of each 50 px frame that
        // starts at x - 30 and leaves their rounded left ends showing; it also overlaps the bottom
        // 2 px of the title tab.
        TabbedFrame.drawRoundBox(g, this.x, this.y + 15, this.width, this.height - 12);
    }

    /**
     * Three layers with 9 px arcs: a white fill, a blue outline, then a light fill inset 4 px on
     * each side, which leaves a white rim.
     */
    public static void drawRoundBox(Graphics g, int x, int y, int w, int h)
    {
        g.setColor(0xFFFFFF);
        g.fillRoundRect(x, y, w, h, 9, 9);
        g.setColor(0x0e6498);
        g.drawRoundRect(x, y, w, h, 9, 9);
        g.setColor(0x87e3e1);
        g.fillRoundRect(x + 4, y + 4, w - 8, h - 8, 9, 9);
    }

    public static void drawRoundFrame(Graphics g, int x, int y, int w, int h, int fillColor, int borderColor)
    {
        g.setColor(fillColor);
        g.fillRoundRect(x, y, w, h, 9, 9);
        g.setColor(borderColor);
        g.drawRoundRect(x, y, w, h, 9, 9);
    }

    /**
     * The outer frame uses corner group 0; the inner frame, inset 3 px, uses group 3, which also
     * tiles the pattern image. The three dark ticks split the inner width less 3 into quarters: w
     * 69 gives (69 - 9) / 4 = 15, so ticks fall at x + 18, x + 33 and x + 48.
     */
    public static void drawSlider(Graphics g, int x, int y, int w, int h)
    {
        TabbedFrame.drawPatternFrame(g, x, y, w , h, colors[0] , 0x541C07, 0);
        TabbedFrame.drawPatternFrame(g, x + 3, y + 3, w -  6, h - 6, colors[2], 0xA22B00, 3);
        g.setColor(0x0000);
        g.fillRect(x + 3 + (w - 6 - 3) / 4, y + 3 + 1, 1, h  - 6 - 2);
        g.fillRect(x + 3 + 2 * (w - 6 - 3) / 4, y + 3 + 1, 1, h - 6 - 2);
        g.fillRect(x + 3 + 3 * (w - 6 - 3) / 4, y + 3 + 1, 1, h  - 6 - 2);
        g.drawImage(patternImage, x, y + h  / 2 - patternImage.getHeight() / 2, 0);
        g.setColor(0xDB3523);
        g.fillRect(x + patternImage.getWidth(), y + (h  / 2), w - 3 - patternImage.getWidth(), 1);
    }

    public final void drawChatList(Graphics g)
    {
        // Resets translation and clip as paintTabs does, since every position below is in screen
        // coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        TabbedFrame.drawRoundFrame(g, this.x, this.y, this.width, this.height, 0x3E807D, 0x541C07);

        {
            int tabNumber;
            // Tabs left of the selection are drawn left to right with a rounded top-left corner,
            // so each one covers the right part of the one before it.
            for (tabNumber = this.scrollOffset; tabNumber < this.selectedIndex; ++tabNumber)
            {
                int tabSlot = tabNumber - this.scrollOffset;
                tileSprite.drawFrame(4, this.x + 3 + tabSlot * 10, this.y + 3, 0, g);
                g.setColor(0x30A2FF);
                g.fillRect(this.x + 11 + tabSlot * 10, this.y + 3, this.textWidth - 16, 8);
                g.fillRect(this.x + 3 + tabSlot * 10, this.y + 11, this.textWidth - 1, 10);
                g.setColor(0x30A2FF);
                g.fillRect(this.x + 11 + tabSlot * 10, this.y + 3, this.textWidth - 16, 1);
                g.fillRect(this.x + 3 + tabSlot * 10, this.y + 11, 1, 10);
                g.fillRect(this.x + 2 + this.textWidth + tabSlot * 10, this.y + 11, 1, 10);
            }
        }
        // One past the last tab drawn: a full window from scrollOffset when there are at least
        // maxVisible tabs, else every tab. For example, 20 tabs, maxVisible 14 and offset 3 give
        // 17.
        int end;
        if (this.itemCount >= this.maxVisible)
            end = this.maxVisible + this.scrollOffset;
        else
            end = this.itemCount;
        // Tabs right of the selection are drawn from the far end back toward it, so each covers
        // the one to its right and the selected tab, drawn last, lies on top. Only the selected
        // tab gets the top-left corner, and these tabs are 3 px shorter than the left ones.
        for (int i = end - 1; i >= this.selectedIndex; --i)
        {
            int tabSlot = i - this.scrollOffset;
            if (i == this.selectedIndex)
            {
                tileSprite.drawFrame(4, this.x + 3 + tabSlot * 10, this.y + 3, 0, g);
            }
            tileSprite.drawFrame(5, this.x + 3 + this.textWidth - 8 + tabSlot * 10, this.y + 3, 0, g);
            g.setColor(0x30A2FF);
            g.fillRect(this.x + 11 + tabSlot * 10, this.y + 3, this.textWidth - 16, 8);
            g.fillRect(this.x + 3 + tabSlot * 10, this.y + 11, this.textWidth - 1, 7);
            g.setColor(0x30A2FF);
            g.fillRect(this.x + 11 + tabSlot * 10, this.y + 3, this.textWidth - 16, 1);
            g.fillRect(this.x + 3 + tabSlot * 10, this.y + 11, 1, 7);
            g.fillRect(this.x + 2 + this.textWidth + tabSlot * 10, this.y + 11, 1, 7);
        }
        int listY = this.y + 3 + 15;
        int listH = this.height - 21;
        TabbedFrame.drawRoundFrame(g, this.x + 3, listY, this.width - 6, listH, 0x31A2FF, 0x0e6498);
        // This strip joins the selected tab to the list area by painting over the list frame's top
        // border beneath it.
        g.setColor(0x30A2FF);
        g.fillRect(this.x + 4 + (this.selectedIndex - this.scrollOffset) * 10,
                this.y + 3 + 11 , this.textWidth - 2, 10);
        TextRenderer.drawText(g, this.text, this.x + 3 + this.textWidth / 2 + (this.selectedIndex - this.scrollOffset) * 10,
                this.y + 3 + 10 - 7, 0xAA000A, 16777215, 1);

        int chatY = this.y + 3 + 14;
        // The clip starts at the inner left edge and the row below the tabs, and it stays set for
        // the rest of the method, including the dashed rules and the hint.
        g.setClip(this.x + 3, chatY, GameCanvas.screenWidth - 2*(this.x + 3), GameCanvas.screenHeight - 2*(this.y));
        if (ChatScreen.getInstance().getChat(this.selectedIndex).text != null)
        {
            int maxWidth;
            int chatTextWidth;
            int scrollLimit;
            maxWidth = this.width - 6;
            chatTextWidth = TextRenderer.boldFont.getWidth(ChatScreen.getInstance().getChat(this.selectedIndex).text);
            // text wider than the box bounces back and forth
            if (maxWidth < chatTextWidth)
            {
                // Overflow limit: text 250 px wide in a 200 px panel gives 70, so the offset runs
                // 0, -1 … -70, turns, climbs back to 0 and turns again, one pixel per paint.
                scrollLimit = chatTextWidth - this.width + 20;
                // A direction of 0 is left over from a text that fitted, so the bounce restarts
                // moving left.
                if (this.scrollDir == 0)
                {
                    this.scrollDir = -1;
                }
                this.scrollPos += this.scrollDir;
                if (this.scrollPos <= -scrollLimit || this.scrollPos == 0)
                {
                    this.scrollDir = -this.scrollDir;
                }
            }
            else
            {
                // Text that fits is drawn unshifted and the bounce stops, so a later long text
                // starts from its left edge.
                this.scrollPos = 0;
                this.scrollDir = 0;
            }
            TextRenderer.drawStringAt(g, ChatScreen.getInstance().getChat(this.selectedIndex).text, this.x + 7 + this.scrollPos,
                    this.y + 21, 0xA22B00, 4);
        }
        g.setColor(0x000000);
        // Dashed rules repeat every 6 px, each dash running from x + 3 + i to x + 6 + i: one under
        // the chat line at y + 36 and one above the hint near the bottom bar.
        for (int i = 0; i < this.width - 6; i += 6)
        {
            g.drawLine(this.x + 3 + i, this.y + 36, this.x + 6 + i, this.y + 36);
            int bottomY = GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 46;
            g.drawLine(this.x + 3 + i, bottomY, this.x + 6 + i, bottomY);
        }
        // Hint telling the user to press * to end quick chat, centered in the inner width just
        // above the bottom bar.
        String hint = "Bấm phím * để kết thúc chat nhanh.";
        int hintWidth = TextRenderer.boldFont.getWidth(hint);
        TextRenderer.drawStringAt(g, hint, this.x + 3 + ((this.width - 6) - hintWidth) / 2,
                GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 42, 0, 4);
    }
    /**
     * Draws a frame with sprite corners; the last argument picks the shape: 0 full with top
     * corners, 1 bottom corners only, 2 left corners only. cornerGroup selects a group of four sprite
     * frames, so cornerGroup 2 uses frames 8 to 11.
     */
    public static void drawFrame(Graphics g,int x, int y, int w, int h, int color1, int color2, int cornerGroup, int frameShape)
    {
        // Any other frameShape value draws nothing, and shape 1 draws only its two bottom corner
        // sprites, with no fill or border.
        switch (frameShape)
        {
            case 0:
                tileSprite.drawFrame(0 + (cornerGroup << 2), x, y, 0, g);
                tileSprite.drawFrame(1 + (cornerGroup << 2), x + w - 8, y, 0, g);
                g.setColor(color1);
                g.fillRect(x + 8, y, w - 16, 8);
                g.fillRect(x, y + h - 8, w, 7);
                g.fillRect(x, y + 8, w, h - 16);
                g.setColor(color2);
                g.fillRect(x + 8, y, w - 16, 1);
                g.fillRect(x, y + h - 1, w, 1);
                g.fillRect(x, y + 8, 1, h - 8);
                g.fillRect(x + w - 1, y + 8, 1, h - 8);
                break;
            case 1:
                tileSprite.drawFrame(2 + (cornerGroup << 2), x, y + h - 8, 0, g);
                tileSprite.drawFrame(3 + (cornerGroup << 2), x + w - 8, y + h - 8, 0, g);
                break;
            case 2:
                // Shape 2 fills all the way to the right edge and draws no right border, leaving
                // that side square and open.
                tileSprite.drawFrame(0 + (cornerGroup << 2), x, y, 0, g);
                tileSprite.drawFrame(2 + (cornerGroup << 2), x, y + h - 8, 0, g);
                g.setColor(color1);
                g.fillRect(x + 8, y, w - 8, 8);
                g.fillRect(x + 8, y + h - 8, w - 8, 8);
                g.fillRect(x, y + 8, w, h - 16);
                g.setColor(color2);
                g.fillRect(x + 8, y, w - 8, 1);
                g.fillRect(x + 8, y + h - 1, w - 8, 1);
                g.fillRect(x, y + 8, 1, h - 16);
                break;
        }
    }
    /**
     * Fills a cross shape that leaves the four 8 px corner squares for sprites; the bottom strip
     * is only 7 rows tall, so the border row stays below it.
     */
    private static void drawPatternFrame(Graphics g, int x, int y, int w, int h, int fillColor, int borderColor, int cornerGroup) {
        int j;

        g.setColor(fillColor);
        g.fillRect(x + 8, y, w - 16, 8);
        g.fillRect(x + 8, y + h - 8, w - 16, 7);
        g.fillRect(x, y + 8, w, h - 16);
        // Group 3 also tiles the pattern image along the top row, where the last tile can run past
        // the right edge, and adds group-0 corners pushed 3 px outward.
        if(cornerGroup ==3 ) {
            for (j = 1; j < w - 1; j += patternImage.getWidth()) {
                g.drawImage(patternImage, x + j, y + 1, 0);
            }
            tileSprite.drawFrame( 0, x - 3, y - 3, 0, g);
            tileSprite.drawFrame( 1, x + w - 8 + 3, y - 3, 0, g);
            tileSprite.drawFrame( 2, x - 3, y + h - 8 + 3, 0, g);
            tileSprite.drawFrame( 3, x + w - 8 + 3, y + h - 8 + 3, 0, g);
        }
        // Border lines and corner sprites come last so they sit over the fill and any pattern
        // tiles.
        g.setColor(borderColor);
        g.fillRect(x + 8, y, w - 16, 1);
        g.fillRect(x + 8, y + h - 1, w - 16, 1);
        g.fillRect(x, y + 8, 1, h - 16);
        g.fillRect(x + w - 1, y + 8, 1, h - 16);
        tileSprite.drawFrame( 0 + (cornerGroup << 2), x, y, 0, g);
        tileSprite.drawFrame( 1 + (cornerGroup << 2), x + w - 8, y, 0, g);
        tileSprite.drawFrame( 2 + (cornerGroup << 2), x, y + h - 8, 0, g);
        tileSprite.drawFrame( 3 + (cornerGroup << 2), x + w - 8, y + h - 8, 0, g);
    }
    /**
     * drawRect covers one pixel more than its size, so the outline reaches one pixel beyond the
     * fill at the right and bottom.
     */
    public static void drawSquare(Graphics g, int x, int y, int squareSize){
        g.setColor(0x3E807D);
        g.fillRect(x,y,squareSize,squareSize);
        g.setColor(0x2352);
        g.drawRect(x,y,squareSize,squareSize);
    } 
    /**
     * Tiles two image rows across the screen width, starting at screenHeight - bottomBarHeight -
     * 5, with the leaf row directly under the fruit row. The labels go on the leaf row at the left
     * edge, center and right edge, and any null item is skipped.
     */
    public static void drawBottomBar(Graphics g, MenuItem leftAction, MenuItem center, MenuItem rightAction)
    {
        int barY = GameCanvas.screenHeight - GameCanvas.bottomBarHeight - 5;

        Image img = GameImages.instance.fruitImage;
        int imgW = img.getWidth();
        int imgH = img.getHeight();

        int i;
        for (i = 0; i < GameCanvas.screenWidth; i += imgW)
        {
            g.drawImage(img, i, barY, 0);
        }
        img = GameImages.instance.leafImage;
        barY += imgH;
        imgW = img.getWidth();
        for (i = 0; i < GameCanvas.screenWidth; i += imgW)
        {
            g.drawImage(img, i, barY, 0);
        }

        if (leftAction != null) {
            TextRenderer.drawText(g, leftAction.label, 5, barY, 0x19546a, 4);
        }
        if (center != null) {
            TextRenderer.drawText(g, center.label, GameCanvas.centerX, barY, 0x19546a, 1);
        }
        if (rightAction != null) {
            TextRenderer.drawText(g, rightAction.label, GameCanvas.screenWidth - 5, barY, 0x19546a, 8);
        }
    }

    public static void drawLogo(Graphics g, int x, int y)
    {
        // Anchor 3 is Graphics.HCENTER | Graphics.VCENTER, so the logo is centered on x, y.
        g.drawImage(GameImages.instance.logoImage, x, y, 3);
    }

    /**
     * Active and inactive buttons differ only in fill and outline colors, both inset 1 px. The
     * clip is narrowed to the button's inside and not restored, so later drawing on g stays
     * limited to that area until it is reset. The label is drawn at centerX at the button's
     * vertical middle.
     */
    public static void drawButton(Graphics g, boolean isActive, int btnX, int btnY, int btnW, int btnH, int centerX, String label)
    {
        if (isActive)
        {
            g.setColor(0x3E807D);
            g.fillRect(btnX + 1, btnY + 1, btnW - 1, btnH - 1);
            g.setColor(0xf1f105);
            g.drawRect(btnX + 1, btnY + 1, btnW - 2, btnH - 2);
        }
        else
        {
            g.setColor(0x339999);
            g.fillRect(btnX + 1, btnY + 1, btnW - 1, btnH - 1);
            g.setColor(0x0e6498);
            g.drawRect(btnX + 1, btnY + 1, btnW - 2, btnH - 2);
        }

        g.setClip(btnX + 3, btnY + 1, btnW - 4, btnH - 4);
        TextRenderer.drawStringAt(g, label, centerX, btnY + (btnH >> 1), 0xFFFFFF, 6);
    }
}
