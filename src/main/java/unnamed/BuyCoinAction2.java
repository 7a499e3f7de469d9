/*
 * Buys a quantity of a shop product paid from index 1 of the balances. It first rejects a quantity
 * of zero or less, then compares the player's balance with the product's unit price times the
 * quantity. Only when both checks pass does it send the purchase and return to the game view.
 */
package unnamed;

import java.util.Vector;

import main.SkyGardenMidlet;

final class  BuyCoinAction2 implements Action
{
    private final GardenScreen screen;
    private final int quantity;
    private final ShopEntry product;
    private final Vector pending;
    
    BuyCoinAction2(GardenScreen screen, int quantity, ShopEntry entry, Vector pending)
    {
        this.screen = screen;
        this.quantity = quantity;
        this.product = entry;
        this.pending = pending;
    }
    
    public final void execute()
    {
        if(quantity <= 0) 
        { 
            main.GameCanvas.showMessage("Số lượng mua phải lớn hơn 0"); 
            return;
        }
        ShopItem user = (ShopItem)SkyGardenMidlet.m_myPlayerInfo;
        // When the balance is short, a dialog offers to top up and nothing is sent. For example, a
        // price of 30 and a quantity of 4 needs at least 120.
        if(user.amounts[1]  < product.amounts[1] * quantity)
        {
            main.GameCanvas.showDialog("Không đủ tiền Bạn có muốn nạp Xu?",  new PaymentMenuAction(this));
            return;
        }
        // The final argument 1 matches the balance index checked above. Afterwards the screen
        // manager is set to state 1 and marked not dirty.
        PacketSender.getInstance().sendByteShortsByte(product.itemType,product.id,quantity,1);
        main.GameCanvas.returnToGame();
        ScreenManager.getInstance().dirty = false;
        ScreenManager.getInstance().state = 1;
    }

    /**
     * These static accessors expose the screen and the pending vector held by an action instance.
     */
    static GardenScreen getScreen(BuyCoinAction2 action)
    {
        return action.screen;
    }

    static Vector getItems(BuyCoinAction2 action)
    {
        return action.pending;
    }
}
