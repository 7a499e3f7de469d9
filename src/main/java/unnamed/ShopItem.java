/*
 * A player or shop entry with profile data and two balances in the inherited amounts array: index
 * 0 is shown as Gold and index 1 as Xu. addAmount and subtractAmount queue changes into the
 * pending stats array. Each updateStats call moves one step of every pending change into amounts,
 * so displayed balances count toward their target over several frames. drawProfile draws the
 * player panel with the experience bar. drawEntry draws one ItemListView row, and GardenScreen's
 * viewMode chooses which ranking list supplies the value shown.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ShopItem extends ShopEntry
{
    public int level;
    public int exp;
    public int accountType;
    public int attackBonus;
    public String subtitle;
    public String note;
    public String detail;
    public String description;
    public String passwordHash;
    public int price;
    public int sortOrder;
    public int iconId;
    /**
     * The change for each balance index that has not yet been moved into amounts.
     */
    private int[] stats;
    /**
     * The amount moved per updateStats call for each index. It is recomputed on every add or
     * subtract from the total that is then pending.
     */
    private int[] statStep;
    public boolean unlocked;
    public int posX; 
    public int posY;
    /**
     * Set by drawProfile to the widest text plus 45.
     */
    public int width; //dynamically computed
    /**
     * Remembered together with posX and posY from the last drawProfile call.
     */
    public Graphics graphics;

    public ShopItem()
    {
        subtitle  = "";
        detail    = "";
        sortOrder = 0;
        note      = "";
        iconId = 0;
        stats = new int[] { 0, 0 };
        statStep = new int[] { 0, 0 };
    }

    public final int getLevel(){ return level; }

    // queues an amount that updateStats() adds gradually
    public final void  addAmount(int delta, int currencyIndex)
    {
        // A zero delta returns at once, so it does not recompute the step.
        if(delta == 0) return;
        stats[currencyIndex] += delta;
        // One step is a fifth of what is pending; adding 12 gives steps of 2, and a zero step
        // becomes 1 or -1, the sign of what is pending.
        statStep[currencyIndex] = stats[currencyIndex]/5;
        if(statStep[currencyIndex] == 0) statStep[currencyIndex] = stats[currencyIndex] < 0 ? -1 : 1;
    }
    public final void  subtractAmount(int delta, int currencyIndex)
    {
        if(delta == 0) return;
        stats[currencyIndex] -= delta;
        // For example, subtracting 30 with nothing pending gives a step of -6.
        statStep[currencyIndex] = stats[currencyIndex]/5;
        // A step of zero becomes -1 so a small decrease still moves, or 1 when a gain is still
        // pending.
        if(statStep[currencyIndex] == 0) statStep[currencyIndex] = stats[currencyIndex] > 0 ? 1 : -1;
    }
    // returns true when the level went up
    public final boolean setLevel(int newLevel)
    {
        boolean levelRose = false;
        // An equal or lower level is still stored, but the method returns false.
        if(level < newLevel) levelRose = true;
        level = newLevel;
        return levelRose;
    }
    public final void drawItem(Graphics g, int x, int y)
    {
        GameImages.instance.drawAvatar(g, this.iconId, x, y,0);
    }

    /**
     * Moves one step per call from pending into amounts; the last part is moved whole so nothing
     * overshoots. Each index has its own step.
     */
    public final void updateStats()
    {
        // Only indices 0 and 1 are processed.
        for(int i = 0; i < 2; i++)
        {
            if(stats[i] == 0) continue;
            // With 12 pending and a step of 2, five calls move 2 each. The sixth call finds 2, no
            // more than the step, and moves the remaining 2 whole, for 12 in total.
            if(Math.abs(stats[i]) > Math.abs(statStep[i]))
            {
                stats[i]  -= statStep[i];
                amounts[i]+= statStep[i];
            }else{
                amounts[i]+= stats[i];
                stats[i] = 0;
            }
        }
    }
    public final void drawProfile(Graphics g, int x, int y, int playerLevel, int exp)
    {
        this.graphics = g;
        this.posX = x;
        this.posY = y;
        int iconX = x + 10;
        String shownName = this.name;
        // Names longer than six characters are cut to six and followed by three dots, so
        // "gardener" becomes "garden...".
        if (shownName.length() > 6)
        {
            shownName = shownName.substring(0, 6);
            shownName = shownName + "...";
        }
       
        String goldText = amounts[0] + " Gold";
        String xuText = amounts[1] + " Xu";
        int goldWidth = TextRenderer.smallFont.stringWidth(goldText);
        int xuWidth = TextRenderer.smallFont.stringWidth(xuText);
        // The content width is the widest of the two balance lines, measured in the small font,
        // and the name, measured in the large font.
        int amountWidth = goldWidth >  xuWidth ? goldWidth : xuWidth;
        int contentWidth  = TextRenderer.largeFont.stringWidth(shownName);
               contentWidth  = amountWidth > contentWidth ? amountWidth : contentWidth;
       String levelText = "Level " + playerLevel;
       width = contentWidth + 45;
       //draw panel
        g.setColor(16777215);
        // A white outer panel and a smaller tab below it for the level. Each is overlaid by a
        // colored inner shape inset 4 pixels on each side.
        g.fillRoundRect(x + 2, y , width, 40 ,9,9);
        g.fillRoundRect(x + 2, y + 20 , TextRenderer.smallFont.stringWidth(levelText) + 9, 35 ,9,9);      
        g.setColor(12713208);
        g.fillRoundRect(x + 6, y + 4 , width - 8, 32 ,9,9); 
        g.fillRoundRect(x + 6, y + 4 + 20 , TextRenderer.smallFont.stringWidth(levelText) + 1, 27 ,9,9); 
        areaX = 0;
        areaHeight = 40;
        // Icon ids of zero or less are drawn as icon 0.
        GameImages.instance.drawAvatar(g, this.iconId > 0 ? this.iconId:0, iconX, y + 4 ,0);
        int textX = iconX + 33;
        int textY = y + 8;
        TextRenderer.drawTextCentered(g, shownName, textX, textY, 0, 6);
        textY += 12;
        TextRenderer.drawTextShadow(g, goldText, textX, textY, 13337344, 6);
        textY += 12;
        TextRenderer.drawTextShadow(g, xuText, textX, textY, 27394, 6);
       TextRenderer.drawTextShadow(g, levelText, x + 6, y + 40 + 6, 11141130, 6);
       //draw exp
       g.setColor(5427712);
       // A 5 by 32 pixel experience bar at the panel's left edge, filled from the bottom.
       g.fillRect(x + 8, y + 5, 5, 32);
       float ratio;
       // Above level 1, the ratio is exp beyond level² × 200, divided by 200 × (2 × level + 1). At
       // level 3 with exp 2200 that is (2200 − 1800) / 1400 ≈ 0.29, or about 9 pixels. At level 1
       // or below, exp is divided by (level + 1)² × 200.
       if(playerLevel > 1)
           ratio = (float)(exp - playerLevel * playerLevel * 200) / (200 * (playerLevel * 2 + 1));
       else
           ratio = (float)exp / ((playerLevel + 1) * (playerLevel + 1) * 200);
       float fillHeight = 32.0F * ratio;
       g.setColor(12007470);
       // The int cast drops the fraction, so 9.14 fills 9 pixels.
       g.fillRect(x + 8, y + 5 + 32 - (int)fillHeight, 5, (int)fillHeight);
       g.setColor(16776960);
       g.drawRect(x + 8, y + 5, 5, 32);
    }
    public final void drawEntry(Graphics g, int x, int y, int w, int h)
    {
        // A 36-pixel square drawn behind the avatar.
        g.setColor(9633702);
        g.fillRect(x,y,36,36);
        
        GameImages.instance.drawAvatar(g, this.iconId > 0 ? this.iconId:0, x,y+2,0);
        // "On" in green when unlocked, "Off" in red otherwise, 30 pixels from the right edge.
        if (unlocked)
        {
            TextRenderer.drawText(g,"On",x + w - 30,y + 18,65280,0,6);
        }else{
            TextRenderer.drawText(g,"Off",x + w - 30,y + 18,16711680,0,6); 
        }
        x += 54;
        
        // Mode -1 shows this entry's own level. Modes 0, 1 and 2 read the level, Gold or Xu from
        // the level, landlord or rich ranking at ItemListView's selectedIndex, which is the row
        // ItemListView.paint is drawing. Any other mode, or a null list, draws only the square,
        // the avatar and On or Off.
        if(GardenScreen.getInstance().viewMode == -1)
        {
            TextRenderer.drawText(g, this.name,x-15,y+18-12,11141130,16777215,6);
            TextRenderer.drawText(g, "Cấp độ:",x-15,y+18+5,11141130,16777215,6);
            TextRenderer.drawText(g, " " + this.level,x + 27,y+18+5,65280,0,6);
        }else
        if(GardenScreen.getInstance().viewMode == 0 && GameSession.getInstance().levelRanks != null)
        {
            ShopItem entry = (ShopItem)GameSession.getInstance().levelRanks.elementAt(ItemListView.getInstance().selectedIndex);
            TextRenderer.drawText(g, this.name,x-15,y+18-12,11141130,16777215,6);
            TextRenderer.drawText(g, "Cấp độ:",x-15,y+18+5,11141130,16777215,6);
            TextRenderer.drawText(g, "  "  + entry.level,x + 27,y+18+5,65280,0,6);
        }else
        if(GardenScreen.getInstance().viewMode == 1 && GameSession.getInstance().landlordRanks != null)
        {
            ShopItem entry = (ShopItem)GameSession.getInstance().landlordRanks.elementAt(ItemListView.getInstance().selectedIndex);
            TextRenderer.drawText(g, this.name,x-15,y+18-12,11141130,16777215,6);
            TextRenderer.drawText(g, "Gold:",x-15,y+18+5,11141130,16777215,6);
            TextRenderer.drawText(g, " "  + entry.amounts[0],x + 27,y+18+5,65280,0,6);
        }else
        if(GardenScreen.getInstance().viewMode == 2 && GameSession.getInstance().richRanks != null)
        {
            ShopItem entry = (ShopItem)GameSession.getInstance().richRanks.elementAt(ItemListView.getInstance().selectedIndex);
            TextRenderer.drawText(g, this.name,x-15,y+18-12,11141130,16777215,6);
            TextRenderer.drawText(g, "Xu:",x-15,y+18+5,11141130,16777215,6);
            TextRenderer.drawText(g, " "  + entry.amounts[1],x + 27,y+18+5,65280,0,6);
        }
    }
}
