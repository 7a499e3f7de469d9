/*
 * Checks the quest and daily quest windows and the rewards for finishing them, on an account whose
 * plots are set up by newPlayer(). The windows are opened by running their actions, the first box
 * shown is closed with confirm(null), and goal() reads the selected goal row. Progress is made by
 * calling PacketSender directly instead of through the garden's menus. Each reward is checked by
 * waiting for QuestCompleteDialog and then for the new Gold.
 */
package unnamed;

import main.GameCanvas;
import main.SkyGardenMidlet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Quests and daily quests, on a fresh player of the stand-in with a pot and seeds. */
public class QuestTest extends GameHarness {
    /** A new player with an empty pot (slot 1), two crops that want water (slots 0 and 2) and five seeds. */
    private static String newPlayer() {
        // Five of type 0 id 1 in stock. Slots 0 and 2 (the loop steps by 2) hold seed 1 with state
        // -52, growth 60 and ready set, and slot 1 holds only the pot.
        stubserver.World.Player player = newPlayer("quest", 0, 1, 5);
        synchronized (server.world) {
            player.plots.get(1).potId = 1;
            for (int i = 0; i <= 2; i += 2) {
                stubserver.World.Plot plot = player.plots.get(i);
                plot.potId = plot.seedId = 1;
                plot.state = -52;
                plot.growth = 60;
                plot.ready = true;
                plot.since = System.currentTimeMillis();
            }
        }
        return player.account;
    }

    /** Waits for the quest window and returns its first goal row. */
    private static ProgressBarItem goal() throws Exception {
        waitFor(() -> GameCanvas.currentScreen instanceof ItemListView);
        return (ProgressBarItem) ItemListView.getInstance().getSelectedItem();
    }

    @Test
    public void questShowsItsGoalAndPlantingTwiceCompletesIt() throws Exception {
        GardenScreen garden = enter(newPlayer());
        int gold = SkyGardenMidlet.m_myPlayerInfo.amounts[0];
        new ShowQuestAction(null).execute();
        confirm(null);
        ProgressBarItem goal = goal();
        assertEquals("Trồng Hoa hồng", goal.label);
        assertEquals(2, goal.count);
        assertEquals(0, goal.currentValue);
        ItemListView.getInstance().clear();

        // The three requests go out in this order, and the goal's count of 2 is then reached; the
        // reward is two of type 5 id 1, 20 exp and 100 Gold.
        PacketSender.getInstance().sendSetCrop(1, 1);
        PacketSender.getInstance().sendSetCrop(1, -1);
        PacketSender.getInstance().sendSetCrop(1, 1);
        waitFor(() -> GameCanvas.dialog instanceof QuestCompleteDialog);
        assertEquals(2, PlayerData.getInstance().getStock(5, 1).count);
        confirm(null);
        assertEquals(20, SkyGardenMidlet.m_myPlayerInfo.exp);
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == gold + 100);
        assertTrue(GameCanvas.currentScreen == garden);
    }

    @Test
    public void dailyQuestsAcceptWaterRescueAndAllDone() throws Exception {
        String account = newPlayer();
        enter(account);
        int gold = SkyGardenMidlet.m_myPlayerInfo.amounts[0];
        new DailyQuestAction(null).execute();
        confirm(null);
        assertEquals("Tưới nước", goal().label);
        assertEquals("Nhận nhiệm vụ", ItemListView.getInstance().rightCommand.label);
        ItemListView.getInstance().rightCommand.action.execute();
        confirm("Nhận nhiệm vụ thành công");
        assertEquals("Tưới nước", goal().label);
        ItemListView.getInstance().clear();

        int myId = SkyGardenMidlet.m_myPlayerInfo.id;
        // Watering both prepared crops, on slots 0 and 2, completes the accepted daily quest,
        // which is worth 50 Gold.
        PacketSender.getInstance().sendWater(myId, 0);
        PacketSender.getInstance().sendWater(myId, 2);
        waitFor(() -> GameCanvas.dialog instanceof QuestCompleteDialog);
        confirm(null);
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == gold + 50);

        new DailyQuestAction(null).execute();
        confirm(null);
        waitFor(() -> GameCanvas.currentScreen instanceof ItemListView);
        assertEquals("Cứu trợ", ItemListView.getInstance().leftCommand.label);
        // The reopened window's left command adds 200 more Gold, so the total above the start goes
        // from 50 to 250.
        ItemListView.getInstance().leftCommand.action.execute();
        waitFor(() -> SkyGardenMidlet.m_myPlayerInfo.amounts[0] == gold + 250);

        synchronized (server.world) {
            // Setting the server's daily count to 3 makes the next opening end in the all-done
            // box.
            server.world.accounts.get(account).quests.daily = 3;
        }
        new DailyQuestAction(null).execute();
        confirm(null);
        confirm("Bạn đã hoàn thành hết nhiệm vụ trong ngày!");
    }
}
