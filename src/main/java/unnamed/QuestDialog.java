package unnamed;

import java.util.Vector;

/**
 * Quest window: the goal rows (ProgressBarItem, "current / count"), a reward line and a row per
 * reward item, shown in the shared list popup with "Đóng" in the centre.
 */
public final class QuestDialog
{
    private static QuestDialog instance;

    public static QuestDialog getInstance()
    {
        if (instance == null) {
            instance = new QuestDialog();
        }

        return instance;
    }

    /**
     * Rows go in a fixed order: goals first, then one money line, then one row per reward item.
     * Left and right become the popup commands.
     */
    public final void show(String title, Vector goals, Vector rewards, int gold, int xu, int exp, MenuItem left, MenuItem right)
    {
        Vector rows = new Vector();

        for (int i = 0; i < goals.size(); i++) {
            rows.addElement(goals.elementAt(i));
        }

        TextItem line = new TextItem();
        line.text = "Gold: " + gold + " Xu: " + xu + " Kinh nghiệm: " + exp;
        rows.addElement(line);

        for (int i = 0; i < rewards.size(); i++) {
            // Every reward element must be an ItemSlot, or the cast throws ClassCastException.
            ItemSlot item = (ItemSlot) rewards.elementAt(i);
            line = new TextItem();
            line.text = item.count + " " + item.name;
            rows.addElement(line);
        }

        // Rows are set before show, so the popup opens already holding them.
        ItemListView.getInstance().setItems(rows);
        ItemListView.getInstance().show(title, left, right);
    }
}
