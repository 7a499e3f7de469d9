package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameCanvas;
import main.SkyGardenMidlet;

/*
 * Reads the server's messages (MessageReader calls handlePacket from its thread) and calls the
 * screens' entry points. A reply carries the id of the request that asks for it. Every payload
 * starts with a kind byte:
 *   0  a plain message: UTF text, shown with GameCanvas.showMessage (refusals, answers);
 *   1  the reply to this player's own request: the fields listed below for its id;
 *   2  a message caused by another player's request (relayed): the fields listed below;
 *   3  a quest this request completed: onQuestCompleted(short questId, short gold, short exp,
 *      short xu, items rewards, int questType), under the id of any request.
 * Fields are in the entry point's parameter order, written with DataOutputStream (byte, short,
 * int, boolean, UTF) as the parameter types say. Shared shapes:
 *   player  = int id, UTF name, short level, int exp, int gold, int xu, short avatar,
 *             boolean online                         -> ShopItem
 *   players = short n, n x player                    -> Vector of ShopItem
 *   item    = byte type, short id, UTF name, short quantity -> ItemSlot (kind, id, name, count)
 *   items   = short n, n x item                      -> Vector of ItemSlot
 *   lines   = short n, n x UTF                       -> Vector of ListItem (name)
 *   goals   = short n, n x (byte kind, UTF label, UTF value (as ProgressBarItem.setValue reads
 *             it), short current)                    -> Vector of ProgressBarItem
 *   garden  = int ownerId; short n, n x plot (short potId (-1 no pot), short seedId (-1 none),
 *             byte state, short growth, boolean ready, short wormId, short stage); short n,
 *             n x bird (short id, byte type, short foodId, boolean hungry); short n, n x animal
 *             (short id, -1 none)                    -> GardenScreen.setupGarden, then shown
 *   catalogue entry = byte tab (0-6, the shop's tabs), byte class (0 ShopEntry, 1 PlantInfo,
 *             2 GemPack, 3 ItemBundle, 4 ExpBundle), byte itemType (stock type), short id,
 *             UTF name, int gold price, int xu price, short requiredLevel, short growTime
 * Stock types: 0 seeds, 1 pots, 2 birds' items, 3 animals/decorations, 4 materials and bird food,
 * 5 fertilizers, 7 avatars (see PlayerData).
 *
 * id   request (PacketSender)              reply kind 1 (2) -> entry point(fields)
 * -1   login (sendLogin account,           player, short n x catalogue entry, items (stock),
 *      password, version; after -43 mode)  garden -> m_myPlayerInfo, PlayerData, setupGarden
 * -2   register (sendRegister)             UTF command, UTF number -> LoginScreen.sendRegisterSms
 * -44  forgot password (sendForgotPassword) UTF command, UTF number -> LoginScreen.sendChangePasswordSms
 * -7   visit / go home (requestGarden playerId) garden
 * -12  water (sendWater owner, slot)       onExpGained(short slot, int level, short exp)
 * -17  plant / till (sendSetCrop slot,     tapPlot(short slot, short seedId, short growth, boolean ready)
 *      seedId or -1)
 * -15  fertilize (sendFertilize slot, id) onFertilized(short slot, short growTime, short state, short itemId)
 * -23  catch worm (sendCatchWorm owner, slot) onWormCaught(short slot, short wormId)
 * -11  collect money (sendCollectMoney owner, slot) onMoneyCollected(short slot, int amount)
 * -10  harvest (sendHarvest slot)          onHarvest(short slot, int coins, int level, int exp)
 * -31  feed a bird (sendFeedBird birdId)   onBirdFed(short birdId)
 * -16  pot on / off a slot (sendSetPot     placePot(short slot, short potId or -1)
 *      slot, potId or -1)
 * -18  animal on / off (sendSetAnimal      placeAnimal(short slot, short animalId or -1)
 *      slot, animalId or -1)
 * -19  move a pot (sendMovePot from, to)  cancelMove(int layerType (1), short slot)
 * -20  move an animal (sendMoveAnimal)     cancelMove(int layerType (3), short slot)
 * -24  upgrade (sendUpgradePot step, slot) onUpgrade(byte step, short slot, short potId, int price,
 *                                          short materialId, short materialCount)
 * -13  cloud row (sendCloudRow step)       onCloudUnlock(int step, int price)
 * -14  buy (sendByteShortsByte type, id,   applyPurchase(byte itemType, short itemId, short quantity,
 *      quantity, currency)                 byte currency, int price)
 * -41  ShopMenu buy (sendRequestEmptyC)    applyXuPurchase(int price, short itemType, short itemId, int quantity)
 * -25  change avatar (sendChangeAvatar id) short avatar -> m_myPlayerInfo.iconId
 * -63  sell (sendSell: type, id, qty)      applySale(short itemType, short itemId, short currency,
 *                                          int amount, short quantity)
 * -60  gift (sendGift name, type,          1: applySale fields (the giver's stock, amount 0);
 *      id, quantity)                       2: giftItem(UTF senderName, byte assetType, int quantity, int assetId)
 * -6   friends (requestFriends)            players -> showFriends
 * -52  ranking (requestRanking tab)        players -> showRankList (cached in GameSession by viewMode)
 * -35  search (sendSearch)                 players -> showSearchResults
 * -32  add friend (sendAddFriend playerId) 2: player -> askFriendship
 * -30  friend reply (sendFriendReply id, yes) 1/2: player, boolean accepted -> onFriendReply
 * -34  chat (sendChat toId, text)          2: onChatMessage(int senderId, UTF senderName,
 *                                          UTF message, UTF extra)
 * -39  diary (requestDiary)                lines -> showEncyclopedia
 * -8   quest (requestQuest)                showQuest(short questId, goals, short goal1, short goal2,
 *                                          short reward, items)
 * -4   daily quest (requestDailyQuests)    showDailyQuest(byte questId, int goal1, int goal2,
 *                                          int reward1, int reward2, int reward3, items reward4,
 *                                          boolean quest5, goals reward6, int reward7)
 * -5   accept quest (sendAcceptQuest)      onQuestAccepted(int questId, int variant)
 * -62  rescue / reward (requestRescue)     onReward(byte type, int amount)
 * -36  recharge options (sendRequestEmptyE) short n x (UTF text, UTF command, UTF number)
 *                                          -> TextItem (text, label, caption) -> showRechargeList
 * -58  card top-up (sendNameText), -55 change password (sendChangePassword): kind 0 answers.
 * Unused so far: -40, -51, -53, -57, -59.
 */
