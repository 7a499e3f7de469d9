package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An animal or decoration of the animal row, drawn with three pulsing sparkles around it.
 */
public final class  AnimalItem extends ItemSlot
{
    /**
     * One sprite shared by all items, built in the static block below.
     */
    private static SpriteAnimation sprite;      
    private int pulseIndex;
    private int frameTick;
    /**
     * Sparkle frame sequence rises from 0 to 3 and back, seven steps, one pulse.
     */
    private static byte[] FRAMES;
    static
    {
        FRAMES     = (new byte[] {
                        0,
                        1,
                        2,
                        3,
                        2,
                        1,
                        0
                     });
        // Sprite of 7x7 px frames cut from flower image 2.
        sprite = new SpriteAnimation(GameImages.instance.flowerFrames[2], 7,7);
    }

    /**
     * Animal items show no label.
     */
    public final void drawLabel(Graphics g, int x, int y, int w, int h){}
    
  
    
    public final void drawIcon(Graphics g, int x, int y)
    {   
        // Id -99 draws the rake image instead of a root.
        if(id == -99)
        {
            g.drawImage(GameImages.instance.rakeImage, x - 10, y - 10, Graphics.TOP | Graphics.LEFT);
            return;
        }
        // Animal pictures count from 0 while ids count from 1.
        GameImages.instance.drawAnimal(g, id - 1, x - 10,y - 10, 0);
    }
    public AnimalItem()
    {
        pulseIndex = 0;
        frameTick = 0;
        height = 21;
        width  = 21;
        frame = 0;
    }  
    public final void animate()
    {
        // Id -1 is an empty slot and does not advance the cycle.
        if(id != -1)
        {
            frame++;
            // The cycle length grows with id: id 2 restarts after frame 103, which also
            // restarts the sparkle pulse.
            if(frame > 100 + id *3)
            {
                frame = 0;
                pulseIndex = 0;
            }   
        }
    }
    public final void drawOverlay(Graphics g, int x, int y)
    {
        int rootX = x - 10;
        if(selected) 
            GameImages.instance.drawCommandIcon(g, 0, rootX, y + (height/2), 3);
        // Negative ids, including -1 and -99, draw no root or sparkles here.
        if(id >= 0)
        {
            GameImages.instance.drawAnimal(g, id - 1, rootX, y , 0);
            // three pulsing sparkles around the root
            if(pulseIndex < 7)
            {
                sprite.drawFrame(FRAMES[pulseIndex], rootX  + 10, y + 5 , 0, g);
                sprite.drawFrame(FRAMES[pulseIndex], rootX + 5, y , 0, g);
                sprite.drawFrame(FRAMES[pulseIndex], rootX, y + 10 , 0, g);
                frameTick++;
                // Each step holds for three draws, so one pulse lasts 21 draws.
                if(frameTick > 2)
                {
                    pulseIndex++;
                    frameTick = 0;
                }
            }
        }
    }
}
