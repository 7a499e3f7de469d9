package unnamed;

public class AcceptQuestAction {
}
