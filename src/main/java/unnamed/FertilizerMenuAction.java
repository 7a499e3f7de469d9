/*
 * Builds a popup menu with one entry per product in the game session. Each entry is labelled with
 * the product's name and price and is bound to a FertilizeAction for that product. When there are
 * no products, it shows a dialog leading to the shop instead.
 */
package unnamed;

import java.util.Vector;

final class  FertilizerMenuAction implements Action
{
    private final GardenScreen screen;
    
    FertilizerMenuAction(GardenScreen screen)
    {
        this.screen = screen;
    }
    
    public final void execute()
    {
        Vector items = new Vector();
        // The size is read once before the loop, so the products list must not change while the
        // menu is built.
        int size = GameSession.getInstance().products.size();
        for (int i = 0; i < size; i++) 
        {
            ShopProduct prod = (ShopProduct)GameSession.getInstance().products.elementAt(i);
            items.addElement(new FertilizerMenuItem(this, prod.name + "(" + prod.price + ")", new FertilizeAction(this, prod), prod));
        }
        if(items.size() > 0) main.GameCanvas.popupMenu.show(items, main.GameCanvas.width, main.GameCanvas.screenHeight - 65, 32);
        else main.GameCanvas.showDialog("Vui lòng mua tại cửa hàng",new BuyShopAction(this)); 
    }

    static GardenScreen getScreen(FertilizerMenuAction action)
    {
        return action.screen;
    }
}
