package unnamed;

public class QuestRewardAction {
}