public final class PacketHandler implements Action {

    /**
     * Fields must be read in the order laid out above; one read out of order shifts every later
     * field. A payload shorter than its fields throws EOFException to the caller.
     */
    public final void handlePacket(Packet packet) throws IOException {
        DataInputStream in = packet.openStream();
        // Kinds 0 and 3 are handled before the id is looked at, so they apply under any request
        // id.
        byte kind = in.readByte();
        if (kind == 0) {
            GameCanvas.showMessage(in.readUTF());
            return;
        }
        GardenScreen garden = GardenScreen.getInstance();
        if (kind == 3) {
            // Java evaluates arguments left to right, so these in-line reads happen in wire order.
            // The same holds for every case below.
            garden.onQuestCompleted(in.readShort(), in.readShort(), in.readShort(), in.readShort(), readItems(in), in.readInt());
            return;
        }
        // Ids not listed here are read no further and ignored.
        switch (packet.id) {
            case -1:
                SkyGardenMidlet.m_myPlayerInfo = readPlayer(in);
                // The hash comes from the login form's field, so the LoginScreen must still be
                // current when this reply arrives, or the cast throws.
                SkyGardenMidlet.m_myPlayerInfo.passwordHash = PasswordHasher.hash(((LoginScreen) GameCanvas.currentScreen).passwordField.getText());
                // The previous player's lists and cached rankings are cleared before refilling, so
                // nothing from an earlier login stays.
                PlayerData.instance = null;
                GameSession.getInstance().levelRanks = GameSession.getInstance().landlordRanks = GameSession.getInstance().richRanks = null;
                GameSession.getInstance().products = new Vector();
                PlayerData data = PlayerData.getInstance();
                // The count is a signed short; 0 or a negative count reads no entries.
                for (int i = in.readShort(); i > 0; i--) {
                    byte tab = in.readByte();
                    byte cls = in.readByte();
                    // Unknown class values fall back to a plain ShopEntry.
                    ShopEntry entry = cls == 1 ? new PlantInfo() : cls == 2 ? new GemPack() : cls == 3 ? new ItemBundle() : cls == 4 ? new ExpBundle() : new ShopEntry();
                    entry.itemType = in.readByte();
                    entry.id = in.readShort();
                    entry.name = in.readUTF();
                    entry.amounts[0] = in.readInt();
                    entry.amounts[1] = in.readInt();
                    // Level and grow time are always read to keep the stream aligned, but only a
                    // PlantInfo keeps them.
                    short level = in.readShort();
                    short growTime = in.readShort();
                    if (entry instanceof PlantInfo) {
                        ((PlantInfo) entry).requiredLevel = level;
                        ((PlantInfo) entry).growTime = growTime;
                    }
                    // tab must be 0-6, one of the seven shop tabs, or the array index throws.
                    data.shop[tab].addElement(entry);
                }
                Vector stock = readItems(in);
                for (int i = 0; i < stock.size(); i++) {
                    ItemSlot item = (ItemSlot) stock.elementAt(i);
                    // Stock goes in through putInStock, so entries with a count of 0 or less are
                    // not kept.
                    data.putInStock(item.kind, item.id, item.count);
                }
                // The garden is the last part of the login reply.
                showGarden(in);
                GardenScreen.playMusicTrack(1);
                break;
            case -2:
                ((LoginScreen) GameCanvas.currentScreen).sendRegisterSms(in.readUTF(), in.readUTF());
                break;
            case -44:
                ((LoginScreen) GameCanvas.currentScreen).sendChangePasswordSms(in.readUTF(), in.readUTF());
                break;
            case -7:
                showGarden(in);
                break;
            case -12:
                garden.onExpGained(in.readShort(), in.readInt(), in.readShort());
                break;
            case -17:
                garden.tapPlot(in.readShort(), in.readShort(), in.readShort(), in.readBoolean());
                break;
            case -15:
                garden.onFertilized(in.readShort(), in.readShort(), in.readShort(), in.readShort());
                break;
            case -23:
                garden.onWormCaught(in.readShort(), in.readShort());
                break;
            case -11:
                garden.onMoneyCollected(in.readShort(), in.readInt());
                GardenScreen.playMusicTrack(0);
                break;
            case -10:
                garden.onHarvest(in.readShort(), in.readInt(), in.readInt(), in.readInt());
                break;
            case -31:
                garden.onBirdFed(in.readShort());
                break;
            case -16:
                garden.placePot(in.readShort(), in.readShort());
                break;
            case -18:
                garden.placeAnimal(in.readShort(), in.readShort());
                break;
            case -19:
            case -20:
                // -19 and -20 share one shape; the layer type (1 pots, 3 animals) tells them
                // apart.
                garden.cancelMove(in.readInt(), in.readShort());
                break;
            case -24:
                garden.onUpgrade(in.readByte(), in.readShort(), in.readShort(), in.readInt(), in.readShort(), in.readShort());
                break;
            case -13:
                garden.onCloudUnlock(in.readInt(), in.readInt());
                break;
            case -14:
                GardenScreen.applyPurchase(in.readByte(), in.readShort(), in.readShort(), in.readByte(), in.readInt());
                break;
            case -41:
                GardenScreen.applyXuPurchase(in.readInt(), in.readShort(), in.readShort(), in.readInt());
                break;
            case -25:
                SkyGardenMidlet.m_myPlayerInfo.iconId = in.readShort();
                break;
            case -60:
                // Kind 2 is the receiving player's notice of a gift.
                if (kind == 2) {
                    GardenScreen.giftItem(in.readUTF(), in.readByte(), in.readInt(), in.readInt());
                    break;
                }
                // the giver's own reply has the sale's fields
            case -63:
                GardenScreen.applySale(in.readShort(), in.readShort(), in.readShort(), in.readInt(), in.readShort());
                break;
            case -6:
                garden.showFriends(readPlayers(in));
                break;
            case -52:
                Vector ranking = readPlayers(in);
                // viewMode picks the cache: 0 level, 1 landlord, any other value rich.
                if (garden.viewMode == 0) {
                    GameSession.getInstance().levelRanks = ranking;
                } else if (garden.viewMode == 1) {
                    GameSession.getInstance().landlordRanks = ranking;
                } else {
                    GameSession.getInstance().richRanks = ranking;
                }
                garden.showRankList(ranking);
                break;
            case -35:
                garden.showSearchResults(readPlayers(in));
                break;
            case -32:
                garden.askFriendship(readPlayer(in));
                break;
            case -30:
                GardenScreen.onFriendReply(readPlayer(in), in.readBoolean());
                break;
            case -34:
                GardenScreen.onChatMessage(in.readInt(), in.readUTF(), in.readUTF(), in.readUTF());
                break;
            case -39:
                Vector lines = new Vector();
                // A count of 0 or below gives an empty diary.
                for (int i = in.readShort(); i > 0; i--) {
                    ListItem line = new ListItem();
                    line.name = in.readUTF();
                    lines.addElement(line);
                }
                GardenScreen.showEncyclopedia(lines);
                break;
            case -8:
                // readGoals runs between questId and goal1, which matches the wire order.
                GardenScreen.showQuest(in.readShort(), readGoals(in), in.readShort(), in.readShort(), in.readShort(), readItems(in));
                break;
            case -4:
                garden.showDailyQuest(in.readByte(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), readItems(in), in.readBoolean(), readGoals(in), in.readInt());
                break;
            case -5:
                garden.onQuestAccepted(in.readInt(), in.readInt());
                break;
            case -62:
                garden.onReward(in.readByte(), in.readInt());
                break;
            case -36:
                Vector options = new Vector();
                // Each option takes three UTF strings in the order text, label, caption.
                for (int i = in.readShort(); i > 0; i--) {
                    TextItem option = new TextItem();
                    option.text = in.readUTF();
                    option.label = in.readUTF();
                    option.caption = in.readUTF();
                    options.addElement(option);
                }
                garden.showRechargeList(options);
                break;
        }
    }

