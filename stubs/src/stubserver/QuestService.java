package stubserver;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stand-in server: quests, daily quests, accepting, rescue, rewards (data of this stand-in, not
 * the game's). The ids routed here are in ClientSession.DISPATCH, the reply shapes in the table at
 * the top of PacketHandler.java. A player works through the quest chain QUESTS and, each day, the
 * daily quests DAILY in order: a daily quest counts once accepted (-5); one of the rescue kind is
 * not accepted but gives its Gold on "Cứu trợ" (-62). GardenService calls count() after each
 * garden request that succeeded; a quest whose goals are all met is rewarded at once (Gold, exp
 * and items into the stock) and reported as a kind-3 message under the id of that request.
 */
final class QuestService implements Service {
    /** Goal kinds as ProgressBarItem.setValue reads them: 1 plant and 3 harvest a seed ("id,count"); 5 water, 6 fertilize, 7 catch worms ("count"). */
    static final class Goal {
        final int kind, itemId, count;
        final String label;

        Goal(int kind, int itemId, int count, String label) {
            this.kind = kind; this.itemId = itemId; this.count = count; this.label = label;
        }
    }

    static final class Quest {
        final int id, gold, xu, exp;
        final Goal[] goals;
        /** Reward items: type, id, quantity. */
        final int[][] items;
        final boolean rescue;

        Quest(int id, int gold, int xu, int exp, boolean rescue, Goal[] goals, int[][] items) {
            this.id = id; this.gold = gold; this.xu = xu; this.exp = exp; this.rescue = rescue; this.goals = goals; this.items = items;
        }
    }

    static final Quest[] QUESTS = {
            new Quest(1, 100, 0, 20, false, new Goal[] { new Goal(1, 1, 2, "Trồng Hoa hồng") }, new int[][] { { 5, 1, 2 } }),
            new Quest(2, 150, 0, 30, false, new Goal[] { new Goal(5, 0, 3, "Tưới nước") }, new int[][] { { 4, 1, 1 } }),
            new Quest(3, 300, 0, 50, false, new Goal[] { new Goal(3, 1, 2, "Thu hoạch Hoa hồng"), new Goal(6, 0, 1, "Bón phân") },
                    new int[][] { { 0, 2, 3 } }) };

    static final Quest[] DAILY = {
            new Quest(101, 50, 0, 10, false, new Goal[] { new Goal(5, 0, 2, "Tưới nước") }, new int[0][]),
            new Quest(102, 200, 0, 0, true, new Goal[0], new int[0][]),
            new Quest(103, 80, 0, 15, false, new Goal[] { new Goal(7, 0, 1, "Bắt sâu") }, new int[][] { { 4, 2, 1 } }) };

    /** One player's place in the chain and in today's daily quests, with the counts of each goal. */
    public static final class Progress {
        public int quest, daily, day;
        public boolean accepted;
        public int[] questDone = new int[QUESTS[0].goals.length], dailyDone;
    }

    public void handle(ClientSession session, byte id, DataInputStream in) throws IOException {
        World.Player player = session.player;
        Progress progress = player.quests;
        int today = (int) (System.currentTimeMillis() / 86400000L);
        if (progress.day != today) {
            progress.day = today;
            progress.daily = 0;
            progress.accepted = false;
        }
        Quest daily = progress.daily < DAILY.length ? DAILY[progress.daily] : null;
        switch (id) {
            case -8: {
                // the accepted daily quest while there is one, else the chain's
                if (!progress.accepted && progress.quest >= QUESTS.length) {
                    session.send(Msg.text(-8, "Bạn đã hoàn thành hết nhiệm vụ"));
                    return;
                }
                Quest quest = progress.accepted ? daily : QUESTS[progress.quest];
                Msg msg = new Msg(-8, 1).s(quest.id);
                writeGoals(msg, quest, progress.accepted ? progress.dailyDone : progress.questDone);
                session.send(writeItems(msg.s(quest.gold).s(quest.xu).s(quest.exp), quest));
                return;
            }
            case -4: {
                Msg msg = new Msg(-4, 1);
                if (daily == null) {
                    msg.b(-1).i(0).i(0).i(0).i(0).i(0).s(0).z(false).s(0).i(0);
                } else {
                    msg.b(progress.daily + 1).i(daily.gold).i(daily.xu).i(daily.exp).i(progress.daily + 1).i(daily.id);
                    writeItems(msg, daily).z(daily.rescue);
                    writeGoals(msg, daily, progress.accepted ? progress.dailyDone : new int[daily.goals.length]).i(daily.rescue ? daily.gold : 0);
                }
                session.send(msg);
                return;
            }
            case -5: {
                if (daily == null || daily.rescue || in.readByte() != progress.daily + 1) {
                    session.send(Msg.text(-5, "Không nhận được nhiệm vụ này"));
                    return;
                }
                if (!progress.accepted) {
                    progress.accepted = true;
                    progress.dailyDone = new int[daily.goals.length];
                }
                session.send(new Msg(-5, 1).i(progress.daily + 1).i(daily.id));
                return;
            }
            case -62: {
                if (daily == null || !daily.rescue) {
                    session.send(Msg.text(-62, "Không có cứu trợ"));
                    return;
                }
                player.gold += daily.gold;
                progress.daily++;
                session.send(new Msg(-62, 1).b(0).i(daily.gold));
                return;
            }
            default:
        }
    }

    /** Counts a garden request that succeeded (id as in PacketHandler's table, itemId the seed for -17 and -10) towards the player's quests. */
    static void count(ClientSession session, byte id, int itemId) {
        World.Player player = session.player;
        Progress progress = player.quests;
        int kind = id == -17 ? 1 : id == -10 ? 3 : id == -12 ? 5 : id == -15 ? 6 : id == -23 ? 7 : 0;
        boolean questMet = progress.quest < QUESTS.length && advance(QUESTS[progress.quest], progress.questDone, kind, itemId);
        boolean dailyMet = progress.accepted && advance(DAILY[progress.daily], progress.dailyDone, kind, itemId);
        // one reward box at a time: a daily quest met together with the chain's is rewarded at the next count
        if (questMet) {
            reward(session, id, QUESTS[progress.quest++], 0);
            progress.questDone = new int[progress.quest < QUESTS.length ? QUESTS[progress.quest].goals.length : 0];
        } else if (dailyMet) {
            progress.accepted = false;
            reward(session, id, DAILY[progress.daily++], 1);
        }
    }

    /** Adds one to each goal of this kind and item; true when every goal is met. */
    private static boolean advance(Quest quest, int[] done, int kind, int itemId) {
        boolean met = true;
        for (int i = 0; i < quest.goals.length; i++) {
            Goal goal = quest.goals[i];
            if (goal.kind == kind && (kind > 4 || goal.itemId == itemId) && done[i] < goal.count) {
                done[i]++;
            }
            met &= done[i] >= goal.count;
        }
        return met;
    }

    private static void reward(ClientSession session, byte id, Quest quest, int questType) {
        World.Player player = session.player;
        player.gold += quest.gold;
        player.xu += quest.xu;
        GardenService.gainExp(player, quest.exp);
        for (int[] item : quest.items) {
            player.add(item[0], item[1], item[2]);
        }
        player.log("Hoàn thành nhiệm vụ " + quest.id);
        session.send(writeItems(new Msg(id, 3).s(quest.id).s(quest.gold).s(quest.exp).s(quest.xu), quest).i(questType));
    }

    private static Msg writeGoals(Msg msg, Quest quest, int[] done) {
        msg.s(quest.goals.length);
        for (int i = 0; i < quest.goals.length; i++) {
            Goal goal = quest.goals[i];
            msg.b(goal.kind).u(goal.label).u(goal.kind > 4 ? "" + goal.count : goal.itemId + "," + goal.count).s(done[i]);
        }
        return msg;
    }

    private static Msg writeItems(Msg msg, Quest quest) {
        msg.s(quest.items.length);
        for (int[] item : quest.items) {
            World.writeItem(msg, item[0], item[1], item[2]);
        }
        return msg;
    }
}
