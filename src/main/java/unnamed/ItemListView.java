/*
 * A single shared list screen that draws over whichever screen was current when it was shown,
 * inside a tabbed frame, with rows 40 pixels apart. setItems must be called before painting or
 * handling input, because items starts as null. paint, handleKeys and refreshItems all share the
 * static ScrollState.scrollOffset, which pans the rows; handleKeys clamps it so the focused row
 * stays visible. Screens wider than 160 pixels get a frame 40 pixels smaller and a topOffset of
 * 20.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemListView extends GameScreen 
{
    private static ItemListView instance ;
    private MenuItem closeButton;  
    private GameScreen parentScreen;
    private Vector items = null;
    public int selectedIndex;
    public int focusIndex;
    /**
     * Computed once per instance from the screen width: 20 on wide screens, 0 otherwise. It shifts
     * the rows, the pointer hit test and the scroll bar.
     */
    int topOffset = main.GameCanvas.screenWidth > 160 ? 20 : 0;
    
    /**
     * Created on the first call. Every caller shares one view, together with its focus, commands
     * and items.
     */
    public final static ItemListView getInstance() {
        if(instance == null)  instance = new ItemListView();
		return instance;
	}
    public final void setItems(Vector entryList) {
        // Keeps the vector by reference and recomputes the scroll bounds, so later changes to the
        // vector show up in this view.
        items = entryList; refreshItems();
    }
    /**
     * The three-command variant, in which the caller supplies the center command in place of the
     * built-in close button.
     */
    public final void show(String title, MenuItem left, MenuItem right, MenuItem center) 
    {
        focusIndex = 0;
        leftCommand = null; leftCommand = left;
        centerCommand = center;
        rightCommand = null; rightCommand = right;
        // The parent screen is captured here and is later painted underneath, hidden and reshown.
        // show must therefore run while the underlying screen is current.
        parentScreen = main.GameCanvas.currentScreen;//get current menu screen
        if(main.GameCanvas.screenWidth > 160){
            TabbedFrame.getInstance().setup(title, "", main.GameCanvas.screenWidth - 40 , main.GameCanvas.screenHeight - 40, 1);
        }
        else TabbedFrame.getInstance().setup(title, "", main.GameCanvas.screenWidth, main.GameCanvas.screenHeight, 1);
        // layout() shows the view, as onShow does in the two-command variant.
        super.layout();
    }
    /**
     * The two-command variant, in which the center command is the close button built in the
     * constructor.
     */
    public final void show(String title, MenuItem left, MenuItem right) 
    {
        focusIndex = 0;
        leftCommand = null; leftCommand = left;
        centerCommand = closeButton;
        rightCommand = null; rightCommand = right;
        parentScreen = main.GameCanvas.currentScreen;//get current menu screen
        if(main.GameCanvas.screenWidth > 160){
            TabbedFrame.getInstance().setup(title, "", main.GameCanvas.screenWidth - 40 , main.GameCanvas.screenHeight - 40, 1);
        }
        else TabbedFrame.getInstance().setup(title, "", main.GameCanvas.screenWidth, main.GameCanvas.screenHeight, 1);
        super.onShow();
    }
    private void refreshItems() 
    {
        // Both the indicator and the scroll bar measure content as 40 pixels per item, so 5 items
        // give 200.
        ScrollIndicator.getInstance().drawPanel(main.GameCanvas.screenHeight - 74 , items.size() * 40,
            ScrollState.scrollOffset);  
        main.GameCanvas.scrollBar.setup(20, topOffset + 25, main.GameCanvas.screenWidth - 40, 40, main.GameCanvas.screenWidth - 40, (items.size() * 40),
        main.GameCanvas.screenWidth - 40, main.GameCanvas.screenHeight - (topOffset*3) - 20, items.size());
    }
    public ItemListView() 
    {
        closeButton  = new MenuItem("Đóng",new CloseListAction(this));
    }
    public final void paint(Graphics g)
    {
        // The full clip is restored first, so the parent screen and the tabs draw before the list
        // narrows the clip.
        g.setClip(0,0,main.GameCanvas.screenWidth,main.GameCanvas.screenHeight);
        parentScreen.paint(g);
        TabbedFrame.getInstance().paintTabs(g);
        if(main.GameCanvas.screenWidth > 160)
        {
            g.translate(0,topOffset + 25);
            g.setClip(0,0,main.GameCanvas.screenWidth,main.GameCanvas.screenHeight);
            ScrollIndicator.getInstance().drawFrame(g, main.GameCanvas.screenWidth - 30,0);
            // computeRange gives the first row to draw (x) and the end row, which is excluded (y),
            // for the current offset, so only rows near the view are painted.
            Position  range = main.GameCanvas.computeRange(ScrollState.scrollOffset, 40, items.size(), 1, main.GameCanvas.screenHeight - 40);
            int y = 0;
            // y starts at the first drawn row's position in content coordinates, and the
            // translation by -scrollOffset maps it onto the screen. For example, row 3 at offset
            // 100 lands 20 pixels below the list top.
            y += range.x * 40;
            g.setClip(0,0,main.GameCanvas.screenWidth - 20,main.GameCanvas.screenHeight -(50+topOffset)+ (main.GameCanvas.screenWidth < 150?10:0));
            g.translate(0,-ScrollState.scrollOffset);
                // The loop uses the public selectedIndex as its counter. ShopItem.drawEntry reads
                // it to find the rank entry for the row being drawn, so during paint it names the
                // current row, not the user's choice.
                for (selectedIndex = range.x; selectedIndex < range.y; selectedIndex++) 
                {
                    if (selectedIndex == focusIndex) 
                    {
                      TabbedFrame.drawRowHighlight(g,25,y,main.GameCanvas.screenWidth - 50,36);
                    }
                    ListEntry entry = (ListEntry)items.elementAt(selectedIndex); 
                    entry.drawEntry(g,25,y,main.GameCanvas.screenWidth - 50,36);
                    y += 40;
                }
        }
        else
        {
            // Narrow screens have no side margin: rows start 5 pixels in, and the indicator sits 5
            // pixels from the right edge.
            g.translate(0,topOffset);
            g.setClip(0,0,main.GameCanvas.screenWidth,main.GameCanvas.screenHeight);
            ScrollIndicator.getInstance().drawFrame(g, main.GameCanvas.screenWidth - 5,0);
            Position  range = main.GameCanvas.computeRange(ScrollState.scrollOffset, 40, items.size(), 1, main.GameCanvas.screenHeight - 40);
            int y = 0;
            y += range.x * 40;
            g.setClip(0,0,main.GameCanvas.screenWidth - 5,main.GameCanvas.screenHeight -(20+topOffset)+ (main.GameCanvas.screenWidth < 150?10:0));
            g.translate(0,-ScrollState.scrollOffset);
                for (selectedIndex = range.x; selectedIndex < range.y; selectedIndex++) 
                {
                    if (selectedIndex == focusIndex) 
                    {
                      TabbedFrame.drawRowHighlight(g,5,y,main.GameCanvas.screenWidth,36);
                    }
                    ListEntry entry = (ListEntry)items.elementAt(selectedIndex); 
                    entry.drawEntry(g,5,y,main.GameCanvas.screenWidth,36);
                    y += 40;
                }
        }
        // Drawn last, so the commands appear over the rows.
        super.paint(g);
    }
    public final void update()
    {
        super.update();
    }

    /** Up and down move the focus and keep it in view; a tap on a row focuses it. */
    public final void handleKeys()
    {
        // keys[2] and keys[8] move the focus up or down one row, stopping at the first and last
        // rows.
        if (main.GameCanvas.keys[2] && focusIndex > 0) focusIndex--;
        if (main.GameCanvas.keys[8] && focusIndex < items.size() - 1) focusIndex++;
        // A tap is turned into a row by subtracting the list top, adding the scroll offset and
        // dividing by 40. With topOffset 20, offset 80 and pointerY 125, that is (125 − 45 + 80) /
        // 40 = row 4, capped at the last row.
        if (main.GameCanvas.pointerDown && main.GameCanvas.isPointerIn(0, topOffset + 25, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 50 - topOffset))
            focusIndex = Math.min(items.size() - 1, (main.GameCanvas.pointerY - topOffset - 25 + ScrollState.scrollOffset) / 40);
        int view = main.GameCanvas.screenHeight - 74;
        // The offset can neither exceed the focused row's top nor fall below its bottom minus the
        // view height. For example, focus 6 with a view of 126 keeps the offset between 154 and
        // 240.
        ScrollState.scrollOffset = Math.max(Math.min(ScrollState.scrollOffset, focusIndex * 40), focusIndex * 40 + 40 - view);
        ScrollIndicator.getInstance().repaintRange(ScrollState.scrollOffset, 0);
        super.handleKeys();
    }
    
    /**
     * Removes the first element equal to item, then recomputes the scroll bounds. focusIndex is
     * left unchanged, so getSelectedItem returns null if the focus now points past the end.
     */
    public final void removeItem(ListEntry item) 
    {
        items.removeElement(item);
        refreshItems();
    }
    
    public final int getItemCount() { return items.size(); }
    
    /**
     * The parent screen is hidden as well, because it was being painted underneath.
     */
    public final void onHide()
    {
        parentScreen.onHide();
        ScrollIndicator.getInstance().drawFrame(ScrollState.scrollOffset, ScrollState.scrollMax);
    }
    /**
     * Returns null when the focus lies outside the list, which includes an empty list.
     */
    public final ListEntry getSelectedItem()
    {
        if(focusIndex >= 0 && focusIndex < items.size()) 
            return (ListEntry) items.elementAt(focusIndex);
        return null;
    }
    /**
     * Drops all three commands, resets the shared scroll bar and reshows the parent screen
     * captured by show.
     */
    public final void clear()
    {
        rightCommand  = null;
        centerCommand = null;
        leftCommand   = null;
        main.GameCanvas.scrollBar.reset();
        parentScreen.onShow();
    }
}
