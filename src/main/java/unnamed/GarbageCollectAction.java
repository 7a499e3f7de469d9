package unnamed;

/**
 * Clears the form's fields, then asks the VM to collect garbage.
 */
final class  GarbageCollectAction implements Action
{
    private final FormScreen owner;
    
    GarbageCollectAction(FormScreen owner)
    {
        this.owner = owner;
    }
    
    public final void execute()
    {
        owner.clearFields();
        System.gc();
    }
}
