/*
 * Opens a popup menu with two choices, Nam and Nữ. Each choice is handled by its own select action
 * built from this one, and getOwner exposes the form.
 */
package unnamed;

import java.util.Vector;

final class  GenderSelectAction implements Action
{
    private final FormScreen owner;
    
    GenderSelectAction(FormScreen owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        Vector items = new Vector();
        items.addElement(new MenuItem("Nam"   , new SelectMaleAction(this)));
        items.addElement(new MenuItem("Nữ", new SelectFemaleAction(this)));
        main.GameCanvas.popupMenu.show(items, 1);
    }

    static FormScreen getOwner(GenderSelectAction action)
    {
        return action.owner;
    }
}
