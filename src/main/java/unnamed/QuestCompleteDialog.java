/*
 * Reward dialog for a finished quest. setRewards stores the quest number, gold, coins, experience
 * and item list, then sizes and centers the box. paint draws these as stacked text rows with one
 * row of item icons and counts, and onConfirm runs the confirm item's action when a pointer
 * release lands on its label. setQuest must be called before paint or onConfirm, because both read
 * the confirm item's label.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class QuestCompleteDialog extends Dialog
{
    private int gold;
    private int coins;
    private int exp;
    private int height;
    private int x;
    private int y;
    private int width;
    private Vector items;
    private String title;

    public final void setQuest(MenuItem confirmItem)
    {
        this.confirmButton = confirmItem;
    }

    public final void setRewards(int questNumber, int gold, int coins, int exp, Vector items)
    {
        title = "Nhiệm vụ " + questNumber + " hoàn thành";
        this.gold = gold;
        this.coins = coins;
        this.exp = exp;
        // A base height of 120 puts the confirm label at y + 100; with items the box grows to 170,
        // so the label moves below the icon row at y + 110.
        this.height = 120;
        this.items = items;
        if(items != null && items.size() > 0) 
            height = height + 50;
        
       width = GameCanvas.dialogWidth;
       
       
       // Shift binds more loosely than minus, so this is (screenWidth - width) / 2; a screen of
       // 240 and a width of 200 give x = 20.
       x = GameCanvas.screenWidth - width >> 1;
       y = GameCanvas.screenHeight - height >> 1;
    }

    @Override
    public final void paint(Graphics g)
    {
        TabbedFrame.drawRoundBox(g, this.x, this.y, this.width, this.height);

        int centerX = this.x + (this.width >> 1);
        int nextY = this.y;

        nextY += 20;
        TextRenderer.drawText(g, this.title, centerX, nextY, 0xff0000, 0, 3);
        nextY += 20;
        TextRenderer.drawText(g, "Bạn nhận được ", centerX, nextY, 0xAA000A, 16777215, 3);

        String moneyLine = "Gold: " + this.gold + " " + "Xu"
                + ": " + this.coins;
        nextY += 20;
        TextRenderer.drawText(g, moneyLine, this.x + 10, nextY, 0xAA000A, 16777215, 6);
        nextY += 20;
        TextRenderer.drawText(g, 
                "Kinh nghiệm: " + this.exp, 
                this.x + 10, nextY, 0xAA000A, 16777215, 6);

       
        
        // Icons start 15 px in; each one takes 15 px, then its count text, then a 20 px gap before
        // the next icon.
        int currentX = this.x + 15;
        nextY += 30;
        ItemSlot item;

        if(this.items != null)
        {
            int itemCount = this.items.size();

            for (int i = 0; i < itemCount; ++i)
            {
                item = (ItemSlot)this.items.elementAt(i);
                item.drawIcon(g, currentX, nextY);
                currentX += 15;

                String countStr = " " + item.count;
                TextRenderer.drawText(g, countStr, currentX, nextY, 0xff0000, 0, Graphics.LEFT);

                currentX += TextRenderer.smallFont.getWidth(countStr) + 20;
            }
        }

        
        int confirmY = this.y + this.height - 20;
        TextRenderer.drawText(g, this.confirmButton.label, GameCanvas.centerX, confirmY, 0x3A001E, Graphics.HCENTER);
    }

    @Override
    public final void onConfirm()
    {
        if(GameCanvas.pointerReleased )
        {

            // The hit box is the label width plus 17 px, 20 px tall, centered on the screen's
            // center column at the label's row.
            int textW = TextRenderer.font.getWidth(this.confirmButton.label) + 17;
            int buttonY = this.y + this.height - 20;
            if(this.confirmButton != null && GameCanvas.isInside(
                    GameCanvas.centerX - (textW/2), 
                    buttonY, textW, 20))
            {
                this.confirmButton.action.execute();
            }

         
        }
       
        // Base handling runs whether or not the pointer hit the label.
        super.onConfirm();
    }
}
