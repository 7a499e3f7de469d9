package unnamed;

/**
 * The owner of LoadDataAction, ResetDataAction and UseItemAction: a list of carrier names with the
 * one selected. Nothing in the game builds it or these actions; it holds what they use.
 */
public class SelectionScreen {
    Object data;
    Object slots;
    Object selected;
    /**
     * Starts as an empty array, so save and select work before any names are set.
     */
    String[] items = new String[0];

    static SelectionScreen getOwner(SelectionScreen screen) {
        return screen;
    }

    String[] getCarrierNames(String[] names) {
        return names;
    }

    void select(String[] names) {
        // An empty name array leaves nothing selected instead of throwing.
        selected = names.length > 0 ? names[0] : null;
    }
}
