package unnamed;

/**
 * Runs when the "Nhận nhiệm vụ thành công" notice closes: asks for the current quest, so the
 * accepted quest's goals are shown.
 */
final class QuestAcceptedAction implements Action {
    /**
     * Quest id and variant are not kept; only a fresh quest request is sent.
     */
    QuestAcceptedAction(GardenScreen owner, int questId, int variant) {
    }

    public final void execute() {
        PacketSender.getInstance().requestQuest();
    }
}
