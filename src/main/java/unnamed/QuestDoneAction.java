package unnamed;

public class QuestDoneAction {
}
