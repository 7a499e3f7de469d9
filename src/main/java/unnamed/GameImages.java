/*
 * Loads the game's images once, when the class initialises its static instance, and hands them out
 * as public fields or through draw helpers. The constructor fetches each picture from ImageLoader
 * by number, and sprite sheets are wrapped in SpriteAnimation objects. Each draw helper forwards a
 * frame number and position to one sprite's drawFrame, so callers draw animation frames and icons
 * without handling the sheets themselves.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameImages
{
    /**
     * Created during class initialisation, so the first use of GameImages triggers every load in
     * the constructor.
     */
    public static GameImages instance = new GameImages();
    public static String versionText = "Vườn treo Baybylon\nVersion 2.0.0\n";
    /**
     * The array fields are sized and then filled slot by slot in the constructor.
     */
    public Image[] skyFrames;
    public Image background;
    public Image ground;
    public Image cloud;
    public Image coinImage;
    public Image moonImage;
    public Image[] pillarTiles;
    public Image[] fishFrames;
    public Image grassImage;
    public Image[] flowerFrames;
    public Image logoImage;
    public Image goalImage;
    public Image checkboxImage;
    public Image rakeImage;
    public Image seedImage;
    public Image signImage;
    public Image buttonImage;
    public Image buttonPressedImage;

    public Image iconOne;
    public Image iconTwo;
    public Image iconThree;
    public Image iconFour;
    public Image iconFive;
    public Image iconSix;
    public Image panelImage;
    public Image frameImage;
    public Image leafImage;
    public Image fruitImage;
    /**
     * Only birdSprite and commandIconSprite are public; the other sheets are reached through the
     * draw helpers.
     */
    private SpriteAnimation sproutSprite;
    private SpriteAnimation bushSprite;
    private SpriteAnimation waterSprite;
    private SpriteAnimation potSprite;
    private SpriteAnimation animalSprite;
    private SpriteAnimation stoneSprite;
    private SpriteAnimation avatarSprite;
    public SpriteAnimation birdSprite;
    private SpriteAnimation fishSprite;
    public SpriteAnimation commandIconSprite;

    /**
     * The transform argument is ignored and 0 is passed; only drawCommandIcon uses it.
     */
    public final void drawWater(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.waterSprite.drawFrame(frame, x, y, 0, graphics);
    }

    public final void drawBush(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.bushSprite.drawFrame(0, x, y, 0, graphics);
    }

    public final void drawAnimal(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.animalSprite.drawFrame(frame, x, y, 0, graphics);
    }

    public final void drawBird(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.birdSprite.drawFrame(frame, x, y, 0, graphics);
    }

    public final void drawSprout(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.sproutSprite.drawFrame(frame, x, y, 0, graphics);
    }

    public final void drawPot(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.potSprite.drawFrame(frame, x, y, 0, graphics);
    }

    public final void drawStone(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.stoneSprite.drawFrame(frame, x, y, 0, graphics);
    }

    public final void drawAvatar(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.avatarSprite.drawFrame(frame, x, y, 0, graphics);
    }

    public final void drawFish(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.fishSprite.drawFrame(frame, x, y, 0, graphics);
    }

    /**
     * CatchWormButton draws frame 5 and TillButton draws frame 6 through here, both with transform
     * 0.
     */
    public final void drawCommandIcon(Graphics graphics, int frame, int x, int y, int transform)
    {
        this.commandIconSprite.drawFrame(frame, x, y, transform, graphics);
    }

    public final void drawNull(Graphics graphics, int frame, int x, int y, int transform)
    {
        ((SpriteAnimation)null).drawFrame(frame, x, y, transform, graphics);
    }

    public GameImages()
    {
        Date now = new Date();
        Calendar calendar;
        (calendar = Calendar.getInstance()).setTime(now);
        calendar.get(11);
        // Single images load first, then the tile and animation-frame arrays, then the sprite
        // sheets.
        this.logoImage = ImageLoader.loadImage(27);
        this.grassImage = ImageLoader.loadImage(36);
        this.signImage = ImageLoader.loadImage(0);
        this.pillarTiles = new Image[3];
        this.pillarTiles[0] = ImageLoader.loadImage(44);
        this.pillarTiles[1] = ImageLoader.loadImage(45);
        this.pillarTiles[2] = ImageLoader.loadImage(46);
        this.buttonImage = ImageLoader.loadImage(19);
        this.buttonPressedImage = ImageLoader.loadImage(20);
        this.iconOne = ImageLoader.loadImage(32);
        this.iconTwo = ImageLoader.loadImage(33);
        ImageLoader.loadImage(36);
        this.iconThree = ImageLoader.loadImage(40);
        this.iconFour = ImageLoader.loadImage(41);
        this.iconFive = ImageLoader.loadImage(42);
        this.iconSix = ImageLoader.loadImage(43);
        this.skyFrames = new Image[3];
        this.skyFrames[0] = ImageLoader.loadImage(14);
        this.skyFrames[1] = ImageLoader.loadImage(15);
        this.skyFrames[2] = ImageLoader.loadImage(16);
        this.background = ImageLoader.loadImage(13);
        this.ground = ImageLoader.loadImage(12);
        this.frameImage = ImageLoader.loadImage(47);
        this.panelImage = ImageLoader.loadImage(17);
        this.coinImage = ImageLoader.loadImage(31);
        this.moonImage = ImageLoader.loadImage(18);
        this.leafImage = ImageLoader.loadImage(29);
        this.fruitImage = ImageLoader.loadImage(30);
        this.fishFrames = new Image[6];
        this.fishFrames[0] = ImageLoader.loadImage(2);
        this.fishFrames[1] = ImageLoader.loadImage(3);
        this.fishFrames[2] = ImageLoader.loadImage(4);
        this.fishFrames[3] = ImageLoader.loadImage(5);
        this.flowerFrames = new Image[4];
        this.flowerFrames[0] = ImageLoader.loadImage(21);
        this.flowerFrames[1] = ImageLoader.loadImage(22);
        this.flowerFrames[2] = ImageLoader.loadImage(23);
        this.flowerFrames[3] = ImageLoader.loadImage(24);
        this.cloud = ImageLoader.loadImage(28);
        this.rakeImage = ImageLoader.loadImage(34);
        this.goalImage = ImageLoader.loadImage(6);
        this.checkboxImage = ImageLoader.loadImage(10);
        this.seedImage = ImageLoader.loadImage(7);
        // This local is reassigned for each sheet, so no field keeps a raw sheet image; each sheet
        // is held only by the SpriteAnimation built from it.
        Image sheet = ImageLoader.loadImage(9);
        this.potSprite = new SpriteAnimation(sheet, 22, 22);
        sheet = ImageLoader.loadImage(38);
        this.fishSprite = new SpriteAnimation(sheet, 17, 17);
        sheet = ImageLoader.loadImage(35);
        this.birdSprite = new SpriteAnimation(sheet, 21, 21);
        sheet = ImageLoader.loadImage(37);
        this.stoneSprite = new SpriteAnimation(sheet, 22, 20);
        sheet = ImageLoader.loadImage(1);
        this.avatarSprite = new SpriteAnimation(sheet, 33, 30);
        sheet = ImageLoader.loadImage(39);
        this.animalSprite = new SpriteAnimation(sheet, 21, 21);
        sheet = ImageLoader.loadImage(25);
        this.waterSprite = new SpriteAnimation(sheet, 30, 30);
        sheet = ImageLoader.loadImage(8);
        this.bushSprite = new SpriteAnimation(sheet, 33, 30);
        sheet = ImageLoader.loadImage(26);
        this.sproutSprite = new SpriteAnimation(sheet, 30, 20);
        sheet = ImageLoader.loadImage(11);
        this.commandIconSprite = new SpriteAnimation(sheet, 21, 21);
    }
}
