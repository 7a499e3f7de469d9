package unnamed;

/**
 * "Nhận nhiệm vụ" in the daily quest window: closes it and asks to take the quest; the answer
 * comes back through GardenScreen.onQuestAccepted.
 */
final class AcceptQuestAction implements Action {
    private final int questId;

    AcceptQuestAction(GardenScreen owner, int questId, int variant) {
        this.questId = questId;
    }

    public final void execute() {
        ItemListView.getInstance().clear();
        // The id is sent as one byte, so ids above 127 arrive negative.
        PacketSender.getInstance().sendAcceptQuest((byte) this.questId);
    }
}
