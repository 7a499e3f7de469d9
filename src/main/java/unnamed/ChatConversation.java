/*
 * Holds one chat thread as wrapped display lines and draws them with a coloured sender name and
 * inline smiley icons. addMessage turns smiley codes and the sender boundary into marker chars,
 * and paint turns those markers back into colours and icons. The scroll fields are static, so all
 * conversations share one target offset and one drawn offset. Only the conversation ChatScreen
 * currently shows refreshes them when a message arrives, and scroll must be called repeatedly to
 * finish an eased move.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ChatConversation
{
    public String title;
    public String hint;
    public MenuItem leftCommand;
    public MenuItem rightCommand;
    /**
     * The first line of each message begins with the colour marker char that addMessage prepends.
     */
    private Vector lines = new Vector();
    public String text = "";
    public int partnerId;
    public boolean inputShown;
    /**
     * Pixel height of the message area, fixed at construction from the screen height.
     */
    private int viewHeight;
    private int lineHeight = 20;
    /**
     * Content height minus view height; zero or negative when all lines fit, which hides the
     * scroll arrow and blocks scrolling down.
     */
    private int maxScroll = 0;
    /**
     * Target offset in pixels, moved a whole line at a time by scroll.
     */
    private static int scrollOffset;
    /**
     * Offset actually drawn, eased toward scrollOffset.
     */
    private static int scrollY;
    /**
     * Leftover movement in sixteenths of a pixel, carried from one scroll call to the next.
     */
    private static int scrollVelocity;
    private static int scrollDelta;
    /**
     * A code's index is both its marker offset and the row of its 18-pixel icon in
     * SpriteSheet.image. Codes are tried in array order, so a longer code listed earlier, such as
     * ":-SS" before ":-S" or ":*)" before ":*", is replaced first.
     */
    public static String[] smileyCodes = new String[] {
        ":-SS", ">:)", ":*)", ":-&", "(:|", ":*", ":X", ":((", ";)", ":-/", 
        ":))", ";*)", "|-)", "<:-P", ":P", "=((", ":->", ":=P~", ":-S", ":D", 
        ">PP", "$-)", ":O", ":|", "*))", "8-|", ":-T", "~X(", "=P~", ":-B"
    };
    public static int nextId = 0;

    public ChatConversation(String title, String hint, int partnerId, MenuItem leftCommand, MenuItem rightCommand, boolean flag)
    {
        this.title = title;
        this.hint = hint;
        this.partnerId = partnerId;
        this.leftCommand = leftCommand;
        this.rightCommand = rightCommand;
        this.inputShown = true;
        this.viewHeight = main.GameCanvas.height - (ChatScreen.marginY << 1) - 80;
        this.reset();
    }

    public final void addMessage(String message, String sender, int colorType)
    {
        // Matching searches the upper-cased message, so ":p" matches ":P" and ":d" matches ":D".
        // The positions found there are applied to the original text.
        for (int smiley = 0; smiley < smileyCodes.length; ++smiley)
        {
            int pos;

            // each smiley code becomes a single marker char (30000 + smiley index)
            while ((pos = message.toUpperCase().indexOf(smileyCodes[smiley])) != -1)
            {
                message = (new StringBuffer()).append(message.substring(0, pos)).append((char)(smiley + 30000)).append(message.substring(pos + smileyCodes[smiley].length())).toString();
            }
        }

        // line starts with a colour marker (3100 + type); '\u0c80' ends the sender part
        String[] wrapped = TextRenderer.wrap((new StringBuffer()).append((char)(3100 + colorType)).append(sender).append(" : ").append('\u0c80').append(message).toString(), main.GameCanvas.width - ((ChatScreen.marginX << 1) + 30));

        for (int i = 0; i < wrapped.length; ++i)
        {
            this.lines.addElement(wrapped[i]);
        }

        // A message arriving in a background conversation leaves the shared scroll state of the
        // visible one untouched.
        if (ChatScreen.getInstance().getChat(ChatScreen.getInstance().current) == this)
        {
            this.updateScrollLimit();
        }
    }

    public final void updateScrollLimit()
    {
        int count = this.lines.size();
        ScrollIndicator.getInstance().setViewport(this.viewHeight, count * 13, scrollY);
        // Example: 10 lines of 20 pixels in a 150-pixel view give 200 - 150 = 50.
        this.maxScroll = count * this.lineHeight - this.viewHeight;

        // Snaps to the newest lines and makes them the scroll target, rounding the view down to
        // whole lines: 10 lines of 20 in a view of 150 gives 200 - 140 = 60.
        if (count * this.lineHeight > this.viewHeight)
        {
            scrollOffset = scrollY = count * this.lineHeight - this.viewHeight / this.lineHeight * this.lineHeight;
        }
    }

    public final void paint(Graphics graphics)
    {
        int colorType;

        // Drawn before the clip and translation below, so the arrow stays fixed on screen.
        if (this.maxScroll > 0)
        {
            ScrollIndicator.getInstance().drawScrollArrow(graphics, main.GameCanvas.width - 48, 0);
        }

        graphics.setClip(0, 15, main.GameCanvas.width - (ChatScreen.marginX << 1), main.GameCanvas.height - (ChatScreen.marginY << 1) - 83);
        // After shifting by -scrollY, each line is drawn at its content position line * lineHeight
        // + 15, and the clip set just before hides whatever falls outside the view.
        graphics.translate(0, -scrollY);
        int firstLine;

        if ((firstLine = scrollY / this.lineHeight) < 0)
        {
            firstLine = 0;
        }

        int lastLine;

        if ((lastLine = firstLine + this.viewHeight / this.lineHeight + 1) > this.lines.size())
        {
            lastLine = this.lines.size();
        }

        for (int line = 0; line < this.lines.size(); ++line)
        {
            String chunk = "";
            String raw = (String)this.lines.elementAt(line);
            colorType = 0;

            // A first char at or above 3100 is the colour marker from addMessage and is stripped
            // below. Type 0 sets one fixed colour and type 1 sets white; other types keep the
            // current colour.
            if (raw.charAt(0) < 3100)
            {
                ;
            }
            else
            {
                if ((colorType = raw.charAt(0) - 3100) == 0)
                {
                    graphics.setColor(15783493);
                }
                else if (colorType == 1)
                {
                    graphics.setColor(16777215);
                }
            }

            String body;

            if (raw.charAt(0) >= 3100)
            {
                body = raw.substring(1, raw.length());
            }
            else
            {
                body = raw.substring(0, raw.length());
            }

            int x = 0;

            if (body != null)
            {
                for (int pos = 0; pos < body.length(); ++pos)
                {
                    char ch;

                    // The sender marker draws the collected name at x 10, yellow (0xFFFF00) for
                    // colour type 1 and green (0x00FF00) otherwise. It then moves x past the name
                    // so the message text follows it.
                    if ((ch = body.charAt(pos)) == '\u0c80')
                    {
                        if (colorType == 1)
                        {
                            TextRenderer.drawText(graphics, chunk, 10, line * this.lineHeight + 15, 16776960, 0, 0);
                        }
                        else
                        {
                            TextRenderer.drawText(graphics, chunk, 10, line * this.lineHeight + 15, 65280, 0, 0);
                        }

                        x += TextRenderer.font.width(chunk);
                        chunk = "";
                        graphics.setColor(16777215);
                    }
                    else if (ch >= 30000)
                    {
                        // A smiley marker first draws any pending text. It then copies an 18 by 18
                        // cell from y (ch - 30000) * 18 of the sheet, anchored top-left, and
                        // leaves 20 pixels for it; for example, the marker for index 3 reads from
                        // y 54.
                        TextRenderer.drawText(graphics, chunk, x + 10, line * this.lineHeight + 15, 0, 0);
                        x += TextRenderer.symbolFont.width(chunk);
                        chunk = "";
                        graphics.drawRegion(SpriteSheet.image, 0, (ch - 30000) * 18, 18, 18, 0, x + 10, line * this.lineHeight + 15, 20);
                        x += 20;
                    }
                    else
                    {
                        chunk = (new StringBuffer()).append(chunk).append(ch).toString();
                    }
                }

                // Draws whatever text followed the last marker on the line.
                TextRenderer.drawText(graphics, chunk, x + 10, line * this.lineHeight + 15, 0, 0);
            }
        }
    }

    /**
     * -1 moves the target up one line when at least a full line remains above it; 1 moves it down
     * while it is below maxScroll. Any other value only continues the easing.
     */
    public final void scroll(int direction)
    {
        if (direction == -1)
        {
            if (scrollOffset >= this.lineHeight)
            {
                scrollOffset -= this.lineHeight;
            }
        }

        if (direction == 1)
        {
            if (this.maxScroll > 0)
            {
                if (scrollOffset < this.maxScroll)
                {
                    scrollOffset += this.lineHeight;
                }
            }
        }

        if (scrollY != scrollOffset)
        {
            // Shift binds looser than minus, so this is four times the remaining distance. Adding
            // it to the carried sixteenths and shifting by 4 moves the view about a quarter of the
            // way per call. Example: target 60 from 0 gives 240, a step of 15 and a carry of 0;
            // then 45 gives 180, a step of 11 and a carry of 4.
            scrollDelta = scrollOffset - scrollY << 2;
            scrollVelocity += scrollDelta;
            scrollY += scrollVelocity >> 4;
            scrollVelocity &= 15;
            ScrollIndicator.getInstance().repaintRange(scrollY, scrollY + 1);
        }
    }

    /**
     * Starts at the top, or at the newest lines when they overflow the view, with target and drawn
     * offsets equal so no easing follows.
     */
    public final void reset()
    {
        scrollOffset = scrollY = 0;
        this.updateScrollLimit();
        scrollOffset = scrollY;
    }
}
