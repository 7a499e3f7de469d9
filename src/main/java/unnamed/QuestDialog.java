package unnamed;

public class QuestDialog {
}
