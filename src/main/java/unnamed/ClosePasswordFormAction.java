/*
 * Clears the form's fields when the password form closes, then requests garbage collection.
 */
package unnamed;

final class  ClosePasswordFormAction implements Action
{
    private final FormScreen owner;
    
    ClosePasswordFormAction(FormScreen owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        owner.clearFields();
        System.gc();
    }
}
