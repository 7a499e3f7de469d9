/*
 * Buys a quantity of a shop product paid from index 0 of the balances. Unlike the coin purchase, a
 * short balance only shows a message and puts the screen manager back in state 1, with no top-up
 * offer.
 */
package unnamed;

import main.SkyGardenMidlet;

final class  BuyGoldAction2 implements Action
{
    private final int quantity;
    private final ShopEntry product;
    
    BuyGoldAction2(GardenScreen owner, int quantity, ShopEntry entry)
    {
        this.quantity = quantity;
        this.product = entry;
    }
    
    public final void execute()
    {
        if(quantity <= 0) 
        {
            main.GameCanvas.showMessage("Số lượng mua phải lớn hơn 0"); 
            return;
        }
        ShopItem user = (ShopItem)SkyGardenMidlet.m_myPlayerInfo;
        if(user.amounts[0]  < product.amounts[0] * quantity)
        {
            main.GameCanvas.showMessage("Không đủ tiền");
            ScreenManager.getInstance().state = 1;
            return;
        }

        // The final argument 0 matches the balance index checked above, and the exit steps match
        // the coin purchase.
        PacketSender.getInstance().sendByteShortsByte(product.itemType,product.id,quantity,0);
        main.GameCanvas.returnToGame();
        ScreenManager.getInstance().dirty = false;
        ScreenManager.getInstance().state = 1;
    }
}
