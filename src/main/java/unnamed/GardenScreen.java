/*
 * Runs the garden view: a pillar of plot rows drawn bottom-up from a base tile, animal slots
 * between rows, drifting sky sprites, visiting birds, short-lived effects and a chat overlay.
 * setupGarden builds rowY, columnX and the plot and animal arrays, and addPlotRow grows them by
 * one row that paint slides in. update turns taps and keys into cursor moves, move-mode swaps and
 * command panels; updatePlots advances every sprite each frame, and paint eases scrollY toward
 * scrollTarget before drawing. Result handlers such as placePot, onHarvest and onUpgrade edit
 * plots, animals, stock and money and queue effects. onChatMessage, onReward and giftItem feed
 * chatSenders, chatMessages, chatTimes and messageCount, which drawMessages reads to show recent
 * lines.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;

import main.GameCanvas;
import main.SkyGardenMidlet;

// Scene with sky background, ground tiles, and crop plots.

public final class GardenScreen
extends GameScreen
{
    /**
     * When non-null, paint draws this card's profile at the top right instead of the own player's,
     * and a tap on its area opens it in PlayerInfoPanel.
     */
    public ShopItem focusCard = null;
    /**
     * Vertical translation applied to everything paint draws before the HUD; eased toward
     * scrollTarget and clamped to 0..maxScroll. updatePlots also uses it so respawned sky sprites
     * land in the visible band.
     */
    private static int scrollY = 0;
    /**
     * Index of the newest stamp in chatTimes. recordChatTime raises it up to 99, and it drops to 0
     * when the chat screen takes the lines or the last overlay line expires.
     */
    public static int messageCount = 0;

    // Pending prompt shown on top of the garden screen.
    public static String pendingPrompt;
    public static String cachedName;
    public static String cachedTitle;
    /**
     * Checked at the end of setupGarden; when true, pendingPrompt is shown in a confirm dialog
     * with OpenUrlAction and the flag is cleared, so the prompt appears once.
     */
    public static boolean promptPending = false;

    /**
     * Sender names of overlay lines, parallel to chatMessages, newest last; recordChatTime trims
     * both from the oldest end to chatTimes.length entries.
     */
    public static Vector chatSenders = new Vector();
    public static Vector chatMessages = new Vector();
    /**
     * Arrival times in milliseconds for overlay lines, indexed by messageCount; once index 99 is
     * in use, each new stamp shifts the others down by one.
     */
    public static long[] chatTimes = new long[100];

    /**
     * Runs an UpdateTask every 1000 ms, starting at construction.
     */
    private Timer tickTimer;
    /**
     * Scroll position paint eases toward. Touch drags in updatePlots, cursor moves in update and
     * addPlotRow set it; paint clamps it with scrollY.
     */
    private int scrollTarget = 0;
    /**
     * contentHeight minus screen height, or 0 when the whole pillar fits; paint never scrolls past
     * it.
     */
    public static int maxScroll;
    /**
     * Full pillar height: base tile plus bottom margin, two tile heights per row, the cap tile and
     * 100 px of headroom. It drives maxScroll and the upper clamp on scroll targets.
     */
    private int contentHeight;
    /**
     * Rows counted for drawing and labels. During a slide-in it is one less than plots.length / 5,
     * because paint raises it only when the slide ends.
     */
    int rowCount = 1;

    // Crop plots in current garden view.
    AnimalSprite[] plots;
    /**
     * Also five per row, but animal row r is drawn at rowY[r + 1], between plot rows r and r + 1,
     * so this array holds one row fewer than plots.
     */
    AnimalItem[] animals;
    /**
     * Cursor slot for each layer: [0] indexes plots, [1] indexes animals; activeLayer picks which
     * one keys and taps move.
     */
    int[] cursorIndex;
    int activeLayer; // 0 = plots, 1 = animals

    /**
     * Unscrolled y of each plot row, shared by reference with Bird.rowYs; setupGarden and
     * addPlotRow replace it and repoint Bird.rowYs each time.
     */
    int[] rowY;
    /**
     * x of the five columns, recomputed in setupGarden from screen width and side tile width.
     */
    int[] columnX;

    /**
     * While flashing, paint draws two bars that start at the screen's middle line and shrink away
     * from it by 15 px a frame until the gap reaches originY.
     */
    private int flashGap = 0;
    private boolean flashing;
    private int springForce;
    /**
     * Scroll accumulator in sixteenths of a pixel; paint moves scrollY by its value >> 4 and keeps
     * only the low four bits for the next frame.
     */
    private int scrollSpeed;
    private int textAnchor = Graphics.TOP | Graphics.LEFT;
    /**
     * Id of the garden's owner. Comparing it with the own player's id picks bird handling in
     * setupGarden and the command sets offered on confirm.
     */
    int ownerId;
    /**
     * Slot where a carried item started; on confirm in move mode, a move request from it to the
     * cursor is sent only if the two differ.
     */
    int moveFrom;

    /**
     * True from addPlotRow until paint finishes sliding the new row in; setupGarden clears it so a
     * slide never carries into another garden.
     */
    private boolean addingRow = false;
    /**
     * Right edge that the sliding row's tiles may reach; grows 3 px each frame from 20.
     */
    private int rowSlideX = 20;
    /**
     * Animal slots are drawn this far below the plot row above them; the animal hit boxes use the
     * same offset.
     */
    private int animalOffsetY = 20;
    /**
     * While true, arrows and taps move the selected item into free slots through swapSlots instead
     * of moving the cursor.
     */
    private boolean moveMode = false;

    /**
     * Overlay lines older than 6000 ms stop counting as fresh in drawMessages.
     */
    private long messageTimeout = 6000L;
    private int lineHeight = 21;
    /**
     * Width available to one overlay line: two thirds of the screen minus 18, e.g. 142 px on a 240
     * px screen.
     */
    private int wrapWidth = (GameCanvas.screenWidth << 1) / 3 - 18;

    /**
     * Read from the stored byte "sound" in the constructor; playMusicTrack does nothing while it
     * is false.
     */
    public static boolean soundOn;

    /**
     * Seven sky sprites that updatePlots drifts left and respawns at the right edge.
     */
    private Position[] skySprites;

    // Visitors and effects attached to the current garden.
    Vector visitorList = new Vector();
    /**
     * Running effects of several classes, all read through PagedList; updatePlots updates them and
     * removes those no longer alive, paint draws them.
     */
    Vector effects = new Vector();

    /**
     * Picks which ranking cache showRankList fills and which title it shows: 0, 1 or 2; the
     * initial -1 fills none.
     */
    public int viewMode = -1;
    public Image gardenBackground;

    /**
     * Softkey and command-panel items are built once in the constructor and reused each time a
     * panel opens; two share one label but run MoveAnimalAction and RelocateAction.
     */
    private MenuItem menuCommand;
    private MenuItem chooseCommand;
    private MenuItem homeCommand;
    private MenuItem closeCommand;
    private MenuItem waterCommand;
    private MenuItem tillCommand;
    private MenuItem catchWormCommand;
    private MenuItem fertilizeCommand;
    private MenuItem decorateCommand;
    private MenuItem moveCommand;
    private MenuItem storeCommand;
    private MenuItem relocateCommand;
    private MenuItem upgradeCommand;
    private MenuItem stockCommand;
    private MenuItem flowerCommand;
    private MenuItem potCommand;
    private MenuItem collectMoneyCommand;
    /**
     * Built by showDailyQuest only when the quest offers it, and read back through
     * getRescueCommand.
     */
    private MenuItem rescueCommand;

    private static GardenScreen instance = null;

    // Load a garden view or apply refreshed plot / animal state.
    public final void setupGarden(int ownerId, AnimalSprite[] plots, Vector visitorList, AnimalItem[] animals)
    {
        // Replaces the shown garden: resets cursors and scroll, drops the previous arrays, lays
        // out rows from the base tile upward, spawns crop items for growing plots, places birds,
        // recomputes maxScroll and finally shows any pending prompt. paint reads animals up to
        // slot (rowCount - 1) * 5 - 1, so the animals passed in must hold at least that many
        // entries.
        this.ownerId = ownerId;
        // A row still sliding in belongs to the garden being replaced.
        this.addingRow = false;
        int[] cursor = this.cursorIndex;

        // Both cursors go to slot 0, the leftmost slot of the bottom row, so a cursor from the old
        // garden never points past the new arrays.
        this.cursorIndex[1] = 0;
        cursor[0] = 0;
        this.scrollTarget = 0;
        // Partial rows count as full: 12 plots give ceil(2.4) = 3 rows, the last holding two
        // plots.
        this.rowCount = (int)Math.ceil(1.0D * plots.length / 5.0D);

        // The old sprites have their item vectors emptied and crop state dropped before the new
        // array is taken.
        if (this.plots != null) {
            int l = this.plots.length;
            for (int i = 0; i < l; i++) {
                this.plots[i].items.removeAllElements();
                this.plots[i].items = null;
                this.plots[i].cropState = null;
                this.plots[i] = null;
            }

            this.plots = null;
        }

        this.plots = plots;

        if (this.animals != null) {
            int l = this.animals.length;
            for (int i = 0; i < l; i++) {
                this.animals[i] = null;
            }

            this.animals = null;
        }

        this.animals = animals;
        this.rowY = null;

        this.rowY = new int[this.rowCount];

        Image baseTile = GameImages.instance.pillarTiles[0];
        // tileY starts at the top of the base tile, which sits just above the bottom margin;
        // contentHeight starts with that tile and the margin.
        int tileY = GameCanvas.screenHeight - baseTile.getHeight() - GameCanvas.bottomMargin;
        this.contentHeight = baseTile.getHeight() + GameCanvas.bottomMargin;

        int tileHeight = GameImages.instance.pillarTiles[0].getHeight();

        // Each row climbs two tile heights and its plots sit 20 px below that point. With screen
        // height 320, a 20 px base tile and margin 20, tileY starts at 280; row 0 gets tileY 240
        // and rowY 260, row 1 gets 200 and 220.
        for (int j = 0; j < this.rowCount; j++) {
            tileY -= tileHeight << 1;
            this.contentHeight += tileHeight << 1;
            this.rowY[j] = tileY + 20;
        }

        Image capTile = GameImages.instance.pillarTiles[2];
        int capHeight = capTile.getHeight();

        this.contentHeight += capHeight;
        // 100 px of headroom above the cap tile so the top row can scroll fully into view.
        this.contentHeight += 100;

        // i holds the screen width minus 10 here and is reused as the column counter in the loop
        // below.
        int i = GameCanvas.screenWidth - 10;

        // The five columns share the width left after the side tile. For example, a 240-wide
        // screen with a 30-wide tile gives columnsWidth = 200, so columns step by 40.
        int columnsWidth = i - GameImages.instance.pillarTiles[1].getWidth();
        int columnStep = columnsWidth / 5;

        for (int plotRow = 0; plotRow < this.rowCount; plotRow++) {
            for (i = 0; i < 5; i++) {
                // Columns are right-aligned to the screen: with width 240 and columnsWidth 200
                // they sit at 40, 80, 120, 160 and 200. The same values are written again on each
                // row pass.
                this.columnX[i] = GameCanvas.screenWidth - columnsWidth + i * columnStep;

                // A final partial row has fewer plots than columns; its empty columns are skipped.
                int plotIndex = plotRow * 5 + i;

                // Only plots whose crop stage is above 0 get their items spawned at their grid
                // point.
                if (plotIndex < this.plots.length && this.plots[plotIndex].cropState.stage > 0) {
                    this.plots[plotIndex].spawnItems(this.columnX[i], this.rowY[plotRow]);
                }
            }
        }

        // Birds share this array, so they aim at the current row heights.
        Bird.rowYs = this.rowY;

        // In the own garden the passed birds become this screen's and PlayerData's visitors;
        // hungry ones are sent toward a random row and velocities alternate sign, so with three
        // birds the first and third flip and the second keeps its direction.
        if (ownerId == SkyGardenMidlet.m_myPlayerInfo.id) {
            this.visitorList = visitorList;
            PlayerData.getInstance().visitors = visitorList;
            int velocitySign = -1;
            int birdCount = this.visitorList.size();
            for (int birdIndex = 0; birdIndex < birdCount; birdIndex++) {
                Bird bird;
                if ((bird = (Bird)this.visitorList.elementAt(birdIndex)).hungry) {
                    // The target x is drawn between the bird's x and its mirror across the screen,
                    // the target y from a randomly chosen row.
                    bird.moveTo(jb.randomRange(bird.pos.x, GameCanvas.screenWidth - bird.pos.x), this.rowY[jb.randomRange(0, this.rowY.length - 1)] - bird.pos.y + 10);
                }

                bird.vel.x *= velocitySign;
                bird.vel.y *= velocitySign;
                velocitySign = -velocitySign;
            }
        }
        else {
            // A visited garden's birds are dropped; this.visitorList keeps the player's own birds
            // from the own garden, the ones CatchWormAction catches worms with.
            visitorList.removeAllElements();
            int velocitySign = -1;
            int birdCount = this.visitorList.size();
            for (int birdIndex = 0; birdIndex < birdCount; birdIndex++) {
                Bird bird;
                if ((bird = (Bird)this.visitorList.elementAt(birdIndex)).hungry) {
                    bird.moveTo(jb.randomRange(bird.pos.x, GameCanvas.screenWidth - bird.pos.x), this.rowY[jb.randomRange(0, this.rowY.length - 1)] - bird.pos.y + 10);
                }

                bird.vel.x *= velocitySign;
                bird.vel.y *= velocitySign;
                velocitySign = -velocitySign;
            }
        }

        // E.g. contentHeight 400 on a 320 px screen allows 80 px of scroll; a shorter pillar
        // allows none.
        if (this.contentHeight > GameCanvas.screenHeight) {
            this.maxScroll = this.contentHeight - GameCanvas.screenHeight;
        } else {
            this.maxScroll = 0;
        }

        GameCanvas.refresh();

        // Shown after layout and refresh so the dialog sits over the new garden.
        if (this.promptPending) {
            GameCanvas.showConfirm(this.pendingPrompt, new OpenUrlAction(this));
            this.promptPending = false;
        }
    }

    public static GardenScreen getInstance()
    {
        // Created lazily; the first call therefore also starts the timer and reads the sound
        // setting through the constructor.
        if (instance == null) {
            instance = new GardenScreen();
        }

        return instance;
    }

    // Prepare a new row of plots; rowCount grows when the slide-in animation ends.
    public final void addPlotRow()
    {
        // Targets the newest row: screen height minus its y, clamped between originY and
        // contentHeight - originY, minus originY. E.g. screen 320, top rowY -40, originY 160,
        // contentHeight 600: 360 stays 360 and the target is 200.
        int scrollToRow = GameCanvas.screenHeight - this.rowY[this.rowCount - 1];
        int scrollFloor = GameCanvas.originY;

        scrollToRow = Math.max(scrollToRow, scrollFloor);
        int scrollCeiling = this.contentHeight - GameCanvas.originY;
        int clampedScroll = Math.min(scrollToRow, scrollCeiling);
        this.scrollTarget = clampedScroll - GameCanvas.originY;

        int tileHeight = GameImages.instance.pillarTiles[0].getHeight();
        // The new row sits two tile heights above the current top row, matching the step
        // setupGarden uses.
        int[] newRowY = new int[this.rowCount + 1];
        int copyIndex = 0;

        for (copyIndex = 0; copyIndex < this.rowCount; copyIndex++) {
            newRowY[copyIndex] = this.rowY[copyIndex];
        }

        newRowY[this.rowCount] = newRowY[this.rowCount - 1] - (tileHeight << 1);
        this.rowY = null;
        this.rowY = newRowY;

        // contentHeight grows by two tile heights, the same per-row amount setupGarden adds.
        this.contentHeight += tileHeight;
        this.contentHeight += tileHeight;

        if (this.contentHeight > GameCanvas.screenHeight) {
            this.maxScroll = this.contentHeight - GameCanvas.screenHeight;
        } else {
            this.maxScroll = 0;
        }

        // New plots, the added row's and those filling out a partial last row, get id -1, which
        // marks a free slot for move mode and the confirm menus.
        AnimalSprite[] newPlots = new AnimalSprite[(this.rowCount + 1) * 5];

        for (copyIndex = 0; copyIndex < this.plots.length; copyIndex++) {
            newPlots[copyIndex] = this.plots[copyIndex];
        }

        // Slots past the old length are filled with fresh empty sprites: 12 plots with rowCount 3
        // become a 20-slot array whose slots 12..19 are new, covering both the partial row and the
        // added row.
        for (int newSlot = this.plots.length; newSlot < (this.rowCount + 1) * 5; newSlot++) {
            newPlots[newSlot] = new AnimalSprite();
            newPlots[newSlot].id = -1;
        }

        this.plots = null;
        this.plots = newPlots;

        // Animals grow to rowCount * 5, one row behind the (rowCount + 1) * 5 plots, which keeps
        // them one row fewer; the copied rows keep their items and the last row starts empty.
        AnimalItem[] newAnimals = new AnimalItem[this.rowCount * 5];

        for (copyIndex = 0; copyIndex < (this.rowCount - 1) * 5; copyIndex++) {
            newAnimals[copyIndex] = this.animals[copyIndex];
        }

        for (int newSlot = (this.rowCount - 1) * 5; newSlot < this.rowCount * 5; newSlot++) {
            newAnimals[newSlot] = new AnimalItem();
            newAnimals[newSlot].id = -1;
        }

        this.animals = null;
        this.animals = newAnimals;

        // rowCount is not raised here; paint raises it once the slide-in passes the screen width,
        // so until then the extra row is drawn only as the sliding one.
        this.addingRow = true;
        this.rowSlideX = 20;
        // Bird.rowYs is repointed because rowY is now a new array.
        Bird.rowYs = null;
        Bird.rowYs = this.rowY;
    }

    /**
     * Sets both cursors to the plot layer, builds the Menu and select softkeys and every
     * command-panel item with its action, scatters seven sky sprites above originY, starts the
     * one-second UpdateTask timer and reads the sound setting. Each construction starts its own
     * timer.
     */
    public GardenScreen()
    {
        this.cursorIndex = new int[2];

        int[] cursor = this.cursorIndex;

        this.cursorIndex[1] = 0;
        cursor[0] = 0;

        this.activeLayer = 0;

        this.menuCommand = new MenuItem("Menu", new MainMenuAction(this));
        this.homeCommand = new MenuItem("Về nhà", new GoHomeAction(this));
        this.closeCommand = new MenuItem("Đóng", new ResetViewAction(this));
        this.chooseCommand = new MenuItem("Chọn", new SettingsMenuAction(this));
        // restoreScreen puts this same pair back on the menu bar after other screens have replaced
        // it.
        this.leftCommand = this.menuCommand;
        this.rightCommand = this.chooseCommand;
        this.tillCommand = new TillButton(this, "Làm đất", new TillAction(this));
        this.catchWormCommand = new CatchWormButton(this, "Bắt sâu", new CatchWormAction(this));
        this.waterCommand = new WaterButton(this, "Tưới nước", new WaterAction(this));
        this.fertilizeCommand = new FertilizeButton(this, "Phân bón", new FertilizerMenuAction(this));
        this.decorateCommand = new DecorateButton(this, "Trang trí", new DecorationMenuAction(this));
        this.moveCommand = new MoveItemButton(this, "Di chuyển", new MoveAnimalAction(this));
        this.storeCommand = new StowButton(this, "Cất vào kho", new StoreAction(this));
        this.relocateCommand = new MoveItemButton(this, "Di chuyển", new RelocateAction(this));
        this.upgradeCommand = new UpgradeButton(this, "Nâng cấp", new UpgradePotAction(this));
        this.stockCommand = new StowButton(this, "Cất vào kho", new StorePotAction(this));
        this.flowerCommand = new FlowerButton(this, "Hoa", new SeedMenuAction(this));
        this.potCommand = new PotButton(this, "Chậu", new PotMenuAction(this));
        this.collectMoneyCommand = new CollectMoneyButton(this, "Lượm tiền", new CollectMoneyAction(this));
        this.columnX = new int[5];
        this.skySprites = new Position[7];

        // Each sky sprite gets a random x across the screen and a y in the band above originY,
        // pushed 20 px down.
        for (int i = 0; i < 7; i++) {
            int birdX = jb.randomInt(GameCanvas.screenWidth);
            int birdY = GameCanvas.originY;
            birdY = jb.randomInt(birdY);
            int skyMargin = 20;

            this.skySprites[i] = new Position(birdX, birdY + skyMargin, Math.abs(jb.randomInt(2)) % 3);
        }

        // The ground under the garden's pillar of rows.
        this.gardenBackground = GameImages.instance.frameImage;
        this.tickTimer = new Timer();
        // First run without delay, then every 1000 ms.
        this.tickTimer.schedule(new UpdateTask(this), 0L, 1000L);

        int soundSetting = jb.loadByte("sound");

        // Only a stored value of exactly 1 turns sound on; any other value leaves it off.
        if (soundSetting == 1) {
            soundOn = true;
        } else {
            soundOn = false;
        }
    }

    public final void openShop()
    {
        // The shop singleton is reset, then given seven lists in tab order: seeds, crops,
        // fertilizers, tools, decorations, furniture and avatars, so tab 6 is the avatar tab
        // openBuyMenu checks. opened = false makes the first select of an ordinary item only mark
        // the shop opened.
        ShopScreen.getInstance().reset();

        ShopScreen shop = ShopScreen.getInstance();
        Vector[] lists = new Vector[] {
            PlayerData.getInstance().getSeeds(), PlayerData.getInstance().getCrops(), PlayerData.getInstance().getFertilizers(), PlayerData.getInstance().getTools(), PlayerData.getInstance().getDecorations(), PlayerData.getInstance().getFurniture(), PlayerData.getInstance().getAvatars()
        };
        MenuItem select = new MenuItem("Chọn", new OpenBuyMenuAction(this));

        shop.selectedIndex = 0;
        shop.selectCommand = null;
        shop.selectCommand = select;
        shop.lists = null;
        shop.lists = lists;
        shop.listCount = shop.lists.length;
        shop.opened = false;
        shop.show();
    }

    public final void openStock()
    {
        // Seven stock lists in tab order: pots, seeds, decorations, visitors, fertilizers,
        // materials and avatars. Premium players start on tab 6, avatars, the only tab where
        // confirmAvatarChange asks anything.
        StockScreen.getInstance().reset();

        StockScreen stockScreen = StockScreen.getInstance();
        Vector[] lists = new Vector[] {
            PlayerData.getInstance().pots, PlayerData.getInstance().seeds, PlayerData.getInstance().decorations, PlayerData.getInstance().visitors, PlayerData.getInstance().fertilizers, PlayerData.getInstance().materials, PlayerData.getInstance().avatars
        };
        MenuItem select = new MenuItem("Chọn", new ChangeAvatarAction(this));

        if (PlayerInfoPanel.getInstance().premium) {
            stockScreen.selectedIndex = 6;
        } else {
            stockScreen.selectedIndex = 0;
        }

        stockScreen.selectCommand = null;
        stockScreen.selectCommand = select;
        stockScreen.lists = null;
        stockScreen.lists = lists;
        stockScreen.listCount = stockScreen.lists.length;
        stockScreen.opened = false;
        stockScreen.show();
    }

    public final void restoreScreen()
    {
        // Puts the garden's softkeys back, unlocks input, shows the status panel and clears any
        // menu so key handling returns to update.
        GameCanvas.menuBar.highlight = null;
        GameCanvas.menuBar.rightCommand = this.chooseCommand;
        GameCanvas.menuBar.leftCommand = this.menuCommand;
        GameCanvas.menuBar.commandList = null;
        SpriteSheet.inputLocked = false;
        SpriteSheet.dialogOpen = false;
        GameCanvas.statusPanel.hidden = false;
        GameCanvas.activeMenu = null;

        try {
            // A MediaException is printed and otherwise ignored, so the queued packets are still
            // flushed and the screen still redrawn.
            SoundPlayer.play(0);
        } catch (MediaException e) {
            e.printStackTrace();
        }

        PacketSender.getInstance().flushOutgoing();
        GameCanvas.bottomBar.refresh();
        GameCanvas.refresh();
    }

    public static void refreshGarden()
    {
        MenuLauncher.getInstance().reset();
        GameCanvas.refresh();
    }

    public final void confirmAvatarChange()
    {
        StockScreen stockScreen = StockScreen.getInstance();

        // A cursor at or past the end of the current list yields null, which fails the instanceof
        // test below and ends the method.
        ListEntry entry = stockScreen.cursor < stockScreen.lists[stockScreen.selectedIndex].size() ? (ListEntry)stockScreen.lists[stockScreen.selectedIndex].elementAt(stockScreen.cursor) : null;

        if (!(entry instanceof ItemSlot)) {
            return;
        }

        int shopTab = StockScreen.getInstance().selectedIndex;

        // Only the avatar tab (6) asks to confirm; a selection on any other tab does nothing here.
        if (shopTab == 6) {
            GameCanvas.showConfirm("Bạn có muốn đổi Avatar này không?", new ConfirmAvatarAction(this, entry));

            return;
        } else {
            return;
        }
    }

    public final void openBuyMenu()
    {
        // Reads the entry under the shop cursor, null when the cursor is past the list end, and
        // decides between a warning, a confirm, marking the shop opened, or a currency menu.
        ShopScreen shop = ShopScreen.getInstance();

        ListEntry entry = shop.cursor < shop.lists[shop.selectedIndex].size() ? (ListEntry)shop.lists[shop.selectedIndex].elementAt(shop.cursor) : null;

        int i2 = ShopScreen.getInstance().selectedIndex;

        if (i2 == 6) {
            int i3 = 0;
            int i4 = PlayerData.getInstance().avatars.size();

            for (int i5 = 0; i5 < i4; i5++) {
                AvatarItem avatar;

                // Avatar ids are matched against cursor + 1, so the entry at cursor k counts as
                // avatar id k + 1; an owned one stops the purchase with a message.
                if ((avatar = (AvatarItem)PlayerData.getInstance().avatars.elementAt(i5)).id != ShopScreen.getInstance().cursor + 1) {
                    continue;
                }

                GameCanvas.showMessage("Bạn đã mua avatar này rồi!");
                i3 = 1;

                break;
            }

            if (i3 != 0) {
                return;
            }
        }

        // Casting null is allowed, so the null check can follow the cast.
        ShopEntry item = (ShopEntry)entry;
        int i3 = ShopScreen.getInstance().ownerMode;

        if (item == null) {
            return;
        }

        if (item instanceof GemPack) {
            GemPack gem = (GemPack)item;

            // Gem packs with id -99 get their own confirm with BuyItemAction instead of the
            // currency menu, and ownerMode becomes 1.
            if (gem.id == -99) {
                GameCanvas.showConfirm(" Bạn có muốn mua " + gem.name + "  dùng để mở tầng mây", new BuyItemAction(this));

                ShopScreen.getInstance().ownerMode = 1;

                return;
            }
        }

        if (item instanceof PlantInfo) {
            PlantInfo plant = (PlantInfo)item;

            // Seeds above the player's level are refused with a message and ownerMode set to 1.
            if (SkyGardenMidlet.m_myPlayerInfo.getLevel() < plant.requiredLevel) {
                GameCanvas.showMessage("Bạn chưa đủ cấp độ để mua " + plant.name);

                ShopScreen.getInstance().ownerMode = 1;

                return;
            }
        }

        // Two-step select: on a freshly opened shop the first select of an ordinary item only sets
        // opened, and the next select opens the currency menu. Item and exp bundles skip the first
        // step and force the mode passed to the buy actions to 1.
        if (!ShopScreen.getInstance().opened && !(item instanceof ItemBundle) && !(item instanceof ExpBundle)) {
            ShopScreen.getInstance().opened = true;
        } else {
            if ((item instanceof ItemBundle) || (item instanceof ExpBundle)) {
                i3 = 1;
            }

            int i4 = i3;
            // The second vector starts empty and is handed only to the Xu action.
            Vector vector4 = new Vector();
            Vector vector5 = new Vector();

            // A currency option is listed only when its price is positive: amounts[1] is Xu and
            // amounts[0] is Gold.
            if (item.amounts[1] > 0) {
                vector4.addElement(new MenuItem("Xu", new BuyCoinAction2(this, i4, item, vector5)));
            }

            if (item.amounts[0] > 0) {
                vector4.addElement(new MenuItem("Gold", new BuyGoldAction2(this, i4, item)));
            }

            // The close entry is always last: an item priced in both currencies shows Xu, Gold,
            // close; one priced in neither shows only close.
            vector4.addElement(new MenuItem("Đóng", new ShowHomeAction(this)));
            GameCanvas.showMenu("Mua vật phẩm", vector4);
        }
    }

    public static void flushMessages()
    {
        // Acts only when overlay lines are counted and GameCanvas flag 10 is set, and clears the
        // flag so it fires once per press.
        if (messageCount > 0 && GameCanvas.flags[10]) {
            GameCanvas.flags[10] = false;
            SpriteSheet.inputLocked = false;
            GameCanvas.commandPanel.panelVisible = false;

            // With chats present, the chat screen opens over whatever screen is current, the count
            // resets and the overlay vectors are emptied; otherwise only a message is shown.
            if (ChatScreen.getInstance().chats.size() > 0) {
                ChatScreen.getInstance().open(GameCanvas.currentScreen);

                messageCount = 0;

                if (chatSenders.size() == 0 || chatMessages.size() == 0) {
                    return;
                }

                chatSenders.removeAllElements();
                chatMessages.removeAllElements();
            } else {
                GameCanvas.showMessage("Không có tin nhắn đến");
            }
        }
    }

    // Each frame, after the keys.
    public final void animate()
    {
        updatePlots();
    }

    public final void updatePlots()
    {
        // Per frame: plots follow their grid points and highlight when under the plot cursor,
        // pending crop bursts become effects, animals animate and highlight, sky sprites drift,
        // visitors move, effects advance, player stats update, and an active touch drag sets
        // scrollTarget.
        boolean selecting = this.activeLayer == 0;

        for (int plotIndex = 0; plotIndex < this.plots.length; plotIndex++) {
            // Slot 7, for example, is column 2 of row 1.
            int plotColumn = plotIndex % 5;
            int plotRow = plotIndex / 5;
            int plotX = this.columnX[plotColumn];
            int plotY = this.rowY[plotRow];

            this.plots[plotIndex].updateItems(plotX, plotY);
            this.plots[plotIndex].setSelected(plotIndex == this.cursorIndex[0] & selecting);

            if (this.plots[plotIndex].cropState.spawnBurst) {
                BurstEffect burst = new BurstEffect();

                this.effects.addElement(burst);
                burst.start(plotX - 5, plotY - 20);

                // Cleared after one BurstEffect is queued, so each flag gives exactly one burst.
                this.plots[plotIndex].cropState.spawnBurst = false;
            }
        }

        selecting = this.activeLayer == 1;

        for (int animalIndex = 0; animalIndex < this.animals.length; animalIndex++) {
            this.animals[animalIndex].animate();
            this.animals[animalIndex].setSelected(animalIndex == this.cursorIndex[1] & selecting);
        }

        for (int birdIndex = 0; birdIndex < 7; birdIndex++) {
            Position bird;

            (bird = this.skySprites[birdIndex]).x -= bird.h + 1;

            // A sprite past x = -50 reappears 20 px beyond the right edge; subtracting scrollY
            // offsets paint's translation, so it shows in the sky band of the current view.
            if (bird.x < -50) {
                int respawnCoord = GameCanvas.screenWidth + 20;

                bird.x = respawnCoord;
                respawnCoord = GameCanvas.originY;
                respawnCoord = jb.randomInt(respawnCoord);
                respawnCoord += 20;
                respawnCoord -= scrollY;
                bird.y = respawnCoord;
                bird.h = Math.abs(jb.randomInt(2)) % 2;
            }
        }

        int visitorCount = this.visitorList.size();

        for (int visitorIndex = 0; visitorIndex < visitorCount; visitorIndex++) {
            Bird visitor;

            (visitor = (Bird)this.visitorList.elementAt(visitorIndex)).update();
        }

        for (int effectIndex = 0; effectIndex < this.effects.size(); effectIndex++) {
            PagedList effect;

            (effect = (PagedList)this.effects.elementAt(effectIndex)).update();

            if (!effect.alive) {
                this.effects.removeElement(effect);
            }
        }

        SkyGardenMidlet.m_myPlayerInfo.updateStats();
        // A drag scrolls only on pointer devices, with touch targets present, input unlocked, the
        // status panel shown and no menu open. The target is scrollY plus the drag distance:
        // pressed at 200, now at 260, scrollY 40 gives 100.
        if (GameCanvas.canvas.hasPointerEvents() && GameCanvas.touchTargets.size() > 0 && !SpriteSheet.inputLocked && !GameCanvas.statusPanel.hidden && GameCanvas.activeMenu == null) {
            int startOffset = -GameCanvas.pressStartY;
            int dragDelta = startOffset + GameCanvas.pointerY;
            this.scrollTarget = scrollY + dragDelta;
        }
    }

    public final void paint(Graphics gfx)
    {
        // Spring easing: speed gains twice the gap each frame and scrollY moves by speed / 16, the
        // remainder kept in the low four bits. From 0 toward 40: pull 80, step 5, speed 0; then
        // gap 35, pull 70, step 4, speed 6, so about an eighth of the gap per frame.
        if (scrollY != scrollTarget) {
            int scrollGap = scrollTarget - scrollY;
            int springPull = scrollGap << 1;

            springForce = springPull;
            scrollSpeed += springPull;
            int scrollStep = scrollSpeed >> 4;
            scrollY += scrollStep;
            scrollSpeed &= 15;

            // Both values are pinned at the limit so easing stops there instead of pushing on each
            // frame.
            if (scrollY > maxScroll) {
                int clampedY;
                scrollTarget = clampedY = maxScroll;
                scrollY = clampedY;
            }

            if (scrollY < 0) {
                scrollTarget = 0;
                scrollY = 0;
            }
        }

        gfx.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        gfx.setColor(8108535);
        gfx.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        // Everything up to the HUD is drawn in garden coordinates shifted down by scrollY, so a
        // positive scroll brings rows above the screen top into view.
        gfx.translate(0, scrollY);

        for (int birdIndex = 0; birdIndex < 7; birdIndex++) {
            Position bird = this.skySprites[birdIndex];

            // Anchor 3 is Graphics.HCENTER | Graphics.VCENTER, so each sky sprite is centred on
            // its point.
            gfx.drawImage(GameImages.instance.skyFrames[bird.h], bird.x, bird.y, 3);
        }

        int groundY = GameCanvas.screenHeight - this.gardenBackground.getHeight() - GameCanvas.bottomMargin;
        gfx.drawImage(this.gardenBackground, 0, groundY, 0);
        Image baseTile = GameImages.instance.pillarTiles[0];
        int tileY = GameCanvas.screenHeight - baseTile.getHeight() - GameCanvas.bottomMargin;
        // The pillar is drawn from the same base tile position setupGarden starts from, so each
        // row's tiles line up with rowY.
        gfx.drawImage(baseTile, 5, tileY, 0);
        // Labels run to 15, so paint can number at most 15 counted rows.
        String[] rowLabels = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"
        };

        // Each row: two pillar tiles with the side tile on the upper one, the row number, then
        // background tiles repeated rightward while the ending ground tile plus 5 px still fits,
        // then that ground tile.
        for (int j = 0; j < this.rowCount; j++) {
            tileY -= GameImages.instance.pillarTiles[0].getHeight();

            gfx.drawImage(GameImages.instance.pillarTiles[0], 5, tileY, 0);
            tileY -= GameImages.instance.pillarTiles[0].getHeight();

            gfx.drawImage(GameImages.instance.pillarTiles[0], 5, tileY, 0);
            gfx.drawImage(GameImages.instance.pillarTiles[1], 5, tileY, 0);

            Image bgTile = GameImages.instance.background;
            Image groundTile = GameImages.instance.ground;

            TextRenderer.drawText(gfx, rowLabels[j], 25, tileY + 20, 16725256, 16776960, 24);

            int tileX = 5 + GameImages.instance.pillarTiles[1].getWidth();
            // The row strip is centred 30 px below the upper pillar tile's top.
            int rowTileY = tileY + 30 - (bgTile.getHeight() >> 1);
            int tileStep = bgTile.getWidth();

            while (tileX + groundTile.getWidth() + 5 < GameCanvas.screenWidth) {
                gfx.drawImage(bgTile, tileX, rowTileY, 0);
                tileX += tileStep;
            }

            gfx.drawImage(groundTile, tileX, rowTileY, 0);
        }

        // A newly added row slides in before it is counted.
        if (this.addingRow) {
            // The sliding row is drawn like the others, except its tiles stop at rowSlideX instead
            // of the screen width.
            int lowerTileY = tileY - GameImages.instance.pillarTiles[0].getHeight();

            gfx.drawImage(GameImages.instance.pillarTiles[0], 5, lowerTileY, 0);
            tileY = lowerTileY - GameImages.instance.pillarTiles[0].getHeight();

            gfx.drawImage(GameImages.instance.pillarTiles[0], 5, tileY, 0);
            gfx.drawImage(GameImages.instance.pillarTiles[1], 5, tileY, 0);

            Image bgTile = GameImages.instance.background;
            Image groundTile = GameImages.instance.ground;
            int tileX = 5 + GameImages.instance.pillarTiles[1].getWidth();
            int rowTileY = tileY + 30 - bgTile.getHeight() / 2;
            int tileStep = bgTile.getWidth();

            while (tileX + groundTile.getWidth() + 5 < this.rowSlideX) {
                gfx.drawImage(bgTile, tileX, rowTileY, 0);
                tileX += tileStep;
            }

            gfx.drawImage(groundTile, tileX, rowTileY, 0);

            // On a 240 px screen the slide runs 74 frames: 20 + 74 * 3 = 242 is the first value
            // above 240.
            this.rowSlideX += 3;

            if (this.rowSlideX > GameCanvas.screenWidth) {
                this.rowSlideX = 20;
                this.addingRow = false;
                // The new row becomes part of rowCount only here, after addPlotRow has already
                // sized the arrays for it.
                this.rowCount++;
            }
        }

        // The cap goes on top of whatever was drawn last, including a sliding row, because tileY
        // was moved up with it.
        int capY = tileY - GameImages.instance.pillarTiles[2].getHeight();

        gfx.drawImage(GameImages.instance.pillarTiles[2], 5, capY, 0);

        // Animal slot j * 5 + c is drawn at column c, animalOffsetY below rowY[j + 1]; only
        // rowCount - 1 animal rows are drawn.
        for (int j = 0; j < this.rowCount - 1; j++) {
            for (int animalColumn = 0; animalColumn < 5; animalColumn++) {
                int animalIndex = j * 5 + animalColumn;

                this.animals[animalIndex].drawOverlay(gfx, this.columnX[animalColumn], this.rowY[j + 1] + this.animalOffsetY);
            }
        }

        // Plots are drawn from the highest slot down, so lower rows are drawn later and overlap
        // the rows above them.
        for (int j = this.plots.length - 1; j >= 0; j--) {
            int plotColumn = j % 5;
            int plotRow = j / 5;

            this.plots[j].drawOverlay(gfx, this.columnX[plotColumn], this.rowY[plotRow]);
        }

        int cursor = this.cursorIndex[0];
        int cursorColumn = cursor % 5;
        int cursorRow = cursor / 5;

        // The cursor's plot is drawn once more so its highlight sits above its neighbours.
        this.plots[cursor].drawOverlay(gfx, this.columnX[cursorColumn], this.rowY[cursorRow]);

        int visitorCount = this.visitorList.size();

        for (int visitorIndex = 0; visitorIndex < visitorCount; visitorIndex++) {
            Bird visitor = (Bird)this.visitorList.elementAt(visitorIndex);

            visitor.draw(gfx);
        }

        int effectCount = this.effects.size();

        for (int effectIndex = 0; effectIndex < effectCount; effectIndex++) {
            PagedList effect;

            (effect = (PagedList)this.effects.elementAt(effectIndex)).draw(gfx);
        }

        // Translation is reset to absolute coordinates so the profile card, flash bars and chat
        // overlay stay fixed while the garden scrolls.
        gfx.translate(-gfx.getTranslateX(), -gfx.getTranslateY());

        if (focusCard != null) {
            int cardX = GameCanvas.screenWidth - focusCard.width - 2;
            int cardLevel = focusCard.level;
            int cardExp = focusCard.exp;

            focusCard.drawProfile(gfx, cardX, 2, cardLevel, cardExp);
        } else {
            int cardX = GameCanvas.screenWidth - SkyGardenMidlet.m_myPlayerInfo.width - 2;
            int cardLevel = SkyGardenMidlet.m_myPlayerInfo.level;
            int cardExp = SkyGardenMidlet.m_myPlayerInfo.exp;

            SkyGardenMidlet.m_myPlayerInfo.drawProfile(gfx, cardX, 2, cardLevel, cardExp);
        }

        if (flashing) {
            gfx.setColor(1);
            gfx.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.originY - this.flashGap);
            gfx.fillRect(0, GameCanvas.originY + this.flashGap, GameCanvas.screenWidth, GameCanvas.originY - this.flashGap);
            this.flashGap += 15;

            if (this.flashGap >= GameCanvas.originY) {
                this.flashGap = 0;
                flashing = false;
            }
        }

        this.drawMessages(gfx);
        // GameScreen's own drawing comes last, over the garden and the overlay.
        super.paint(gfx);
    }

    public final void drawMessages(Graphics gfx)
    {
        // Picks how many overlay rows to draw from chatTimes, then draws each row as a rounded box
        // with the sender in one colour and the message with a shadow, shortening lines that do
        // not fit; row 1 is lowest and each further row lineHeight higher.
        int shownLines = 0;
        int lineNumber = 1;

        // Count back to the first chat line older than the timeout, at most 5.
        while (lineNumber <= messageCount) {
            // Walks back from the newest stamp; lineNumber counts lines still within messageTimeout. shownLines
            // becomes the first index found outside the window, capped at 5.
            if (System.currentTimeMillis() - chatTimes[messageCount - lineNumber] <= this.messageTimeout) {
                lineNumber++;

                continue;
            }

            // E.g. messageCount 4 with stamps 3 and 2 fresh and stamp 1 old: lineNumber reaches 3
            // at the old stamp, so three rows are drawn.
            shownLines = lineNumber;

            if (lineNumber > 5) {
                shownLines = 5;
            }

            break;
        }

        // shownLines of 2 to 5 draws that many rows, newest at the bottom; shownLines of 1 is handled below, and 0
        // (all lines still fresh, or none at all) draws nothing.
        if (shownLines > 1 && shownLines < 6) {
            int senderCut = 0;
            String senderPart = "";
            String messagePart = "";
            int senderWidth = 0;

            lineNumber = 1;

            while (lineNumber <= shownLines) {
                this.drawMessageRow(gfx, lineNumber);

                // Row lineNumber shows the entry lineNumber places from the end of both vectors,
                // so row 1 holds the newest line.
                String senderLabel = chatSenders.elementAt(chatSenders.size() - lineNumber).toString() + " : ";
                String messageText = chatMessages.elementAt(chatMessages.size() - lineNumber).toString();
                // Sender and message are measured with different fonts, and the cuts below measure
                // with the same pair.
                int lineWidth = TextRenderer.font.width(senderLabel) + TextRenderer.boldFont.width(messageText);

                // Lines wider than the box are cut and end in "...".
                if (lineWidth >= this.wrapWidth) {
                    // Grows the sender prefix one character at a time until it alone fills
                    // wrapWidth. If it never does, senderWidth keeps the full sender width and the message
                    // is cut instead.
                    for (int charIndex = 0; charIndex < senderLabel.length(); charIndex++) {
                        senderPart = senderLabel.substring(0, charIndex + 1);

                        if ((senderWidth = TextRenderer.font.width(senderPart)) >= this.wrapWidth) {
                            senderCut = 1;

                            break;
                        }
                    }

                    if (senderCut != 0) {
                        TextRenderer.drawText(gfx, senderPart, GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19 - (lineNumber - 1) * this.lineHeight, 16761856, 0, textAnchor);

                        TextRenderer.drawTextShadow(gfx, "...", TextRenderer.font.width(senderPart) + GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19 - (lineNumber - 1) * this.lineHeight, 0, textAnchor);
                    }

                    if (senderCut == 0) {
                        for (int charIndex = 0; charIndex < messageText.length(); charIndex++) {
                            messagePart = messageText.substring(0, charIndex + 1);

                            // Stops at the first message prefix that, added to the sender width
                            // senderWidth, reaches wrapWidth; that prefix is drawn with "...".
                            if (TextRenderer.boldFont.width(messagePart) + senderWidth >= this.wrapWidth) {
                                break;
                            }
                        }

                        // Rows step up from screen height minus bottom margin minus 19: with 320
                        // and margin 20, row 1 sits at 281 and row 2 at 260. Text starts at width
                        // / 6 + 6, e.g. 46 on a 240 px screen.
                        TextRenderer.drawText(gfx, senderLabel, GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19 - (lineNumber - 1) * this.lineHeight, 16761856, 0, textAnchor);

                        TextRenderer.drawTextShadow(gfx, messagePart + "...", TextRenderer.font.width(senderLabel) + GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19 - (lineNumber - 1) * this.lineHeight, 0, textAnchor);
                    }
                } else {
                    TextRenderer.drawText(gfx, senderLabel, GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19 - (lineNumber - 1) * this.lineHeight, 16761856, 0, textAnchor);

                    TextRenderer.drawTextShadow(gfx, messageText, TextRenderer.font.width(senderLabel) + GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19 - (lineNumber - 1) * this.lineHeight, 0, textAnchor);
                }

                lineNumber++;
            }

            return;
        }

        if (shownLines == 1) {
            int senderCut = 0;
            String senderPart = "";
            String messagePart = "";
            int senderWidth = 0;

            // The single-row case checks the newest stamp itself; once it is older than
            // messageTimeout, messageCount drops to 0 and the overlay stays empty until another
            // line is recorded.
            if (System.currentTimeMillis() - chatTimes[messageCount] < this.messageTimeout) {
                this.drawMessageRow(gfx, 1);

                String senderLabel = chatSenders.elementAt(chatSenders.size() - 1).toString() + " : ";
                String messageText = chatMessages.elementAt(chatMessages.size() - 1).toString();

                // lineNumber is reused here to hold the full width of the line.
                lineNumber = TextRenderer.font.width(senderLabel) + TextRenderer.boldFont.width(messageText);

                if (lineNumber >= this.wrapWidth) {
                    for (int charIndex = 0; charIndex < senderLabel.length(); charIndex++) {
                        senderPart = senderLabel.substring(0, charIndex + 1);

                        if ((senderWidth = TextRenderer.font.width(senderPart)) >= this.wrapWidth) {
                            senderCut = 1;

                            break;
                        }
                    }

                    if (senderCut != 0) {
                        TextRenderer.drawText(gfx, senderPart, GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19, 16761856, 0, textAnchor);

                        TextRenderer.drawTextShadow(gfx, "...", TextRenderer.font.width(senderPart) + GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19, 0, textAnchor);
                    }

                    if (senderCut == 0) {
                        for (int charIndex = 0; charIndex < messageText.length(); charIndex++) {
                            // Takes the prefix without character charIndex, so the cut text is one
                            // character shorter than in the multi-line branch.
                            messagePart = messageText.substring(0, charIndex);

                            if (TextRenderer.boldFont.width(messagePart) + senderWidth >= this.wrapWidth) {
                                break;
                            }
                        }

                        TextRenderer.drawText(gfx, senderLabel, GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19, 16761856, 0, textAnchor);

                        TextRenderer.drawTextShadow(gfx, messagePart + "...", TextRenderer.font.width(senderLabel) + GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19, 0, textAnchor);
                    }
                } else {
                    TextRenderer.drawText(gfx, senderLabel, GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19, 16761856, 0, textAnchor);

                    TextRenderer.drawTextShadow(gfx, messageText, TextRenderer.font.width(senderLabel) + GameCanvas.screenWidth / 6 + 6, GameCanvas.screenHeight - GameCanvas.bottomMargin - 19, 0, textAnchor);
                }
            } else {
                messageCount = 0;
            }
        }
    }

    private void drawMessageRow(Graphics gfx, int lineNumber)
    {
        // The box spans width / 6 - 1 to two thirds of the screen plus 2, 24 px high and starting
        // 4 px above the row's text: on a 240 px screen x 39 and width 162 around text at x 46.
        int rowBoxHeight = 24;
        int rowBoxX = GameCanvas.screenWidth / 6 - 1;
        int rowBoxY = GameCanvas.screenHeight - GameCanvas.bottomMargin - 23 - (lineNumber - 1) * this.lineHeight;
        int rowBoxWidth = (GameCanvas.screenWidth << 1) / 3 + 2;

        TabbedFrame.drawRoundBox(gfx, rowBoxX, rowBoxY, rowBoxWidth, rowBoxHeight);
    }

    private static int swapSlots(ItemSlot[] slots, int fromIndex, int toIndex)
    {
        // Only ids and selected flags change place; crop state, kind and any other fields stay
        // with their slot. The destination is returned so callers can assign it straight to the
        // cursor.
        int destinationId = slots[toIndex].id;

        slots[toIndex].id = slots[fromIndex].id;
        slots[fromIndex].id = destinationId;
        slots[toIndex].selected = true;
        slots[fromIndex].selected = false;

        return toIndex;
    }

    public final void update()
    {
        // Screens over the garden (chat, friend search, player info) update it too; the keys are
        // theirs then.
        if (GameCanvas.currentScreen != this) {
            super.update();
            return;
        }

        // Set by any branch that changes the selection; at the end it makes the scroll follow the
        // selected row.
        int cursorMoved = 0;

        if (GameCanvas.pointerHeld) {
            // Taps are hit-tested only when scroll is within 40 px of its target, so a tap during
            // a fast scroll does not select anything.
            if (Math.abs(scrollY - this.scrollTarget) < 40) {
                int savedDragOffset = GameCanvas.pointerY;

                // hitTest receives no point, so shifting pointerY by scrollY is what puts the slot
                // tests in garden coordinates; the saved value is restored before the profile card
                // test, which uses screen coordinates.
                GameCanvas.pointerY -= scrollY;

                if (this.activeLayer == 1) {
                    int animalCount = this.animals.length;

                    for (int animalIndex = 0; animalIndex < animalCount; animalIndex++) {
                        AnimalItem animal = this.animals[animalIndex];
                        int animalColumn = animalIndex % 5;
                        int animalRow = animalIndex / 5;
                        int hitX = this.columnX[animalColumn] - animal.width / 2;
                        // An animal's box is its own width centred on the column, starting 10 px
                        // above where it is drawn and 10 px taller.
                        int hitY = this.rowY[animalRow + 1] + this.animalOffsetY - 10;
                        int hitWidth = animal.width;
                        int hitHeight = animal.height;

                        hitHeight += 10;

                        if (!GameCanvas.hitTest(hitX, hitY, hitWidth, hitHeight)) {
                            continue;
                        }

                        // In move mode, tapping the carried slot confirms, tapping an empty slot
                        // moves the item there, and any other slot only shows a message.
                        if (this.moveMode) {
                            if (this.cursorIndex[1] == animalIndex) {
                                // Setting key 5 lets the confirm branch later in this same call
                                // handle the tap, unless an arrow key is also pending, which is
                                // handled first.
                                GameCanvas.keys[5] = true;

                                break;
                            }

                            if (this.animals[animalIndex].id == -1) {
                                this.cursorIndex[1] = swapSlots(this.animals, this.cursorIndex[1], animalIndex);
                                cursorMoved = 1;

                                break;
                            }

                            GameCanvas.showMessage("Không di chuyển được đến vị trí này");

                            break;
                        }

                        // Outside move mode the first tap selects a slot and a second tap on it
                        // opens its commands through key 5.
                        if (this.cursorIndex[1] == animalIndex) {
                            GameCanvas.keys[5] = true;

                            break;
                        }

                        this.cursorIndex[1] = animalIndex;
                        cursorMoved = 1;

                        break;
                    }
                } else {
                    int plotCount = this.plots.length;

                    for (int plotSlot = 0; plotSlot < plotCount; plotSlot++) {
                        AnimalSprite plot = this.plots[plotSlot];
                        int plotColumn = plotSlot % 5;
                        int plotRow = plotSlot / 5;
                        int plotX = this.columnX[plotColumn];
                        int plotY = this.rowY[plotRow];
                        int hitX = plotX - plot.width / 2;
                        // A plot's box is centred on the row y, raised by 10 px, and spans the
                        // plot's full height including its items.
                        int hitY = plotY - plot.totalHeight() / 2 - 10;
                        int hitWidth = plot.width;
                        int hitHeight = plot.totalHeight();

                        if (!GameCanvas.hitTest(hitX, hitY, hitWidth, hitHeight)) {
                            continue;
                        }

                        if (this.moveMode) {
                            if (this.cursorIndex[0] == plotSlot) {
                                GameCanvas.keys[5] = true;

                                break;
                            }

                            if (this.plots[plotSlot].id == -1) {
                                this.cursorIndex[0] = swapSlots(this.plots, this.cursorIndex[0], plotSlot);
                                cursorMoved = 1;

                                break;
                            }

                            GameCanvas.showMessage("Không di chuyển được đến vị trí này");

                            break;
                        }

                        if (this.cursorIndex[0] == plotSlot) {
                            GameCanvas.keys[5] = true;

                            break;
                        }

                        this.cursorIndex[0] = plotSlot;
                        cursorMoved = 1;

                        break;
                    }
                }

                GameCanvas.pointerY = savedDragOffset;
            }

            if (this.focusCard != null) {
                if (GameCanvas.hitTest(this.focusCard.posX, 2, this.focusCard.width, this.focusCard.areaHeight)) {
                    PlayerInfoPanel.getInstance().open(this.focusCard);
                }
            } else if (GameCanvas.hitTest(SkyGardenMidlet.m_myPlayerInfo.posX, 2, SkyGardenMidlet.m_myPlayerInfo.width, SkyGardenMidlet.m_myPlayerInfo.areaHeight)) {
                openPlayerInfo();
            }
        }

        // Both arrays are read as ItemSlot[], so the movement code below works the same for either
        // layer.
        ItemSlot[] layerSlots;

        if (this.activeLayer == 0) {
            layerSlots = this.plots;
        } else {
            layerSlots = this.animals;
        }

        if (GameCanvas.keys[8]) {
            // Up: move the cursor, or in move mode the item to a free slot in a row above.
            if (this.moveMode) {
                // Here "above" means a smaller row index, and since rowY falls as the index grows,
                // that row is drawn lower on screen. The nearest such row with a free slot wins,
                // leftmost free slot first: carried at 12, row 1 with slots 7 and 9 free moves it
                // to 7.
                int idx = this.cursorIndex[this.activeLayer];
                ItemSlot[] slots = layerSlots;
                int row = idx / 5;

                int target = -1;

                if (row > 0) {
                    row--;

                    while (row >= 0) {
                        for (int col = 0; col < 5; col++) {
                            int candidate = row * 5 + col;

                            if (slots[candidate].id == -1) {
                                target = candidate;
                                break;
                            }
                        }

                        if (target != -1) break;
                        row--;
                    }
                }

                int freeSlot = target;

                if (freeSlot != -1) {
                    this.cursorIndex[this.activeLayer] = swapSlots(layerSlots, this.cursorIndex[this.activeLayer], freeSlot);
                    cursorMoved = 1;
                }
            } else if (this.cursorIndex[this.activeLayer] >= 5) {
                // Without move mode the cursor steps to the same column one row index lower; it
                // stays put on row 0.
                this.cursorIndex[this.activeLayer] -= 5;
                cursorMoved = 1;
            }

            GameCanvas.keys[8] = false;
        } else if (GameCanvas.keys[2]) {
            // Down: move the cursor, or in move mode the item to a free slot in a row below.
            if (this.moveMode) {
                // Mirrors the search above toward larger row indexes, bounded by slots.length / 5
                // rows.
                int idx = this.cursorIndex[this.activeLayer];
                ItemSlot[] slots = layerSlots;
                int row = idx / 5;
                int maxRow = slots.length / 5;

                int target = -1;

                if (row < maxRow) {
                    row++;

                    while (row < maxRow) {
                        for (int col = 0; col < 5; col++) {
                            int candidate = row * 5 + col;

                            if (slots[candidate].id == -1) {
                                target = candidate;
                                break;
                            }
                        }

                        if (target != -1) break;
                        row++;
                    }
                }

                int freeSlot = target;

                if (freeSlot != -1) {
                    this.cursorIndex[this.activeLayer] = swapSlots(layerSlots, this.cursorIndex[this.activeLayer], freeSlot);
                    cursorMoved = 1;
                }
            } else {
                int nextIndex = this.cursorIndex[this.activeLayer] + 5;

                // The cursor steps five slots on only if that slot exists, so it stops on the last
                // row.
                if (nextIndex < layerSlots.length) {
                    this.cursorIndex[this.activeLayer] += 5;
                    cursorMoved = 1;
                }
            }

            GameCanvas.keys[2] = false;
        } else if (GameCanvas.keys[4]) {
            // Move selection left.
            if (this.moveMode) {
                // Left in move mode takes the nearest free slot at or before the current index,
                // crossing row boundaries, and wraps to search from the end: carried at 5 with
                // slots 0..4 full and 9 free, it lands on 9.
                int idx = this.cursorIndex[this.activeLayer];
                ItemSlot[] slots = layerSlots;

                int target = -1;

                // Search leftward for nearest available slot.
                int leftIndex = idx;

                while (leftIndex >= 0) {
                    if (slots[leftIndex].id == -1) {
                        target = leftIndex;
                        break;
                    }

                    leftIndex--;
                }

                // Wrap search from right.
                if (target == -1) {
                    int rightIndex = slots.length - 1;

                    while (rightIndex > idx) {
                        if (slots[rightIndex].id == -1) {
                            target = rightIndex;
                            break;
                        }
                        rightIndex--;
                    }
                }

                int freeSlot = target;

                if (freeSlot != -1) {
                    this.cursorIndex[this.activeLayer] = swapSlots(layerSlots, this.cursorIndex[this.activeLayer], freeSlot);
                    cursorMoved = 1;
                }
            } else {
                // Steps back one slot, floored at 0; from column 0 it lands on column 4 of the row
                // index below, e.g. 10 goes to 9.
                this.cursorIndex[this.activeLayer]--;

                if (this.cursorIndex[this.activeLayer] < 0) {
                    this.cursorIndex[this.activeLayer] = 0;
                }

                cursorMoved = 1;
            }

            GameCanvas.keys[4] = false;
        } else if (GameCanvas.keys[6]) {
            // Move selection right.
            if (this.moveMode) {
                // Mirrors the left search: nearest free slot at or after the current index, then
                // wraps to search from slot 0.
                int idx = this.cursorIndex[this.activeLayer];
                ItemSlot[] slots = layerSlots;
                int slotCount = slots.length;

                int target = -1;

                // Search rightward for nearest available slot.
                int rightIndex = idx;

                while (rightIndex < slotCount) {
                    if (slots[rightIndex].id == -1) {
                        target = rightIndex;
                        break;
                    }
                    rightIndex++;
                }

                // Wrap search from left.
                if (target == -1) {
                    int leftIndex = 0;

                    while (leftIndex < idx) {
                        if (slots[leftIndex].id == -1) {
                            target = leftIndex;
                            break;
                        }
                        leftIndex++;
                    }
                }

                int freeSlot = target;

                if (freeSlot != -1) {
                    this.cursorIndex[this.activeLayer] = swapSlots(layerSlots, this.cursorIndex[this.activeLayer], freeSlot);
                    cursorMoved = 1;
                }
            } else {
                this.cursorIndex[this.activeLayer]++;

                // Clamped to the last slot of the active layer.
                if (this.cursorIndex[this.activeLayer] >= layerSlots.length) {
                    this.cursorIndex[this.activeLayer] = layerSlots.length - 1;
                }

                cursorMoved = 1;
            }

            GameCanvas.keys[6] = false;
        } else if (GameCanvas.keys[5]) {
            // Confirm action — open interaction menu.
            if (this.activeLayer == 1) {
                if (this.moveMode) {
                    // Dropping the item where it started ends move mode locally; a real move only
                    // sends the request and leaves moveMode on, which cancelMove later clears.
                    if (this.moveFrom != this.cursorIndex[1]) {
                        PacketSender.getInstance().sendMoveAnimal(this.moveFrom, this.cursorIndex[1]);
                    } else {
                        this.moveMode = false;
                        this.animals[this.cursorIndex[1]].selected = false;
                    }

                    cursorMoved = 1;
                } else {
                    AnimalItem animal = this.animals[this.cursorIndex[1]];

                    // An empty animal slot offers only decorate; an occupied one offers store and
                    // move.
                    if (animal.id == -1) {
                        Vector commands = new Vector();

                        commands.addElement(this.decorateCommand);

                        GameCanvas.commandPanel.open(commands, GameCanvas.originX, GameCanvas.screenHeight - 65, 32);
                    } else {
                        Vector commands = new Vector();

                        commands.addElement(this.storeCommand);
                        commands.addElement(this.moveCommand);

                        GameCanvas.commandPanel.open(commands, GameCanvas.originX, GameCanvas.screenHeight - 65, 32);
                    }
                }
            } else {
                if (this.moveMode) {
                    if (this.moveFrom != this.cursorIndex[0]) {
                        PacketSender.getInstance().sendMovePot(this.moveFrom, this.cursorIndex[0]);
                    } else {
                        this.moveMode = false;
                        this.plots[this.cursorIndex[0]].selected = false;
                    }

                    cursorMoved = 1;
                } else {
                    AnimalSprite plot;

                    // Plot commands: an empty slot in the own garden offers a pot; a pot with
                    // nothing growing offers flower, relocate, upgrade and stock; a growing crop
                    // gets commands by owner and state. Empty slots and bare pots in a visited
                    // garden offer nothing.
                    if ((plot = this.plots[this.cursorIndex[0]]).id == -1 && this.ownerId == SkyGardenMidlet.m_myPlayerInfo.id) {
                        Vector commands = new Vector();

                        commands.addElement(this.potCommand);

                        GameCanvas.commandPanel.open(commands, GameCanvas.originX, GameCanvas.screenHeight - 65, 32);
                    } else if (plot.cropState.id == -1 && this.ownerId == SkyGardenMidlet.m_myPlayerInfo.id) {
                        Vector commands = new Vector();

                        commands.addElement(this.flowerCommand);
                        commands.addElement(this.relocateCommand);
                        commands.addElement(this.upgradeCommand);
                        commands.addElement(this.stockCommand);

                        GameCanvas.commandPanel.open(commands, GameCanvas.originX, GameCanvas.screenHeight - 65, 32);
                    } else {
                        if (plot.cropState.id >= 0) {
                            Vector commands = new Vector();

                            // In a visited garden a crop offers money collection and worm catching
                            // unless its state is -52.
                            if (this.ownerId != SkyGardenMidlet.m_myPlayerInfo.id) {
                                if (plot.cropState.state != -52) {
                                    commands.addElement(this.collectMoneyCommand);
                                    commands.addElement(this.catchWormCommand);
                                }
                            } else {
                                boolean ready = plot.cropState.ready;

                                // In the own garden the state picks the set: water appears only
                                // when ready, and fertilizer only when growth is above half of
                                // maxGrowth, so maxGrowth 10 with growth 5 gives none. State -50
                                // sends a harvest request at once instead of a menu.
                                switch (plot.cropState.state) {
                                    case -52:
                                        if (ready) {
                                            if (plot.cropState.growth <= plot.cropState.maxGrowth / 2) {
                                                commands.addElement(this.waterCommand);
                                                commands.addElement(this.tillCommand);
                                            } else {
                                                commands.addElement(this.waterCommand);
                                                commands.addElement(this.fertilizeCommand);
                                                commands.addElement(this.tillCommand);
                                            }
                                        } else if (plot.cropState.growth <= plot.cropState.maxGrowth / 2) {
                                            commands.addElement(this.tillCommand);
                                        } else {
                                            commands.addElement(this.fertilizeCommand);
                                            commands.addElement(this.tillCommand);
                                        }

                                        break;

                                    case -49:
                                        commands.addElement(this.tillCommand);

                                        break;

                                    case -50:
                                        PacketSender.getInstance().sendHarvest(this.cursorIndex[0]);

                                        break;

                                    case -51:
                                        if (ready) {
                                            commands.addElement(this.collectMoneyCommand);
                                            commands.addElement(this.waterCommand);
                                            commands.addElement(this.catchWormCommand);
                                            commands.addElement(this.tillCommand);
                                        } else {
                                            commands.addElement(this.collectMoneyCommand);
                                            commands.addElement(this.catchWormCommand);
                                            commands.addElement(this.tillCommand);
                                        }

                                        break;
                                }
                            }

                            // The panel opens only with at least one command, so a harvest or an
                            // unlisted state opens nothing.
                            if (commands.size() > 0) {
                                GameCanvas.commandPanel.open(commands, GameCanvas.originX, GameCanvas.screenHeight - 65, 32);
                            }
                        }
                    }
                }
            }

            GameCanvas.keys[5] = false;
        }

        // Scroll to follow cursor position when selection changed.
        if (cursorMoved != 0) {
            // Adding activeLayer selects rowY[r + 1] for an animal row r, where its slots are
            // drawn; the clamp then matches addPlotRow's.
            int layerShift = this.activeLayer;
            int selectedRow = this.cursorIndex[this.activeLayer] / 5;

            selectedRow += layerShift;

            int selectedRowY = this.rowY[selectedRow];
            int scrollToRow = GameCanvas.screenHeight - selectedRowY;

            scrollToRow = Math.max(scrollToRow, GameCanvas.originY);
            int scrollCeiling = this.contentHeight - GameCanvas.originY;
            int clampedScroll = Math.min(scrollToRow, scrollCeiling);

            // Scrolls so the selected row is in view, using the same clamp as addPlotRow.
            this.scrollTarget = clampedScroll - GameCanvas.originY;
        }

        // '*' opens the chats of the overlay lines.
        flushMessages();
        // GameScreen's own update runs after the garden's key handling, including when
        // flushMessages has just opened the chat screen.
        super.update();
    }

    // Apply a placed pot (or empty) from an inventory transaction.
    public final void placePot(short slot, short newPotId)
    {
        // newPotId -1 clears the plot and returns its item to stock; any other id takes one of that
        // item out of stock.
        if (newPotId == -1) {
            // Stock kind 1 holds pots, the same kind giftItem resolves through getPot; the plot id
            // -1 makes the slot free for moves and the pot command again.
            PlayerData.getInstance().putInStock(1, this.plots[slot].id, 1);
            this.plots[slot].id = -1;
        } else {
            PlayerData.getInstance().takeFromStock(1, newPotId, 1);
            // Crop id -1 leaves the plot as a pot with nothing growing, the case that offers
            // flower, relocate, upgrade and stock.
            this.plots[slot].cropState.id = -1;
            this.plots[slot].id = newPotId;
        }
    }

    // Apply a planted/removed animal from inventory transaction.
    public final void placeAnimal(short slot, short animalId)
    {
        if (animalId == -1) {
            // Animal slots use stock kind 3, the kind giftItem resolves through getDecoration;
            // clearing id and kind together empties the slot.
            PlayerData.getInstance().putInStock(3, this.animals[slot].id, 1);
            this.animals[slot].id = -1;
            this.animals[slot].kind = -1;
        } else {
            this.animals[slot].id = animalId;
            // kind holds the id cast to a byte, which equals the id for values 0 to 127.
            this.animals[slot].kind = (byte) animalId;
            PlayerData.getInstance().takeFromStock(3, animalId, 1);
        }
    }

    // Update visual state for a local crop plot.
    public final void tapPlot(short slot, short seedId, short growth, boolean isReady)
    {
        // seedId -1 clears the plot with tool effect 0 shown at it; any other id takes one of that
        // seed (stock kind 0) from stock and applies its growth and ready flag.
        if (seedId == -1) {
            int slotColumn = slot % 5;
            int slotRow = slot / 5;
            ToolEffect toolEffect;

            (toolEffect = new ToolEffect()).init(0, this.columnX[slotColumn] - 10, this.rowY[slotRow] - 40);
            this.effects.addElement(toolEffect);
            this.plots[slot].clearState();
            this.plots[slot].stopAll();
        } else {
            PlayerData.getInstance().takeFromStock(0, seedId, 1);

            PlantInfo seed = PlayerData.getInstance().getSeed(seedId);

            this.plots[slot].applyState(seed, growth, isReady);
        }
    }

    // Apply accept/decline result after a friendship prompt.
    public static void onFriendReply(ShopItem item, boolean accepted)
    {
        // An accepted reply marks the item unlocked and adds it to a loaded friends list once; a
        // declined reply only shows a message.
        if (accepted) {
            GameCanvas.showMessage(item.name + " đã nhận lời kết bạn");
            item.unlocked = true;

            // A list not loaded yet comes from the server with the new friend in it.
            if (PlayerData.getInstance().friends != null && !PlayerData.getInstance().friends.contains(item)) {
                PlayerData.getInstance().friends.addElement(item);
            }
        } else {
            GameCanvas.showMessage(item.name + " không đồng ý");
        }
    }

    // Display the friends list.
    public final void showFriends(Vector items)
    {
        // The passed vector becomes PlayerData.friends itself, so the list view and PlayerData
        // share it.
        PlayerData.getInstance().friends = items;
        ItemListView.getInstance().setItems(items);

        MenuItem chat = new MenuItem("Chat", new ChatWithPlayerAction(this));
        MenuItem visit = new MenuItem("Thăm nhà", new VisitFriendAction(this));
        MenuItem menu = new MenuItem("Menu", new FriendMenuAction(this));

        ItemListView.getInstance().show("Bạn bè", menu, chat, visit);

        GameCanvas.refresh();
    }

    // Display a ranking/leaderboard list.
    public final void showRankList(Vector items)
    {
        // All three ranking caches are cleared first, then only the one viewMode selects keeps the
        // items; a viewMode outside 0..2 stores and shows nothing, though the list view still gets
        // the items.
        GameSession.getInstance().levelRanks =
        (GameSession.getInstance().landlordRanks =
        GameSession.getInstance().richRanks = null);

        if (this.viewMode == 0) {
            GameSession.getInstance().levelRanks = items;
        } else if (this.viewMode == 1) {
            GameSession.getInstance().landlordRanks = items;
        } else if (this.viewMode == 2) {
            GameSession.getInstance().richRanks = items;
        }

        ItemListView.getInstance().setItems(items);

        MenuItem chat = new MenuItem("Chat", new ChatAction(this));
        // Screens 160 px wide or less get the shorter label.
        MenuItem view = new MenuItem(GameCanvas.screenWidth > 160 ? "Xem thông tin" : "Xem", new ViewInfoAction(this));
        MenuItem record = new MenuItem("Kỷ lục", new RankingMenuAction(this));

        if (this.viewMode == 0) {
            ItemListView.getInstance().show("Cấp độ", record, chat, view);
        } else if (this.viewMode == 1) {
            ItemListView.getInstance().show("Địa chủ", record, chat, view);
        } else if (this.viewMode == 2) {
            ItemListView.getInstance().show("Đại gia", record, chat, view);
        }

        GameCanvas.refresh();
    }

    public static void applyPurchase(byte itemType, short itemId, short quantity, byte currency, int price)
    {
        // The price is charged in the given currency, then the quantity is added to stock under
        // the given kind and id.
        SkyGardenMidlet.m_myPlayerInfo.subtractAmount(price, currency);
        PlayerData.getInstance().putInStock(itemType, itemId, quantity);
    }

    public static void applySale(short itemType, short itemId, short currency, int amount, short quantity)
    {
        // The sale amount is credited in the given currency and the quantity removed from stock.
        SkyGardenMidlet.m_myPlayerInfo.addAmount(amount, currency);
        PlayerData.getInstance().takeFromStock(itemType, itemId, quantity);
    }

    // End move mode and clear the moved slot's highlight.
    public final void cancelMove(int layerType, short slot)
    {
        // layerType 1 is the plot layer and 3 the animal layer, the same kinds placePot and
        // placeAnimal use for stock; any other value still ends move mode but clears no highlight.
        if (layerType == 1) {
            this.plots[slot].selected = false;
        } else if (layerType == 3) {
            this.animals[slot].selected = false;
        }

        this.moveMode = false;
    }

    public final void onFertilized(short slot, short growTime, short state, short itemId)
    {
        AnimalSprite plot;

        (plot = this.plots[slot]).cropState.growth = growTime;
        plot.cropState.state = state;
        PlayerData.getInstance().takeFromStock(5, itemId, 1);

        int slotColumn = slot % 5;
        int slotRow = slot / 5;
        ToolEffect toolEffect;

        (toolEffect = new ToolEffect()).init(2, this.columnX[slotColumn] + 8, this.rowY[slotRow] - 50);

        SparkleEffect sparkle;

        (sparkle = new SparkleEffect()).count = 10;
        sparkle.start(this.columnX[slotColumn], this.rowY[slotRow] - 50, 0, 3);
        this.effects.addElement(toolEffect);
        this.effects.addElement(sparkle);
    }

    public final void onHarvest(short slot, int coins, int level, int exp)
    {
        // A negative coin amount is credited and shown as 0.
        if (coins < 0) {
            coins = 0;
        }

        SkyGardenMidlet.m_myPlayerInfo.addAmount(coins, 0);

        // The congratulation appears only when setLevel reports true for the level from the reply.
        if (SkyGardenMidlet.m_myPlayerInfo.setLevel(level)) {
            GameCanvas.showMessage("Chúc mừng bạn đã được lên cấp " + SkyGardenMidlet.m_myPlayerInfo.getLevel());
        }

        // The reply brings the new level; exp is added and shown as the gain.
        SkyGardenMidlet.m_myPlayerInfo.exp += exp;
        // The plot's items are reset and two floating texts show the coins and exp gained at the
        // plot.
        this.plots[slot].resetItems();

        int slotColumn = slot % 5;
        int slotRow = slot / 5;
        FloatingText coinText;

        (coinText = new FloatingText()).start("+" + coins, this.columnX[slotColumn], this.rowY[slotRow] - 20, 16776960, 0);
        this.effects.addElement(coinText);

        FloatingText expText;

        (expText = new FloatingText()).start("+" + exp + " exp", this.columnX[slotColumn] + 10, this.rowY[slotRow] - 10, 65280, 0);
        this.effects.addElement(expText);
    }

    public final void onExpGained(short slot, int level, short exp)
    {
        // Same level and exp handling as onHarvest, with only the exp text shown.
        if (SkyGardenMidlet.m_myPlayerInfo.setLevel(level)) {
            GameCanvas.showMessage("Chúc mừng bạn đã được lên cấp " + SkyGardenMidlet.m_myPlayerInfo.getLevel());
        }

        SkyGardenMidlet.m_myPlayerInfo.exp += exp;

        int slotColumn = slot % 5;
        int slotRow = slot / 5;
        FloatingText expText;

        (expText = new FloatingText()).start("+" + exp + " exp", this.columnX[slotColumn] + 10, this.rowY[slotRow] - 10, 65280, 0);
        this.effects.addElement(expText);
    }

    public static void openPlayerInfo()
    {
        PlayerInfoPanel.getInstance().open(SkyGardenMidlet.m_myPlayerInfo);
    }

    public static void openSystemMenu()
    {
        new MainMenuAction(getInstance()).execute();
    }

    public final void onMoneyCollected(short slot, int amount)
    {
        int slotColumn = slot % 5;
        int slotRow = slot / 5;

        // A positive amount credits gold (kind 0), shows it with a sparkle and stops the plot's
        // items; zero shows an empty notice; a negative amount changes nothing.
        if (amount > 0) {
            SkyGardenMidlet.m_myPlayerInfo.addAmount(amount, 0);

            FloatingText coinText;

            (coinText = new FloatingText()).start("+" + amount, this.columnX[slotColumn], this.rowY[slotRow] - 20, 16776960, 0);

            SparkleEffect sparkle;

            (sparkle = new SparkleEffect()).start(this.columnX[slotColumn], this.rowY[slotRow] - 50, 2, 3);
            this.effects.addElement(coinText);
            this.effects.addElement(sparkle);
            this.plots[slot].stopAll();

            return;
        }

        if (amount == 0) {
            FloatingText emptyText;

            (emptyText = new FloatingText()).start("Hết rồi", this.columnX[slotColumn] - 20, this.rowY[slotRow] - 20, 16711680, 0);
            this.effects.addElement(emptyText);
        }
    }

    // step 0 asks for confirmation, step 1 applies the upgrade.
    public final void onUpgrade(byte step, short slot, short potId, int price, short materialId, short materialCount)
    {
        // The pot is looked up before checking the step because both the confirm text and the
        // upgrade use it.
        PotInfo pot = PlayerData.getInstance().getPot(potId);

        if (step == 0) {
            MaterialInfo material = PlayerData.getInstance().getMaterial(materialId);

            GameCanvas.showConfirm("Nâng cấp " + pot.name + " cần " + price + "Gold" + " và" + materialCount + " " + material.name, new UpgradeConfirmAction(this, slot));

            return;
        }

        if (step == 1) {
            // Step 1 charges gold, switches the plot through setMenuIndex to the new pot id,
            // removes the materials (stock kind 4) and plays a burst at the plot. Steps other than
            // 0 and 1 only show an error.
            SkyGardenMidlet.m_myPlayerInfo.subtractAmount(price, 0);

            AnimalSprite plot;

            (plot = this.plots[slot]).setMenuIndex(potId);
            PlayerData.getInstance().takeFromStock(4, materialId, materialCount);

            int slotColumn = slot % 5;
            int slotRow = slot / 5;
            BurstEffect burst;

            (burst = new BurstEffect()).start(this.columnX[slotColumn], this.rowY[slotRow]);
            this.effects.addElement(burst);

            return;
        }

        GameCanvas.showMessage("Có lỗi xảy ra");
    }

    public final void onWormCaught(short slot, short wormId)
    {
        // Clears the plot's worm and adds that worm to stock kind 4, the kind giftItem resolves
        // through getMaterial.
        this.plots[slot].cropState.wormId = -1;
        PlayerData.getInstance().putInStock(4, wormId, 1);
    }

    public final void onBirdFed(short birdId)
    {
        int size = this.visitorList.size();

        // Every visitor with a matching id is marked fed and uses one of its food from stock; the
        // notice shows even when none match.
        for (int i = 0; i < size; i++) {
            Bird bird;

            if ((bird = (Bird)this.visitorList.elementAt(i)).id == birdId) {
                bird.hungry = false;
                PlayerData.getInstance().takeFromStock(4, bird.foodId, 1);
            }
        }

        GameCanvas.showMessage("Đã cho chim ăn");
    }

    // step 0 asks for confirmation, otherwise the new cloud layer is paid for.
    public final void onCloudUnlock(int step, int price)
    {
        // Step 0 asks to confirm with the price; any other step charges it in gold and shows a
        // notice that runs CloudOpenedAction.
        if (step == 0) {
            GameCanvas.showConfirm("Giá của viên ngọc là " + price + " Bạn có muốn mua ", new ConfirmGemAction(this));

            return;
        }

        SkyGardenMidlet.m_myPlayerInfo.subtractAmount(price, 0);
        GameCanvas.showNotice("Bạn đã mở thành công tầng mây mới", new CloudOpenedAction(this));
    }

    // Queue an incoming chat line for the overlay unless the chat screen is shown.
    public static void onChatMessage(int senderId, String senderName, String message, String extra)
    {
        // The chat screen always gets the message; the overlay records it only while another
        // screen is shown, and otherwise its count and lines are cleared.
        ChatScreen.getInstance().receiveMessage(senderId, senderName, message, extra);

        if (GameCanvas.currentScreen != ChatScreen.getInstance()) {
            recordChatTime();
            chatSenders.addElement(senderName);
            chatMessages.addElement(message);

            return;
        }

        messageCount = 0;

        if (chatSenders.size() != 0 && chatMessages.size() != 0) {
            chatSenders.removeAllElements();
            chatMessages.removeAllElements();
        }
    }

    public final void showSearchResults(Vector items)
    {
        // A non-empty result replaces the previous results and opens the list; an empty result
        // only shows a message.
        if (items.size() > 0) {
            if (PlayerData.getInstance().searchResults != null) {
                PlayerData.getInstance().searchResults.removeAllElements();
                PlayerData.getInstance().searchResults = null;
            }

            PlayerData.getInstance().searchResults = items;
            ItemListView.getInstance().setItems(items);

            MenuItem addFriend = new MenuItem("Kết bạn", new AddFriendAction(this));

            ItemListView.getInstance().show("Tìm kiếm", null, addFriend);
            GameCanvas.refresh();

            return;
        }

        GameCanvas.showMessage("Không tìm thấy bạn");
    }

    public static void showQuest(short questId, Vector items, short goal1, short goal2, short reward, Vector rewards)
    {
        // The quest number goes into the dialog title; the last two arguments, null here, are the
        // extra commands showDailyQuest fills.
        QuestDialog.getInstance().show("Nhiệm vụ " + questId, items, rewards, goal1, goal2, reward, null, null);
        GameCanvas.refresh();
    }

    public final void onQuestCompleted(short questId, short rewardGold, short rewardExp, short rewardXu, Vector rewards, int questType)
    {
        // Each reward goes to stock under its own kind, id and count before the reward dialog
        // shows; its OK runs QuestDoneAction with the gold, exp and quest type.
        int size = rewards.size();

        for (int rewardIndex = 0; rewardIndex < size; rewardIndex++) {
            ItemSlot reward = (ItemSlot)rewards.elementAt(rewardIndex);

            PlayerData.getInstance().putInStock(reward.kind, reward.id, reward.count);
        }

        GameCanvas.showQuestReward(questId, rewardGold, rewardExp, rewardXu, rewards, new MenuItem("OK", new QuestDoneAction(this, rewardGold, rewardExp, questType)));
    }

    public final void showRechargeList(Vector items)
    {
        // The options are kept in PlayerData and shown with a select command running
        // RechargeSelectAction.
        PlayerData.getInstance().rechargeOptions = items;
        ItemListView.getInstance().setItems(items);

        MenuItem select = new MenuItem("Chọn", new RechargeSelectAction(this));

        GameCanvas.refresh();
        ItemListView.getInstance().show("Nạp Tiền", null, select);
    }

    public final void onReward(byte type, int amount)
    {
        // Type 1 is credited and labelled as Xu, anything else is labelled Gold; the notice goes
        // to the overlay and to the chat screen as Admin with sender id -9999.
        String rewardText = "Gold";

        if (type == 1) {
            rewardText = "Xu";
        }

        SkyGardenMidlet.m_myPlayerInfo.addAmount(amount, type);

        FloatingText text;

        (text = new FloatingText()).start("+" + amount, GameCanvas.originX, GameCanvas.originY, 16776960, 0);
        this.effects.addElement(text);

        rewardText = "Bạn vừa nạp " + amount + " " + rewardText + " vào tài khoản";

        chatSenders.addElement("Admin");
        chatMessages.addElement(rewardText);
        ChatScreen.getInstance().receiveMessage(-9999, "Admin", rewardText, "");
        recordChatTime();
    }

    // Stamp the newest overlay line; the oldest stamp is dropped once the buffer is full.
    private static void recordChatTime()
    {
        // Until messageCount reaches 99 each call takes the next index, so the first stamp lands
        // at index 1; from then on stamps shift down and index 99 always holds the newest.
        if (messageCount >= chatTimes.length - 1) {
            System.arraycopy(chatTimes, 1, chatTimes, 0, chatTimes.length - 1);
        } else {
            messageCount++;
        }

        chatTimes[messageCount] = System.currentTimeMillis();

        // Both vectors are trimmed from the oldest end to at most 100 entries, the size of
        // chatTimes.
        while (chatSenders.size() > chatTimes.length) {
            chatSenders.removeElementAt(0);
        }

        while (chatMessages.size() > chatTimes.length) {
            chatMessages.removeElementAt(0);
        }
    }

    // Display the diary/codex list.
    public static void showEncyclopedia(Vector items)
    {
        GameCanvas.refresh();

        // Any previous diary list is emptied and dropped before the new one is stored and shown
        // without commands.
        if (PlayerData.getInstance().diary != null) {
            PlayerData.getInstance().diary.removeAllElements();
            PlayerData.getInstance().diary = null;
        }

        PlayerData.getInstance().diary = items;
        ItemListView.getInstance().setItems(items);
        ItemListView.getInstance().show("Nhật ký", null, null);
    }

    // Show the daily quest dialog.
    public final void showDailyQuest(byte questId, int goal1, int goal2, int reward1, int reward2, int reward3, Vector reward4, boolean quest5, Vector reward6, int reward7)
    {
        GameCanvas.refresh();

        // questId -1 means no quest is left today and only a message is shown. quest5 picks the
        // rescue command, otherwise the accept command; the unused one stays null.
        if (questId != -1) {
            MenuItem acceptCommand = null;

            rescueCommand = null;

            if (!quest5) {
                acceptCommand = new MenuItem(GameCanvas.screenWidth > 160 ? "Nhận nhiệm vụ" : "Nhận NV", new AcceptQuestAction(this, reward2, reward3));
            } else {
                rescueCommand = new MenuItem("Cứu trợ", new RescueAction(this, reward7));
            }

            QuestDialog.getInstance().show("Nhiệm vụ mỗi ngày " + questId, reward6, reward4, goal1, goal2, reward1, rescueCommand, acceptCommand);
        } else {
            GameCanvas.showMessage("Bạn đã hoàn thành hết nhiệm vụ trong ngày!");
        }
    }

    // Handle the local state after accepting a quest.
    public final void onQuestAccepted(int questId, int variant)
    {
        // The notice's action gets the quest id and variant, so follow-up work happens after the
        // player dismisses it.
        GameCanvas.showNotice("Nhận nhiệm vụ thành công", new QuestAcceptedAction(this, questId, variant));
    }

    // Ask the player whether they accept a friendship request.
    public final void askFriendship(ShopItem item)
    {
        // Accounts of type 1 decline every request at once without being asked.
        if (SkyGardenMidlet.m_myPlayerInfo.accountType == 1) {
            PacketSender.getInstance().sendFriendReply(item.id, false);

            return;
        }

        Vector replyOptions = new Vector();

        replyOptions.addElement(new MenuItem("Có", new AcceptFriendAction(this, item)));
        replyOptions.addElement(new MenuItem("Không", new DeclineFriendAction(this, item)));
        GameCanvas.showMenu(item.name + " muốn kết bạn với bạn", replyOptions);
    }

    // Handle a gift of items sent by another player.
    public static void giftItem(String senderName, byte assetType, int quantity, int assetId)
    {
        ListEntry entry;

        // assetType picks the lookup and is also the stock kind the gift is added under; 6 and
        // unknown types use a fresh ItemSlot for the name.
        switch (assetType) {
            case 0:
                entry = PlayerData.getInstance().getSeed(assetId);

                break;

            case 1:
                entry = PlayerData.getInstance().getPot(assetId);

                break;

            case 2:
                entry = PlayerData.getInstance().getBirdItem(assetId);

                break;

            case 3:
                entry = PlayerData.getInstance().getDecoration(assetId);

                break;

            case 4:
                entry = PlayerData.getInstance().getMaterial(assetId);

                break;

            case 5:
                entry = PlayerData.getInstance().getFertilizerItem(assetId);

                break;

            case 7:
                entry = PlayerData.getInstance().getAvatar(assetId);

                break;

            default:
                entry = new ItemSlot();

                break;
        }

        String giftName = entry.name;

        PlayerData.getInstance().putInStock(assetType, assetId, quantity);

        // The notice is recorded like onReward's: overlay line, chat message from Admin with id
        // -9999, and a time stamp.
        String giftNotice = "Bạn vừa được tặng " + quantity + " " + giftName + " từ " + senderName;

        chatSenders.addElement("Admin");
        chatMessages.addElement(giftNotice);
        ChatScreen.getInstance().receiveMessage(-9999, "Admin", "Bạn vừa được tặng " + quantity + " " + giftName + " từ " + senderName, "");
        recordChatTime();
    }

    public static void applyXuPurchase(int price, short itemType, short itemId, int quantity)
    {
        // The price is always charged in currency 1, then the items are stocked.
        SkyGardenMidlet.m_myPlayerInfo.subtractAmount(price, 1);
        PlayerData.getInstance().putInStock(itemType, itemId, quantity);
    }

    public static void playMusicTrack(int sfxType)
    {
        // With sound on, type 1 plays one resource with -1 as its second argument and type 0 plays
        // another; other types and sound off play nothing.
        if (soundOn) {
            if (sfxType == 1) {
                SoundPlayer.play("/nhacnen", -1);
            } else if (sfxType == 0) {
                SoundPlayer.play("/tien1");
            }
        }
    }

    /**
     * Static helpers that let action classes read and set private fields; setMoveMode returns the
     * value it set.
     */
    static MenuItem getChooseCommand(GardenScreen gs) { return gs.chooseCommand; }
    static MenuItem getMenuCommand(GardenScreen gs) { return gs.menuCommand; }
    static boolean setMoveMode(GardenScreen gs, boolean moveOn) { gs.moveMode = moveOn; return moveOn; }
    static MenuItem getCloseCommand(GardenScreen gs) { return gs.closeCommand; }
    static MenuItem getHomeCommand(GardenScreen gs) { return gs.homeCommand; }
    static MenuItem getRescueCommand(GardenScreen gs) { return gs.rescueCommand; }
}