    /**
     * Reads the player shape. amounts[0] is gold, amounts[1] is xu, and unlocked holds the online
     * flag.
     */
    private static ShopItem readPlayer(DataInputStream in) throws IOException {
        ShopItem player = new ShopItem();
        player.id = in.readInt();
        player.name = in.readUTF();
        player.level = in.readShort();
        player.exp = in.readInt();
        player.amounts[0] = in.readInt();
        player.amounts[1] = in.readInt();
        player.iconId = in.readShort();
        player.unlocked = in.readBoolean();
        return player;
    }

    /**
     * A count of 0 or below gives an empty Vector; the same holds for readItems and readGoals.
     */
    private static Vector readPlayers(DataInputStream in) throws IOException {
        Vector players = new Vector();
        for (int i = in.readShort(); i > 0; i--) {
            players.addElement(readPlayer(in));
        }
        return players;
    }

    private static Vector readItems(DataInputStream in) throws IOException {
        Vector items = new Vector();
        for (int i = in.readShort(); i > 0; i--) {
            ItemSlot item = new ItemSlot();
            item.kind = in.readByte();
            item.id = in.readShort();
            item.name = in.readUTF();
            item.count = in.readShort();
            items.addElement(item);
        }
        return items;
    }

    private static Vector readGoals(DataInputStream in) throws IOException {
        Vector goals = new Vector();
        for (int i = in.readShort(); i > 0; i--) {
            ProgressBarItem goal = new ProgressBarItem();
            goal.kind = in.readByte();
            goal.label = in.readUTF();
            // The value arrives as UTF text and goes to setValue unchanged.
            goal.setValue(in.readUTF());
            goal.currentValue = in.readShort();
            goals.addElement(goal);
        }
        return goals;
    }

