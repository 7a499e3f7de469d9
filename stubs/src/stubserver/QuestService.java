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
        World.Player p = session.player;
        Progress pr = p.quests;
        int today = (int) (System.currentTimeMillis() / 86400000L);
        if (pr.day != today) {
            pr.day = today;
            pr.daily = 0;
            pr.accepted = false;
        }
        Quest daily = pr.daily < DAILY.length ? DAILY[pr.daily] : null;
        switch (id) {
            case -8: {
                // the accepted daily quest while there is one, else the chain's
                if (!pr.accepted && pr.quest >= QUESTS.length) {
                    session.send(Msg.text(-8, "Bạn đã hoàn thành hết nhiệm vụ"));
                    return;
                }
                Quest q = pr.accepted ? daily : QUESTS[pr.quest];
                Msg m = new Msg(-8, 1).s(q.id);
                writeGoals(m, q, pr.accepted ? pr.dailyDone : pr.questDone);
                session.send(writeItems(m.s(q.gold).s(q.xu).s(q.exp), q));
                return;
            }
            case -4: {
                Msg m = new Msg(-4, 1);
                if (daily == null) {
                    m.b(-1).i(0).i(0).i(0).i(0).i(0).s(0).z(false).s(0).i(0);
                } else {
                    m.b(pr.daily + 1).i(daily.gold).i(daily.xu).i(daily.exp).i(pr.daily + 1).i(daily.id);
                    writeItems(m, daily).z(daily.rescue);
                    writeGoals(m, daily, pr.accepted ? pr.dailyDone : new int[daily.goals.length]).i(daily.rescue ? daily.gold : 0);
                }
                session.send(m);
                return;
            }
            case -5: {
                if (daily == null || daily.rescue || in.readByte() != pr.daily + 1) {
                    session.send(Msg.text(-5, "Không nhận được nhiệm vụ này"));
                    return;
                }
                if (!pr.accepted) {
                    pr.accepted = true;
                    pr.dailyDone = new int[daily.goals.length];
                }
                session.send(new Msg(-5, 1).i(pr.daily + 1).i(daily.id));
                return;
            }
            case -62: {
                if (daily == null || !daily.rescue) {
                    session.send(Msg.text(-62, "Không có cứu trợ"));
                    return;
                }
                p.gold += daily.gold;
                pr.daily++;
                session.send(new Msg(-62, 1).b(0).i(daily.gold));
                return;
            }
            default:
        }
    }

    /** Counts a garden request that succeeded (id as in PacketHandler's table, itemId the seed for -17 and -10) towards the player's quests. */
    static void count(ClientSession session, byte id, int itemId) {
        World.Player p = session.player;
        Progress pr = p.quests;
        int kind = id == -17 ? 1 : id == -10 ? 3 : id == -12 ? 5 : id == -15 ? 6 : id == -23 ? 7 : 0;
        boolean questMet = pr.quest < QUESTS.length && advance(QUESTS[pr.quest], pr.questDone, kind, itemId);
        boolean dailyMet = pr.accepted && advance(DAILY[pr.daily], pr.dailyDone, kind, itemId);
        // one reward box at a time: a daily quest met together with the chain's is rewarded at the next count
        if (questMet) {
            reward(session, id, QUESTS[pr.quest++], 0);
            pr.questDone = new int[pr.quest < QUESTS.length ? QUESTS[pr.quest].goals.length : 0];
        } else if (dailyMet) {
            pr.accepted = false;
            reward(session, id, DAILY[pr.daily++], 1);
        }
    }

    /** Adds one to each goal of this kind and item; true when every goal is met. */
    private static boolean advance(Quest q, int[] done, int kind, int itemId) {
        boolean met = true;
        for (int i = 0; i < q.goals.length; i++) {
            Goal g = q.goals[i];
            if (g.kind == kind && (kind > 4 || g.itemId == itemId) && done[i] < g.count) {
                done[i]++;
            }
            met &= done[i] >= g.count;
        }
        return met;
    }

    private static void reward(ClientSession session, byte id, Quest q, int questType) {
        World.Player p = session.player;
        p.gold += q.gold;
        p.xu += q.xu;
        GardenService.gainExp(p, q.exp);
        for (int[] item : q.items) {
            p.add(item[0], item[1], item[2]);
        }
        p.log("Hoàn thành nhiệm vụ " + q.id);
        session.send(writeItems(new Msg(id, 3).s(q.id).s(q.gold).s(q.exp).s(q.xu), q).i(questType));
    }

    private static Msg writeGoals(Msg m, Quest q, int[] done) {
        m.s(q.goals.length);
        for (int i = 0; i < q.goals.length; i++) {
            Goal g = q.goals[i];
            m.b(g.kind).u(g.label).u(g.kind > 4 ? "" + g.count : g.itemId + "," + g.count).s(done[i]);
        }
        return m;
    }

    private static Msg writeItems(Msg m, Quest q) {
        m.s(q.items.length);
        for (int[] item : q.items) {
            World.writeItem(m, item[0], item[1], item[2]);
        }
        return m;
    }
}
