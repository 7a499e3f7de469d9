/*
 * When the plot under the first cursor has a worm and is ready, looks through the screen's
 * visitors for a bird whose type equals the worm id. On a match it asks the server to catch the
 * worm; with no such bird it offers the bird shop, and with no worm it says so.
 */
package unnamed;

final class CatchWormAction implements Action
{
    private final GardenScreen owner;

    CatchWormAction(GardenScreen owner)
    {
        this.owner = owner;
    }

    public final void execute()
    {
        AnimalSprite plot;

        // A wormId of -1 means the plot has no worm, so both a worm and a ready crop are needed
        // before any bird is looked for.
        if ((plot = this.owner.plots[this.owner.cursorIndex[0]]).cropState.wormId != -1 && plot.cropState.ready)
        {
            boolean found = false;
            int count = this.owner.visitorList.size();
            int i = 0;

            // Runs only once, because i advances only through continue. Control leaves the inner
            // test either at the first bird of matching type or after all count birds, so an empty
            // visitor list goes straight to the shop message; every element is cast to Bird.
            while (true)
            {
                if (i < count)
                {
                    if (plot.cropState.wormId != ((Bird)this.owner.visitorList.elementAt(i)).type)
                    {
                        ++i;
                        continue;
                    }

                    found = true;
                }

                if (found)
                {
                    PacketSender.getInstance().sendCatchWorm(this.owner.ownerId, this.owner.cursorIndex[0]);
                    return;
                }

                main.GameCanvas.showMessage("Không có chim thích hợp để bắt sâu, vui lòng mua tại cửa hàng", new BirdShopAction(this));
                break;
            }
        }
        else
        {
            main.GameCanvas.showMessage("Cây không có sâu");
        }
    }

    /**
     * Gives BirdShopAction access to the owning screen.
     */
    static GardenScreen getOwner(CatchWormAction action)
    {
        return action.owner;
    }
}