    /**
     * Reads plots, then birds, then animals, each list led by a short count, then builds and shows
     * the garden.
     */
    private static void showGarden(DataInputStream in) throws IOException {
        int ownerId = in.readInt();
        AnimalSprite[] plots = new AnimalSprite[in.readShort()];
        for (int i = 0; i < plots.length; i++) {
            AnimalSprite plot = plots[i] = new AnimalSprite();
            plot.id = in.readShort();
            short seedId = in.readShort();
            byte state = in.readByte();
            short growth = in.readShort();
            boolean ready = in.readBoolean();
            // seedId -1 means an empty plot; its state, growth and ready flag are read and
            // dropped.
            if (seedId != -1) {
                plot.applyState(PlayerData.getInstance().getSeed(seedId), growth, ready);
                // Written after applyState, so this received state is the last value set.
                plot.cropState.state = state;
            }
            // This runs for empty plots too, so cropState must not be null when applyState was
            // skipped.
            plot.cropState.wormId = in.readShort();
            plot.cropState.stage = in.readShort();
        }
        Vector visitors = new Vector();
        for (int i = in.readShort(); i > 0; i--) {
            Bird bird = new Bird();
            bird.id = in.readShort();
            bird.type = in.readByte();
            bird.foodId = in.readShort();
            bird.hungry = in.readBoolean();
            visitors.addElement(bird);
        }
        AnimalItem[] animals = new AnimalItem[in.readShort()];
        for (int i = 0; i < animals.length; i++) {
            animals[i] = new AnimalItem();
            animals[i].id = in.readShort();
            // kind is the id's low byte. For example, id 300 gives kind 44, and id -1 (no animal)
            // gives kind -1.
            animals[i].kind = (byte) animals[i].id;
        }
        GardenScreen garden = GardenScreen.getInstance();
        // setupGarden runs before onShow so the screen opens on the new garden.
        garden.setupGarden(ownerId, plots, visitors, animals);
        garden.onShow();
    }

    /** The connection is lost (or could not be made): back to the login screen with a message. */
    public final void onDisconnect() {
        // When already on the login screen, only the message is shown and no second login screen
        // is opened.
        if (!(GameCanvas.currentScreen instanceof LoginScreen)) {
            GameCanvas.closeMenu();
            new LoginScreen().onShow();
        }
        GameCanvas.showMessage("Mất kết nối với máy chủ");
    }

    public final void onEarlyDisconnect() {
        // Handled the same way as any other lost connection.
        onDisconnect();
    }

    /** NetworkClient.onFailure: ConnectTask gave up. */
    public final void execute() {
        onDisconnect();
    }
}
