/*
 * Runs a point-and-click adventure game in a borderless AWT window. A single game thread loops
 * over loadSave, the scripts, compute for every level and a repaint, and sleeps between ticks at a
 * rate that paint adjusts toward desiredfps. The mouse and key listeners mostly record pointer
 * positions, flags and requests, such as save/load, pause or the action bar, and hand walk and
 * action commands to the player thread; the game thread's next tick turns this state into effects,
 * cursor changes and movement. compute works out what is under the mouse and advances tasks,
 * actions, movement and triggers. paint draws the world, HUD, inventory, dialog and overlays into
 * an off-screen buffer. Fields such as nextToPlayer, invX/invY, dialogX/dialogY and the scroll
 * offset x/y are written by one of these paths and read by the others, so each holds the value
 * from the last tick or paint.
 */
package meadow.core;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.NotSerializableException;
import java.io.Serializable;
import java.net.URL;

import javazoom.jl.player.Mp3Thread;

/**
 * <p>Title: MCP</p>
 * <p>Description: Video game</p>
 */

public class MCP extends Window implements Runnable, KeyListener, MouseMotionListener, MouseListener, Serializable {

    /**
     * Static, so every MCP shares one talking speed; changeTalkingSpeed compares it with ==
     * against the same literals it assigns, which is why the exact matches work.
     */
    static double talkingSpeed;
    /**
     * Rate actually used by run, which sleeps 1000 / fps ms per tick; paint moves it by one step
     * per second toward desiredfps and only raises it while it is below maxfps.
     */
    private int fps;
    private int maxfps = 24;
    /**
     * Target rate changed by F11 and F10 within 3..maxfps; it starts at 12, which the constructor
     * also copies into fps.
     */
    private int desiredfps = 12;

    /**
     * World coordinates of the window's upper-left corner, moved by scroll; the window point
     * (mouseX, mouseY) is the world point (x + mouseX, y + mouseY).
     */
    public int x;
    public int y;

    /**
     * Last pointer position in window coordinates, written by mouseMoved and mouseDragged and read
     * by compute, paint and the click handlers.
     */
    public int mouseX;
    public int mouseY;

    /**
     * Window size in pixels, fixed by the constructor; loadGFX picks the large help images only
     * when it is more than 799 by 599.
     */
    public int screenX;
    public int screenY;

    /**
     * Top-left of the inventory image, recomputed by paint only while the inventory is open;
     * compute and mouseClicked subtract it to get inventory-relative mouse coordinates.
     */
    public int invX;
    public int invY;

    /**
     * Text origin of the dialog box as computed in the last paint, text offsets included;
     * mouseClicked tests clicks against these values so they match what was drawn.
     */
    public int dialogX;
    public int dialogY;

    /**
     * Indices 0..7 are the arrow cursors that an exit index selects, INACTCURSOR is the idle
     * cursor and ACTCURSOR the one shown while something is hovered; loadGFX builds them.
     */
    transient Cursor[] cursors;
    /**
     * Index last set by resetCursor, so setCursor is only called when the index changes.
     */
    transient int currentCursor;

    public transient GfxLoadList loadedGraphics;
    public transient IconLoadList gfxIcons;
    public transient SFXLoadApplet sfxLoadApplet;

    public transient Image[] invGfx;
    public transient Image[] dialogGfx;
    public transient Image[] arrowUp;
    public transient Image[] cursorImages;
    /**
     * Counts and indices of the cursor table; the two special cursors use the last two of the ten
     * slots.
     */
    public static final transient int CURSORS = 10;
    public static final transient int INACTCURSOR = 8;
    public static final transient int ACTCURSOR = 9;
    public static final transient int SHADOWS = 2;
    /**
     * The exit the player was last sent to by a click, reset to null by any click that is not over
     * an exit.
     */
    private transient Entity exit = null;
    /**
     * Size of the dialog scroll arrows, used both by paint for the hover image and by mouseClicked
     * for the hit test.
     */
    public static transient int ARROWWIDTH = 15;
    public static transient int ARROWHEIGHT = 22;
    public transient Image[] arrowDown;
    public transient Image up;
    public transient Image middle;
    public transient Image down;

    public transient Image f1;
    public transient Image f2;
    public transient Image infoBar;

    public transient Image[] shadows;

    /**
     * Help panel state: 0 shows none, 1 draws f1, 2 draws f2.
     */
    public int f1hit;

    /**
     * True from a non-left button press while something is hovered until that button is released;
     * the bar is 48 px wide and four 48 px slots tall, anchored at actionBarX/actionBarY.
     */
    public boolean actionBarOpen;
    public int actionBarX;
    public int actionBarY;

    public transient AudioClip[] steps;
    public transient AudioClip[] sounds;

    public static final int AUDIOLENGTH = 50;

    public int currentBackgroundSound = -1;

    /**
     * Ticks of the game loop, incremented by loadSave on every tick even while paused; paint
     * samples it for currentFps and keyReleased compares it with lastReturnPressed.
     */
    public int count = 0;
    /**
     * Also incremented every tick, but adaptToLoadedMCP replaces it instead of adding to it;
     * addScript stamps it as a script's start time.
     */
    public int countNetto = 0;

    /**
     * Tick of the last accepted Enter; endDialog and adaptToLoadedMCP also set it to count, so the
     * next Enter counts only a few ticks later.
     */
    public int lastReturnPressed = 0;

    public int personNo;

    /**
     * Active dialog or null; while set, Up, Down and Enter go to it, clicks act on its rows and
     * arrows, and party switching by key is blocked.
     */
    public DialogBox dialog;

    public static final int DIALOGGAP = 10;

    /**
     * Off-screen buffer for double buffering, created by the first update at the window size at
     * that moment.
     */
    private transient Image dbImage;
    private transient Graphics dbGraphics;

    public transient Frame parentFrame;
    /**
     * Level being shown and hovered; paint sets it to the controlled player's meadow on every
     * frame.
     */
    public Meadow level;

    public Meadow[] levels;

    /**
     * Per-tick distances, multiplied by the entity's max speed. Vertical steps are half the
     * horizontal ones, and the diagonal values are the straight ones divided by about 1.414, so
     * with vertical distances doubled a diagonal step (2.82, 1.41) becomes (2.82, 2.82), about 4
     * long like a straight step.
     */
    private final float MOVE_SIDE_FAST = 4;
    private final float MOVE_SIDE_SLOW = 2.82f;

    private final float MOVE_DOWN_FAST = 2;
    private final float MOVE_DOWN_SLOW = 1.41f;

    public PlayerThread playerThread;
    /**
     * Object Escape acts on: it ends the dialog it is having, or the player uses it when no dialog
     * is open.
     */
    private Disc microchip;

    private int currentDirection;
    private boolean showActions;

    private boolean showMap;

    /**
     * Counter behind getEntityCount, static so it is shared by every window.
     */
    private static int entityCount = 0;

    private transient Entity npcEntity;

    /**
     * List cursors kept as fields: paint and adaptToLoadedMCP walk with paintedEntity, compute and
     * loadSave with npcEntity and computedEntity.
     */
    private transient Entity paintedEntity;

    private transient Entity computedEntity;

    private transient TriggerEntity trigger;

    private transient Waypoint point;

    /**
     * Cleared by loadSave at the start of each tick and set by compute when a move changes some
     * entity's originY; it decides whether the entity list is re-sorted.
     */
    private transient boolean changed;

    /**
     * Entity under the mouse as compute resolved it: a level entity, a party member, the current
     * inventory item or an inventory cell, or null. It drives the cursor, the HUD icon, the action
     * bar and the click target.
     */
    private transient Entity nextToPlayer;

    /**
     * Requests set by initializeSaveProgress and initializeLoadProgress and carried out by
     * loadSave at the start of the game thread's next tick, using saveString as the name.
     */
    public boolean toSave;
    public boolean toLoad;

    /**
     * Position of the entity being moved as it was before this tick's step, passed to the wall
     * collision together with the moved entity.
     */
    private int currentX;
    private int currentY;

    public Script[] script;

    /**
     * Tracker created by the constructor; loadGFX waits on a local tracker of its own instead.
     */
    public transient MediaTracker mt;
    public transient Thread th;
    /**
     * Frame-rate bookkeeping for paint: count at the last one-second sample, the time of that
     * sample, and the ticks counted over the last second.
     */
    public int countLast;
    public long lastTimeMillis;
    public int currentFps;

    /**
     * Up to PARTYMEMBERS members kept packed from index 0: addPartyMember fills the first null
     * slot and removePartyMember shifts later members down, which partyIsFull relies on.
     */
    public LifeformEntity[] party;

    public final int PARTYMEMBERS = 3;

    /**
     * Pause flag: run skips scripts and compute while it is set, and paint draws only the info
     * bar.
     */
    public boolean stopped;
    public SaveInformation saveInformation;
    public String saveString;
    /**
     * Message for the info bar drawn while stopped; infocount counts stopped paints since setInfo
     * and must exceed infomin before the bar appears, and noInfo hides the bar altogether.
     */
    public String info;
    public int infocount = 0;
    public int infomin = 2;
    public boolean noInfo = false;

    /**
     * These are the margins and speeds used by scroll().
     */
    static final int S_SPEED_0 = 2;
    /**
     * Horizontal scrolling moves x by S_SPEED_0 or S_SPEED_1 px per frame and vertical scrolling
     * moves y by S_SPEED_2 or S_SPEED_3; the larger step applies once the player is nearer the
     * edge.
     */
    static final int S_SPEED_1 = 6;
    static final int S_SPEED_2 = 1;
    static final int S_SPEED_3 = 4;
    /**
     * Distances from the player to the left edge, and mirrored from the right edge, at which
     * scrolling starts slowly, speeds up, and finally snaps.
     */
    static final int S_SIDE_0 = 250;
    static final int S_SIDE_1 = 220;
    static final int S_SIDE_2 = 180;
    /**
     * The same three stages measured from the top edge.
     */
    static final int S_UP_0 = 300;
    static final int S_UP_1 = 270;
    static final int S_UP_2 = 240;
    /**
     * The same three stages measured from the bottom edge, as screenY minus the value.
     */
    static final int S_DOWN_0 = 150;
    static final int S_DOWN_1 = 100;
    static final int S_DOWN_2 = 50;

    /**
     * Creates its own parent frame and takes the window size from that frame's x() and y().
     */
    public MCP() {
        this(new ParentFrame("x"));
    }

    public int getMouseX() {
        return mouseX;
    }

    public int getMouseY() {
        return mouseY;
    }

    /**
     * Order matters: stop() runs first so any paint during loading shows the info bar,
     * parentFrame.mcp is set before generateLevels passes this window to each Meadow, and the
     * cursor arrays exist before loadGFX fills them. The sound arrays start empty; loadSFX or the
     * first playSound/playStep fills them. Listeners are attached last, once everything they read
     * exists.
     */
    public MCP(ParentFrame parentFrame, int screenX, int screenY) {
        super(parentFrame);
        this.stop(); // deactivate compute actions while initializating
        this.mt = new MediaTracker(this);
        this.parentFrame = parentFrame;
        parentFrame.mcp = this;
        // Since talkingSpeed is static, each new window resets it to 1.2, the setting
        // changeTalkingSpeed announces as Normal.
        this.talkingSpeed = 1.2;
        this.fps = this.desiredfps;
        setBackground(Color.black);
        this.saveInformation = new SaveInformation();
        this.screenX = screenX;
        this.screenY = screenY;
        this.setSize(screenX, screenY);
        loadedGraphics = new GfxLoadList(this);
        gfxIcons = new IconLoadList(this);
        this.generateLevels();
        this.steps = new AudioClip[AUDIOLENGTH];
        this.sounds = new AudioClip[AUDIOLENGTH];

        sfxLoadApplet = new SFXLoadApplet();
        this.cursors = new Cursor[this.CURSORS];
        this.cursorImages = new Image[this.CURSORS];
        this.loadGFX();
        this.party = new LifeformEntity[this.PARTYMEMBERS];

        addKeyListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    /**
     * Sizes the window from the parent frame's x() and y().
     */
    public MCP(ParentFrame parentFrame) {
        this(parentFrame, parentFrame.x(), parentFrame.y());
    }

    /**
     * Creates two levels and makes the first one current; this method loads graphics only for the
     * first.
     */
    protected void generateLevels() {
        this.levels = new Meadow[2];
        this.levels[0] = new Meadow(this, "dugout");
        this.levels[0].loadGFX();

        this.levels[1] = new Meadow(this, "topfSMALL");

        this.level = levels[0];
    }

    /**
     * Loads each UI image from the anims folder relative to the working directory, falls back to a
     * class-path resource when getImage returns null, and waits on a MediaTracker after each group
     * so the images are decoded before use. The info bar is loaded and awaited first because the
     * setInfo messages that follow are drawn on it while stopped. It ends by building the cursors
     * and selecting the idle one.
     */
    public void loadGFX() {
        MediaTracker mt = new MediaTracker(this);

        this.infoBar = getToolkit().getImage("anims" + System.getProperty("file.separator") + "infoBar.gif");

        if (this.infoBar == null) {
            try {
                URL path = this.getClass().getResource("infoBar.gif");
                System.out.println(path);
                this.infoBar = getToolkit().getImage(path);
            } catch (Exception e) {
            }
        }

        // Every image gets tracker ID 1; waitForAll waits for all IDs either way.
        mt.addImage(this.infoBar, 1);

        try {
            mt.waitForAll();
        } catch (InterruptedException x) {
        }

        // Five inventory backgrounds indexed by Inventory.getGfxType() in paint, and ten dialog
        // slots indexed by DialogBox.gfxID().
        this.invGfx = new Image[5];
        this.dialogGfx = new Image[10];

        this.setInfo("loading inventories...");

        for (int i = 0; i < 5; i++) {
            this.invGfx[i] = getToolkit().getImage("anims" + System.getProperty("file.separator") + "inventories" + System.getProperty("file.separator") + "inventory" + i + ".png");

            if (this.invGfx == null) {
                try {
                    URL path = getClass().getResource("inventory" + i + ".gif");
                    this.invGfx[i] = getToolkit().getImage(path);
                } catch (Exception e) {
                }
            }
        }

        for (int i = 0; i < 5; i++) {
            mt.addImage(this.invGfx[i], 1);
        }

        try {
            mt.waitForAll();
        } catch (InterruptedException x) {
        }

        this.addToInfo("loaded");
        this.setInfo("loading dialogs.......");

        // Fills dialog slots 0..8 with a 100 ms pause after each; this method leaves slot 9 null.
        for (int i = 0; i < 9; i++) {
            this.dialogGfx[i] = getToolkit().getImage("anims" + System.getProperty("file.separator") + "dialogs" + System.getProperty("file.separator") + "dialog" + i + ".gif");

            if (this.dialogGfx[i] == null) {
                try {
                    URL path = this.getClass().getResource("dialog" + i + ".gif");
                    this.dialogGfx[i] = getToolkit().getImage(path);
                } catch (Exception e) {
                }
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException x) {
            }
        }

        this.setInfo("loading shadows.......");

        // Indexed by Entity.hasShadow() in paint, which skips the shadow when it returns -1.
        this.shadows = new Image[SHADOWS];

        for (int i = 0; i < SHADOWS; i++) {
            this.shadows[i] = getToolkit().getImage("anims" + System.getProperty("file.separator") + "shadows" + System.getProperty("file.separator") + "shadow" + i + ".png");

            if (this.shadows[i] == null) {
                try {
                    URL path = this.getClass().getResource("shadow" + i + ".png");
                    this.shadows[i] = getToolkit().getImage(path);
                } catch (Exception e) {
                }
            }

            mt.addImage(this.shadows[i], 1);
        }

        try {
            mt.waitForAll();
        } catch (InterruptedException x) {
        }

        this.arrowUp = new Image[2];
        this.arrowDown = new Image[2];

        // Index 0 is the normal arrow and 1 the version paint draws while the mouse is over it.
        for (int i = 0; i <= 1; i++) {
            this.arrowUp[i] = getToolkit().getImage("anims" + System.getProperty("file.separator") + "dialogs" + System.getProperty("file.separator") + "arrowUp" + i + ".gif");
            this.arrowDown[i] = getToolkit().getImage("anims" + System.getProperty("file.separator") + "dialogs" + System.getProperty("file.separator") + "arrowDown" + i + ".gif");

            if (this.arrowUp[i] == null) {
                try {
                    URL path = this.getClass().getResource("arrowUp" + i + ".gif");
                    URL path2 = this.getClass().getResource("arrowDown" + i + ".gif");
                    this.arrowUp[i] = getToolkit().getImage(path);
                    this.arrowDown[i] = getToolkit().getImage(path2);
                } catch (Exception e) {
                }
            }
        }

        for (int i = 0; i < CURSORS; i++) {
            this.cursorImages[i] = getToolkit().getImage("anims" + System.getProperty("file.separator") + "cursor" + System.getProperty("file.separator") + "c" + i + ".gif");

            if (this.cursorImages[i] == null) {
                try {
                    URL path = this.getClass().getResource("c" + i + ".gif");
                    this.cursorImages[i] = getToolkit().getImage(path);
                } catch (Exception e) {
                }
            }
        }

        // The large help panels are used only when the window is at least 800 by 600; smaller
        // windows get the small versions.
        if (this.screenX > 799 && this.screenY > 599) {
            this.f1 = getToolkit().getImage("anims" + System.getProperty("file.separator") + "f1.gif");
            this.f2 = getToolkit().getImage("anims" + System.getProperty("file.separator") + "f2.gif");

            if (this.f1 == null) {
                try {
                    URL path = this.getClass().getResource("f1.gif");
                    this.f1 = getToolkit().getImage(path);
                    URL path2 = this.getClass().getResource("f2.gif");
                    this.f2 = getToolkit().getImage(path2);
                } catch (Exception e) {
                }
            }
        } else {
            this.f1 = getToolkit().getImage("anims" + System.getProperty("file.separator") + "f1small.gif");
            this.f2 = getToolkit().getImage("anims" + System.getProperty("file.separator") + "f2small.gif");

            if (this.f1 == null) {
                try {
                    URL path = this.getClass().getResource("f1small.gif");
                    this.f1 = getToolkit().getImage(path);
                    URL path2 = this.getClass().getResource("f2small.gif");
                    this.f2 = getToolkit().getImage(path2);
                } catch (Exception e) {
                }
            }
        }

        // Speech bubble frame: up is drawn above the first line, middle once per 10 px line, and
        // down below the last line.
        this.up = getToolkit().getImage("anims" + System.getProperty("file.separator") + "dialogs" + System.getProperty("file.separator") + "up.gif");
        this.middle = getToolkit().getImage("anims" + System.getProperty("file.separator") + "dialogs" + System.getProperty("file.separator") + "middle.gif");
        this.down = getToolkit().getImage("anims" + System.getProperty("file.separator") + "dialogs" + System.getProperty("file.separator") + "down.gif");

        if (this.up == null) {
            try {
                URL path = this.getClass().getResource("up.gif");
                this.up = getToolkit().getImage(path);
                path = this.getClass().getResource("middle.gif");
                this.middle = getToolkit().getImage(path);
                path = this.getClass().getResource("down.gif");
                this.down = getToolkit().getImage(path);
            } catch (Exception e) {
            }
        }

        try {
            Thread.sleep(100);
        } catch (InterruptedException x) {
        }

        // Dialog, arrow, help and bubble images are registered only now, after all of them were
        // requested, and awaited together.
        for (int i = 0; i < 9; i++) {
            mt.addImage(this.dialogGfx[i], 1);
        }

        for (int i = 0; i < 2; i++) {
            mt.addImage(this.arrowUp[i], 1);
            mt.addImage(this.arrowDown[i], 1);
        }

        mt.addImage(this.f1, 1);
        mt.addImage(this.f2, 1);
        mt.addImage(this.up, 1);
        mt.addImage(this.middle, 1);
        mt.addImage(this.down, 1);

        try {
            mt.waitForAll();
        } catch (InterruptedException x) {
        }

        System.out.println("loaded");

        try {
            Thread.sleep(200);
        } catch (InterruptedException x) {
        }

        // Hotspots run counter-clockwise from the right like the move directions: c0 at (31, 15)
        // on the right edge, c2 at (15, 0) on the top, c4 at (0, 15) on the left, c6 at (15, 30)
        // on the bottom, and the odd indices at the corners between. compute passes an exit's
        // index straight in as the cursor index.
        try {
            this.cursors[0] = getToolkit().createCustomCursor(this.cursorImages[0], new Point(31, 15), "c0");
            this.cursors[1] = getToolkit().createCustomCursor(this.cursorImages[1], new Point(30, 0), "c1");
            this.cursors[2] = getToolkit().createCustomCursor(this.cursorImages[2], new Point(15, 0), "c2");
            this.cursors[3] = getToolkit().createCustomCursor(this.cursorImages[3], new Point(1, 0), "c3");
            this.cursors[4] = getToolkit().createCustomCursor(this.cursorImages[4], new Point(0, 15), "c4");
            this.cursors[5] = getToolkit().createCustomCursor(this.cursorImages[5], new Point(1, 30), "c5");
            this.cursors[6] = getToolkit().createCustomCursor(this.cursorImages[6], new Point(15, 30), "c6");
            this.cursors[7] = getToolkit().createCustomCursor(this.cursorImages[7], new Point(30, 30), "c7");
            this.cursors[this.INACTCURSOR] = getToolkit().createCustomCursor(this.cursorImages[this.INACTCURSOR], new Point(0, 0), "c" + this.INACTCURSOR);
            this.cursors[this.ACTCURSOR] = getToolkit().createCustomCursor(this.cursorImages[this.ACTCURSOR], new Point(0, 0), "c" + this.ACTCURSOR);
        } catch (Exception e) {
            // If any cursor cannot be created, all ten slots get the default cursor so every index
            // stays usable.
            for (int i = 0; i < this.cursors.length; i++) {
                this.cursors[i] = new Cursor(Cursor.DEFAULT_CURSOR);
            }
        }

        this.currentCursor = this.INACTCURSOR;
        this.setCursor(this.cursors[this.INACTCURSOR]);
    }

    /**
     * Loads the step and sound clips for every index, with 120 ms of sleeps per index, so the 50
     * indices take at least 6 seconds. The constructor must already have allocated steps and
     * sounds.
     */
    public void loadSFX() {
        System.out.println("loading SFX ...");

        for (int i = 0; i < AUDIOLENGTH; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException x) {
                x.printStackTrace();
            }

            this.steps[i] = sfxLoadApplet.getStep(i);

            try {
                Thread.sleep(10);
            } catch (InterruptedException x) {
                x.printStackTrace();
            }

            this.sounds[i] = sfxLoadApplet.getSound(i);
            System.out.print(".");

            try {
                Thread.sleep(100);
            } catch (InterruptedException x) {
                x.printStackTrace();
            }
        }

        System.out.println("..........loaded");
    }

    /**
     * Hands the track number to Mp3Thread's static setTrackFadeOut; currentBackgroundSound is not
     * changed here.
     */
    public void playBackgroundSound(int number) {
        System.out.println("MCP::setSound_" + number);

        Mp3Thread.setTrackFadeOut(number);
    }

    /**
     * Plays the clip, loading it from sfxLoadApplet on first use if loadSFX has not filled it yet.
     * Numbers at or beyond sounds.length are ignored, and a clip that still cannot be loaded is
     * skipped.
     */
    public void playSound(int number) {
        if (this.sounds != null && number < this.sounds.length) {
            if (this.sounds[number] == null) {
                this.sounds[number] = this.sfxLoadApplet.getSound(number);
            }

            if (this.sounds[number] != null) {
                this.sounds[number].play();
            }
        }
    }

    /**
     * Same lazy load-and-play as playSound, for the steps array.
     */
    public void playStep(int number) {
        if (this.steps != null && number < this.steps.length) {
            if (this.steps[number] == null) {
                this.steps[number] = this.sfxLoadApplet.getStep(number);
            }

            if (this.steps[number] != null) {
                this.steps[number].play();
            }
        }
    }

    /**
     * Returns the value before incrementing, so successive calls give 0, 1, 2 and so on across all
     * windows.
     */
    public static int getEntityCount() {
        return entityCount++;
    }

    public Meadow getLevel() {
        return this.level;
    }

    public Meadow[] getLevels() {
        return this.levels;
    }

    public void setLevel(Meadow level) {
        this.level = level;
    }

    public MediaTracker getMt() {
        return this.mt;
    }

    public Entity exit() {
        return this.exit;
    }

    /**
     * A hovered entity that is not a SolidEntity makes the cast throw, and that becomes null.
     */
    public SolidEntity getNextToPlayer() {
        try {
            return (SolidEntity)nextToPlayer;
        } catch (Exception e) {
            return null;
        }
    }

    public SaveInformation getSaveInformation() {
        return saveInformation;
    }

    /**
     * True only while the bar is open, a player exists and the mouse is inside the 48 by 192 px
     * bar, edges included; mouseReleased divides the offset by 48, so mouseY exactly at actionBarY
     * + 192 yields slot 4.
     */
    public boolean mouseIsInBar() {
        if (this.mouseX < 50) {
            int i = 0;
        }

        if (!actionBarOpen) return false;
        if (playerThread == null || playerThread.getPlayer() == null) return false;

        if (this.mouseX < this.actionBarX) return false;
        if (this.mouseX > this.actionBarX + 48) return false;
        if (this.mouseY < this.actionBarY) return false;
        if (this.mouseY > this.actionBarY + 192) return false;

        return true;
    }

    /**
     * Replaces the clear-then-paint default of update: the frame is painted into the off-screen
     * buffer and copied with one drawImage, so the window is never cleared between frames.
     */
    public void update(Graphics g) {
        if (dbImage == null) {
            dbImage = createImage(this.getSize().width, this.getSize().height);
            dbGraphics = dbImage.getGraphics();
        }

        paint(dbGraphics);
        g.drawImage(dbImage, 0, 0, this);
    }

    /**
     * Starts the game loop on a new thread; run never returns, so one call is enough.
     */
    public void startAnimation() {
        this.th = new Thread(this);
        this.th.start();
    }

    /**
     * One tick: loadSave handles counters and save/load, then, unless paused, every script
     * computes and compute runs for every level, not only the shown one, and a repaint is
     * requested. At fps 12 the sleep is 1000 / 12 = 83 ms, since integer division rounds down.
     */
    public void run() {
        while (true) {
            loadSave();

            if (!stopped) {
                if (script != null) {
                    for (int i = 0; i < script.length; i++) {
                        script[i].compute();
                    }
                }

                for (int i = 0; i < levels.length; i++) {
                    compute(levels[i]);
                }
            }

            repaint();

            try {
                Thread.sleep(1000 / fps);
            } catch (InterruptedException x) {
            }
        }
    }

    /**
     * Runs on the game thread at the start of each tick, so count and countNetto advance and
     * changed is cleared even while paused. After a load, the current level is walked with
     * getNextEntity and the player thread is rebound to each player-controlled entity found, so
     * the last one wins. Both flags are cleared only after the steps finish, so a
     * NotSerializableException leaves the request set for the next tick.
     */
    public void loadSave() {
        count++;
        countNetto++;
        changed = false;

        try {
            if (toSave) {
                ((ParentFrame)parentFrame).save(saveString);
            }

            if (toLoad) {
                ((ParentFrame)parentFrame).load(saveString);

                while ((computedEntity = this.level.getEntities().getNextEntity()) != null) {
                    if (computedEntity.controlledByPlayer()) {
                        playerThread.setPlayer((LifeformEntity)computedEntity);
                    }
                }
            }

            toSave = false;
            toLoad = false;
        } catch (NotSerializableException e) {
            System.out.println(e);
            e.printStackTrace();
            System.out.println(e.getCause());
        }
    }

    /**
     * Advances one level by one tick: hover and cursor for the shown level, then every entity's
     * current task, then every entity's next action and its effect, then the moves with collisions
     * and triggers, a re-sort if any originY changed, and a player rebind if the player fell out
     * of the list.
     */
    public void compute(Meadow level) {
        // Hover resolution only runs for the level being shown and only while a player exists.
        if (this.playerThread != null && this.playerThread.getPlayer() != null && this.level == level) {
            // While the action bar is open nextToPlayer is left as it is, so the bar keeps acting
            // on the entity it was opened for.
            if (!actionBarOpen) {
                if (!this.playerThread.inventory && dialog == null) {
                    // Hit test at the world point under the mouse, x + mouseX by y + mouseY.
                    nextToPlayer = level.getEntityAtPoint(this.x + this.mouseX, this.y + this.mouseY, this.playerThread.getPlayer());

                    // The top HUD strip, 16 to 63 px from the top, overrides the world hit: party
                    // icons span 16 + i*64 to 64 + i*64, leaving out the controlled member, and
                    // the current inventory item spans screenX - 64 to screenX - 16. For example
                    // mouseX 100 falls in slot 1, which spans 80 to 128.
                    if (this.mouseY >= 16 && this.mouseY < 64) {
                        for (int i = 0; i < PARTYMEMBERS; i++) {
                            if (this.mouseX > 16 + i * 64 && this.mouseX < 64 + i * 64) {
                                if (party[i] != null && party[i] != this.playerThread.getPlayer()) {
                                    nextToPlayer = party[i];
                                }
                            }
                        }

                        if (this.mouseX > this.screenX - 64 && this.mouseX < this.screenX - 16) {
                            if (this.playerThread.getPlayer().getInventory().getCurrentItem() != null) {
                                nextToPlayer = this.playerThread.getPlayer().getInventory().getCurrentItem();
                            }
                        }
                    }
                } else {
                    // With the inventory open or a dialog showing, the hover target is the
                    // inventory cell under the mouse, relative to invX/invY from the last paint.
                    nextToPlayer = this.playerThread.getPlayer().getInventory().getItemAt(this.mouseX - this.invX, this.mouseY - this.invY);
                }
            }

            // An exit index under the mouse selects the arrow cursor of that index (see the
            // hotspots in loadGFX); otherwise the cursor shows whether anything is hovered.
            int i = level.mouseOverExit(this.mouseX + this.x, this.mouseY + this.y);

            if (level != null && i != -1 && !actionBarOpen) {
                this.resetCursor(i);
            } else {
                if (nextToPlayer == null) {
                    this.resetCursor(this.INACTCURSOR);
                } else
                    this.resetCursor(this.ACTCURSOR);
            }
        }

        // Each alive entity is cast to LifeformEntity, so alive entities in the list must be
        // lifeforms. A NullPointerException while stepping through the list restarts the walk from
        // the head.
        npcEntity = level.getEntities().getHead();

        // compute tasks ---------------------------------------------------------------------
        while (npcEntity != null) {
            if (npcEntity.isAlive()) {
                ((LifeformEntity)npcEntity).getTasks().computeCurrentTask();
            }

            try {
                if (npcEntity.getElement().getNext() != null) {
                    npcEntity = npcEntity.getElement().getNext().getEntity();
                } else {
                    npcEntity = null;
                }
            } catch (NullPointerException e) {
                npcEntity = level.getEntities().getHead();
                e.printStackTrace();
            }
        }

        // Second pass over the list: each entity processes its next action, then its effect and
        // its move are applied.
        this.computedEntity = level.getEntities().getHead();

        while (this.computedEntity != null) {

            this.computedEntity.processNextAction();

            // An action's effect is applied only on the tick when remainingTime() is 4 and only
            // for action numbers above 1: 2 look, 3 take, 4 use, 5 use with, 7 drop. A missing or
            // refusing target makes the entity say a fixed line instead.
            if (this.computedEntity != null && this.computedEntity.isAlive() && ((LifeformEntity)this.computedEntity).getCurrentAction().getActionInt() > 1 && ((LifeformEntity)this.computedEntity).getCurrentAction().remainingTime() == 4) {
                int actionInt = ((LifeformEntity)this.computedEntity).getCurrentAction().getActionInt();

                Action act = ((LifeformEntity)this.computedEntity).getCurrentAction();

                // look
                if (actionInt == 2) {
                    if (act.getObject1() != null) {
                        if (act.getObject1().lookable()) {
                            act.getObject1().isLookedAt(((LifeformEntity)this.computedEntity));
                        } else {
                            String[][] s = {{"   Nothing", "   Special"}};
                            int[] l = {20};
                            ((LifeformEntity)this.computedEntity).talk(s, l);
                        }
                    } else {
                        String[][] s = {{"   There's nothing  ", "       around!      "}};
                        int[] l = {20};
                        ((LifeformEntity)this.computedEntity).talk(s, l);
                    }
                }

                // take
                if (actionInt == 3) {
                    if (act.getObject1() != null) {
                        if (act.getObject1().takeable()) {
                            // Taking something the entity already owns only produces a remark.
                            if (!this.computedEntity.owns((SolidEntity)act.getObject1())) {
                                act.getObject1().isTakenBy(((LifeformEntity)this.computedEntity));
                            } else {
                                String[][] s = {{" I own it already.  "}};
                                int[] l = {15};
                                ((LifeformEntity)this.computedEntity).talk(s, l);
                            }
                        } else {
                            String[][] s = {{" I cannot take it.  "}};
                            int[] l = {15};
                            ((LifeformEntity)this.computedEntity).talk(s, l);
                        }
                    } else {
                        String[][] s = {{" There's nothing to ", "       take.        "}};
                        int[] l = {20};
                        ((LifeformEntity)this.computedEntity).talk(s, l);
                    }
                }

                // use
                if (actionInt == 4) {
                    if (act.getObject1() != null) {
                        if (act.getObject1().useable()) {
                            act.getObject1().isUsedBy(((LifeformEntity)this.computedEntity));
                        } else {
                            String[][] s = {{" I cannot use this. "}};
                            int[] l = {15};
                            ((LifeformEntity)this.computedEntity).talk(s, l);
                        }
                    } else {
                        String[][] s = {{" There's nothing to ", "        use.        "}};
                        int[] l = {20};
                        ((LifeformEntity)this.computedEntity).talk(s, l);
                    }
                }

                // use with
                if (actionInt == 5) {
                    if ((act.getObject1() != null) && (act.getObject2() != null)) {
                        if (act.getObject1().useableWith()) {
                            act.getObject1().isUsedByWith(((LifeformEntity)this.computedEntity), act.getObject2());

                            // After a player-controlled use-with, the item held in the hand is
                            // cleared.
                            if (((LifeformEntity)this.computedEntity).controlledByPlayer)
                                this.playerThread.activeItem = null;
                        } else {
                            String[][] s = {{"  This won't work!  "}};
                            int[] l = {15};
                            ((LifeformEntity)this.computedEntity).talk(s, l);
                        }
                    } else {
                        String[][] s = {{" There's nothing to ", "        use.        "}};
                        int[] l = {20};
                        ((LifeformEntity)this.computedEntity).talk(s, l);
                    }
                }

                // drop
                if (actionInt == 7) {
                    if (act.getObject1() != null) {
                        // An owned droppable item is placed at the dropper's origin, removed from
                        // its inventory and added to its meadow; an owned item that is not
                        // droppable is handed to isDropped instead.
                        if (((LifeformEntity)this.computedEntity).owns((SolidEntity)act.getObject1())) {
                            if (act.getObject1().droppable()) {
                                act.getObject1().originX = this.computedEntity.originX;
                                act.getObject1().originY = this.computedEntity.originY;
                                this.computedEntity.getInventory().deleteItem((SolidEntity)act.getObject1());
                                this.computedEntity.getMeadow().addEntity(act.getObject1());
                            } else {
                                act.getObject1().isDropped(((LifeformEntity)this.computedEntity));
                            }
                        } else {
                            String[][] s = {{"  I already own it. "}};
                            int[] l = {15};
                            ((LifeformEntity)this.computedEntity).talk(s, l);
                        }
                    } else {
                        String[][] s = {{"    ????     "}};
                        int[] l = {15};
                        ((LifeformEntity)this.computedEntity).talk(s, l);
                    }
                }
            }

            if (this.computedEntity != null && this.computedEntity.isMoving()) {
                currentX = this.computedEntity.originX;
                currentY = this.computedEntity.originY;
                // The direction index 0..7 picks the step below. For example direction 1 at max
                // speed 1.5 adds 4.23 to originX and subtracts 2.115 from originY, and the
                // compound assignment narrows back to the integer coordinate, so originX 100
                // becomes 104 and originY 100 becomes 97.
                currentDirection = ((SolidEntity)this.computedEntity).getDirection();

                // directions 0..7 go counter-clockwise, starting with 0 = right
                if (currentDirection == 0) {
                    // Purely horizontal moves leave changed alone, since originY stays the same.
                    this.computedEntity.originX += MOVE_SIDE_FAST * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                }

                if (currentDirection == 1) {
                    this.computedEntity.originX += MOVE_SIDE_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    this.computedEntity.originY -= MOVE_DOWN_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    changed = true;
                }

                if (currentDirection == 2) {
                    this.computedEntity.originY -= MOVE_DOWN_FAST * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    changed = true;
                }

                if (currentDirection == 3) {
                    this.computedEntity.originX -= MOVE_SIDE_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    this.computedEntity.originY -= MOVE_DOWN_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    changed = true;
                }

                if (currentDirection == 4) {
                    this.computedEntity.originX -= MOVE_SIDE_FAST * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                }

                if (currentDirection == 5) {
                    this.computedEntity.originX -= MOVE_SIDE_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    this.computedEntity.originY += MOVE_DOWN_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    changed = true;
                }

                if (currentDirection == 6) {
                    this.computedEntity.originY += MOVE_DOWN_FAST * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    changed = true;
                }

                if (currentDirection == 7) {
                    this.computedEntity.originX += MOVE_SIDE_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    this.computedEntity.originY += MOVE_DOWN_SLOW * ((LifeformEntity)this.computedEntity).getMaxSpeed();
                    changed = true;
                }

                // The entity is collided with other entities first, then with the level's walls,
                // given the position from before the move.
                MeadowArithmetics.collide((SolidEntity)this.computedEntity);
                level.getWalls().collide(this.computedEntity, this.currentX, this.currentY);

                // Every trigger of the level whose distance to the moved entity is below that
                // trigger's getDistance() fires, on each tick the entity moves within that range.
                trigger = (TriggerEntity)level.getTriggers().getHead();

                if (this.computedEntity != null) {
                    while (trigger != null) {
                        if (this.computedEntity.originX > 1100 && trigger.originX > 1100 && trigger.originY > 500) {
                            System.out.println("MCP::" + trigger);
                        }

                        if (MeadowArithmetics.distance(this.computedEntity, trigger) < trigger.getDistance()) {
                            trigger.triggeredAction((SolidEntity)this.computedEntity);
                        }

                        if (trigger.getElement().getNext() != null) {
                            trigger = (TriggerEntity)trigger.getElement().getNext().getEntity();
                        } else {
                            trigger = null;
                        }
                    }
                }
            }
            // end of the moving loop ---------------------------------------------------------

            if (this.computedEntity != null && this.computedEntity.getElement() != null && this.computedEntity.getElement().getNext() != null) {
                // Steps to the next entity; an entity without a list element or successor ends the
                // walk.
                this.computedEntity = this.computedEntity.getElement().getNext().getEntity();
            } else {
                this.computedEntity = null;
            }
        }

        // update entities list - move changed entities to new position ----------------------------------------------------------
        if (changed) {
            // The list is re-sorted only when some entity's originY changed this tick, as flagged
            // in the move block.
            level.getEntities().sortImproved();
        }

        // integrity check
        if (this.playerThread != null && this.playerThread.getPlayer() != null && this.playerThread.getPlayer().getMeadow() == level && !level.getEntities().contains(this.playerThread.getPlayer())) {
            // The player's meadow is this level but the list no longer holds it: the list is
            // scanned again and the player thread rebound to the last player-controlled entity
            // found.
            System.out.print("PX");

            while ((this.computedEntity = this.level.getEntities().getNextEntity()) != null) {
                if (this.computedEntity.controlledByPlayer()) {
                    playerThread.setPlayer((LifeformEntity)this.computedEntity);
                }
            }
        }
    }

    // paint ----------------------------------------------------------------------------------------------
    public void paint(Graphics g) {
        // Draws one frame back to front: background, shadows, entities layer by layer, speech
        // bubbles, overlays, HUD, inventory, dialog, action bar, map and help panel, then the
        // frame-rate sample and the F12 overlay. Any exception is printed and ends the frame early
        // instead of leaving paint.
        try {
            // stop-stuff
            if (this.stopped) {
                // While paused only the info bar is drawn, and only from the fourth stopped frame
                // after setInfo: infocount goes 0, 1, 2, 3 and must exceed infomin, which is 2.
                // The bar image is tiled across every pixel column and the text is drawn twice, 2
                // px apart, black under white.
                if (this.infocount > this.infomin && !this.noInfo) {
                    for (int i = 0; i < this.screenX; i++) {
                        g.drawImage(this.infoBar, i, this.screenY - 27, this);
                    }

                    g.setFont(new Font("Monospaced", Font.BOLD, 14));
                    g.setColor(Color.black);
                    g.drawString(this.getInfo(), this.screenX / 2 - 70, this.screenY - 5);
                    g.setColor(Color.white);
                    g.drawString(this.getInfo(), this.screenX / 2 - 72, this.screenY - 7);
                    g.setColor(Color.black);
                }

                System.out.println(infocount++ + "");
                return;
            }

            // scroll runs before anything is drawn, so this frame already uses the updated x and
            // y.
            g.setPaintMode();

            // scrolling
            scroll();

            if (this.playerThread != null && this.playerThread.getPlayer() != null) {
                // The shown level follows the controlled player's meadow, so when the player
                // changes meadow the view switches on the next frame.
                this.level = this.playerThread.getPlayer().getMeadow();
            }

            // background 
            g.setFont(new Font("Monospaced", Font.BOLD, 14));
            // Copies the screenX by screenY area of the background starting at world point (x, y)
            // onto the whole window.
            g.drawImage(this.level.getBackground(), 0, 0, this.screenX, this.screenY, this.x, this.y, this.x + this.screenX, this.y + this.screenY, this);

            // shadows  
            paintedEntity = level.getEntities().getHead();

            while (paintedEntity != null) {
                // An entity is drawn only if its origin lies inside the visible area widened by
                // its upperLeftX/upperLeftY extents. Its shadow is drawn with the corner 50 px
                // left of and 25 px above the origin.
                if (paintedEntity.originX > this.x - paintedEntity.upperLeftX && paintedEntity.originX < this.x + this.screenX + paintedEntity.upperLeftX && paintedEntity.originY > this.y - paintedEntity.upperLeftX / 2 && paintedEntity.originY < this.y + this.screenY + paintedEntity.upperLeftY) {
                    if (paintedEntity.hasShadow() != -1) {
                        try {
                            g.drawImage(this.shadows[paintedEntity.hasShadow()], paintedEntity.originX - 50 - this.x, paintedEntity.originY - 25 - this.y, this);
                        } catch (Exception e) {
                        }
                    }
                }

                if (paintedEntity.getElement().getNext() != null) {
                    paintedEntity = paintedEntity.getElement().getNext().getEntity();
                } else {
                    paintedEntity = null;
                }
            }

            // entities 
            for (int layer = 0; layer < Entity.LAYERS; layer++) {
                // The list is walked once per layer from 0 up to Entity.LAYERS - 1, so higher
                // layers draw over lower ones and, within a layer, list order decides what
                // overlaps. A failed draw reloads that entity's graphics for later frames.
                paintedEntity = level.getEntities().getHead();

                while (paintedEntity != null) {
                    if (layer == paintedEntity.getLayer() && paintedEntity.originX > this.x - paintedEntity.upperLeftX && paintedEntity.originX < this.x + this.screenX + paintedEntity.upperLeftX && paintedEntity.originY > this.y - paintedEntity.upperLeftX / 2 && paintedEntity.originY < this.y + this.screenY + paintedEntity.upperLeftY) {
                        try {
                            g.drawImage(paintedEntity.currentImage(), paintedEntity.originX - paintedEntity.upperLeftX - this.x, paintedEntity.originY - paintedEntity.upperLeftY - this.y, this);
                        } catch (Exception e) {
                            ((SolidEntity)paintedEntity).reloadGFX();
                        }
                    }

                    if (paintedEntity.getElement().getNext() != null) {
                        paintedEntity = paintedEntity.getElement().getNext().getEntity();
                    } else {
                        paintedEntity = null;
                    }
                }
            }

            // talking text (rahmen) --------------------------------------------------------------------------------------------------------------------
            paintedEntity = level.getEntities().getHead();

            while (paintedEntity != null) {
                if (paintedEntity.originX > this.x - paintedEntity.upperLeftX && paintedEntity.originX < this.x + this.screenX + paintedEntity.upperLeftX && paintedEntity.originY > this.y - paintedEntity.upperLeftX / 2 && paintedEntity.originY < this.y + this.screenY + paintedEntity.upperLeftY) {
                    if (paintedEntity != null && paintedEntity.isTalking()) {
                        SolidEntity p = (SolidEntity)paintedEntity;
                        // A bubble is skipped when its first line is empty. It is placed 80 px
                        // left of and 150 px above the origin, then clamped to 5..screenX - 165
                        // horizontally and 15..screenY - 40 vertically; for example an origin at
                        // window x 30 gives -50, clamped to 5.
                        if (!"".equals(p.talkingText[p.getCurrentTalkingIndex()][0])) {
                            g.setColor(p.talkingColor);

                            int offX = paintedEntity.originX - 80 - this.x;
                            int offY = paintedEntity.originY - 150 - this.y;

                            if (offX < 5) {
                                offX = 5;
                            }

                            if (offY < 15) {
                                offY = 15;
                            }

                            if (offX > this.screenX - 165) {
                                offX = this.screenX - 165;
                            }

                            if (offY > this.screenY - 40) {
                                offY = this.screenY - 40;
                            }

                            // Frame pieces: up 13 px above the text, one middle strip per 10 px
                            // line and down after the last line; the text lines follow at 10 px
                            // spacing and null lines are skipped.
                            g.drawImage(this.up, offX - 5, offY - 13, this);
                            g.drawImage(this.down, offX - 5, offY + p.talkingText[p.getCurrentTalkingIndex()].length * 10 - 8, this);

                            int l = 0;

                            for (l = 0; l < p.talkingText[p.getCurrentTalkingIndex()].length; l++) {
                                g.drawImage(this.middle, offX - 5, offY + l * 10 - 8, this);
                            }

                            for (l = 0; l < p.talkingText[p.getCurrentTalkingIndex()].length; l++) {
                                if (p.talkingText[p.getCurrentTalkingIndex()][l] != null) {
                                    g.drawString(p.talkingText[p.getCurrentTalkingIndex()][l], offX, offY + l * 10);
                                }
                            }

                            g.setColor(Color.black);
                        }
                    }
                }

                if (paintedEntity.getElement().getNext() != null) {
                    paintedEntity = paintedEntity.getElement().getNext().getEntity();
                } else {
                    paintedEntity = null;
                }
            }

            // overlays 
            if (this.level.hasOverlays()) {
                // overlaysS marks overlays that scroll with the world; the others stay fixed to
                // the window.
                for (int i = 0; i < this.level.overlays.length; i++) {
                    if (this.level.overlaysS[i]) {
                        g.drawImage(this.level.overlays[i], this.level.overlaysX[i] - this.x, this.level.overlaysY[i] - this.y, this);
                    } else {
                        g.drawImage(this.level.overlays[i], this.level.overlaysX[i], this.level.overlaysY[i], this);
                    }
                }
            }

            // cursor button
            if (this.playerThread != null) {
                // HUD row at y 16: hand item at screenX - 202, hovered entity at screenX - 138,
                // current inventory item at screenX - 64. A 48 px frame marks the inventory button
                // while inventoryActive is set, otherwise the hovered icon.
                g.setColor(Color.red);

                if (nextToPlayer != null) {
                    g.drawImage(nextToPlayer.getGfxIcon(), this.screenX - 138, 16, this);
                }

                if (this.playerThread.getPlayer().getInventory().getCurrentItem() != null) {
                    g.drawImage(this.playerThread.getPlayer().getInventory().getCurrentItem().getGfxIcon(), this.screenX - 64, 16, this);
                }

                // hand
                if (playerThread.activeItem != null) {
                    g.drawImage(this.playerThread.activeItem.getGfxIcon(), this.screenX - 202, 16, this);
                    g.drawRect(this.screenX - 202, 16, 48, 48);
                }

                if (playerThread.inventoryActive) {
                    g.drawRect(this.screenX - 64, 16, 48, 48);
                } else if (nextToPlayer != null) {
                    g.drawRect(this.screenX - 138, 16, 48, 48);
                }

                g.setColor(Color.black);
            } else {
                nextToPlayer = null;
            }
            // ---

            for (int i = 0; i < PARTYMEMBERS; i++) {
                // Party icons sit at 16 + i*64, the same slots compute and mouseClicked test, and
                // the controlled member gets a frame.
                if (party[i] != null) {
                    g.drawImage(party[i].getGfxIcon(), 16 + i * 64, 16, this);

                    if (party[i].controlledByPlayer) {
                        g.drawRect(16 + i * 64, 16, 48, 48);
                    }
                }
            }

            // inventory
            if (this.playerThread != null && this.playerThread.inventory) {
                // Centers the inventory image at the 800 by 600 it assumes; a 1024 by 768 window
                // gives invX 112 and invY 84.
                invX = (this.screenX - 800) / 2;
                invY = (this.screenY - 600) / 2;

                g.drawImage(this.invGfx[this.playerThread.getPlayer().getInventory().getGfxType()], invX, invY, this);

                // 60 items per screen, 10 columns by 6 rows
                int scr = this.playerThread.getPlayer().getInventory().currentItem() / Inventory.CELLS;

                // Cells are 64 px apart starting at (invX + 88, invY + 116), the same grid the
                // frame below uses.
                for (int col = 0; col < Inventory.COLUMNS; col++) {
                    for (int row = 0; row < Inventory.ROWS; row++) {
                        if (this.playerThread.getPlayer().getInventory().items[scr][row][col] != null) {
                            g.drawImage(this.playerThread.getPlayer().getInventory().items[scr][row][col].getGfxIcon(), invX + 88 + col * 64, invY + 116 + row * 64, this);
                        }
                    }
                }

                // The current index splits into a page (divided by CELLS) and a position on it,
                // and the frame goes to column act % COLUMNS and row act / COLUMNS; with 10
                // columns, act 13 frames column 3, row 1.
                int act = this.playerThread.getPlayer().getInventory().currentItem() % Inventory.CELLS;

                g.drawRect(invX + 88 + (act % Inventory.COLUMNS) * 64, invY + 116 + (act / Inventory.COLUMNS) * 64, 48, 48);
                // While the player talks with the inventory open, its bubble is drawn at a fixed
                // place inside the inventory with the same frame pieces as world bubbles.
                if (this.playerThread.getPlayer().isTalking()) {
                    LifeformEntity p = this.playerThread.getPlayer();
                    g.setColor(p.talkingColor);
                    g.drawImage(this.up, invX + 315, invY + 420 - 13, this);
                    int l = 0;

                    for (l = 0; l < p.talkingText[p.getCurrentTalkingIndex()].length; l++) {
                        g.drawImage(this.middle, invX + 315, invY + 420 + l * 10 - 8, this);
                    }

                    g.drawImage(this.down, invX + 315, invY + 420 + l * 10 - 8, this);

                    for (l = 0; l < p.talkingText[p.getCurrentTalkingIndex()].length; l++) {
                        g.drawString(p.talkingText[p.getCurrentTalkingIndex()][l], invX + 320, invY + 420 + l * 10);
                    }

                    g.setColor(Color.black);
                }
            }

            // dialog
            if (this.dialog != null) {
                // The dialog box is hidden while either side is still talking, so speech and
                // choices are never shown together.
                if (!(this.dialog.getTalking().isTalking() || this.dialog.getListening().isTalking())) {
                    // The box is centered by its image size, except box type 0, which uses the
                    // dialog's own offsets and also shows the speaker's icon at the bottom of the
                    // window.
                    dialogX = this.screenX / 2 - this.dialogGfx[this.dialog.gfxID()].getWidth(this) / 2;
                    dialogY = this.screenY / 2 - this.dialogGfx[this.dialog.gfxID()].getHeight(this) / 2;

                    if (this.dialog.gfxID() == 0) {
                        dialogX = this.dialog.getOffsetX();
                        dialogY = this.dialog.getOffsetY();
                    }

                    // GfxId 0 has a face icon
                    if (dialog.gfxID() > -1 && dialog.gfxID() < 10) {
                        if (dialog.gfxID() == 0) {
                            g.drawImage(this.dialog.talking.getGfxIcon(), this.screenX / 2 - this.dialogGfx[this.dialog.gfxID()].getWidth(this) / 2, this.screenY - 48, this);
                        }

                        g.drawImage(this.dialogGfx[this.dialog.gfxID()], dialogX, dialogY, this);
                    }

                    // Box type 2 starts its text 15 px lower; after the text offsets
                    // dialogX/dialogY are the values mouseClicked tests against.
                    if (this.dialog.gfxID() == 2) {
                        dialogY = dialogY + 15;
                    }

                    dialogX += this.dialog.getTextOffsetX();
                    dialogY += this.dialog.getTextOffsetY();

                    // highlight the row under the mouse
                    if (this.mouseX > dialogX + 30 && this.mouseY > dialogY + 10 && this.mouseY < dialogY + 10 + 90) {
                        // Rows are 15 px tall in a 90 px band, so row is 0..5; for example mouseY
                        // 40 px below the band's top gives row 2.
                        int row = (this.mouseY - (dialogY + 10)) / 15;

                        if ((row >= 0) || (row <= 6)) {
                            this.dialog.mouseOnRow(row);
                        }
                    }

                    // show current dialog ------------------------------------

                    if (this.dialog.currentDialogBlock == 1) {
                        // Shows up to six rows starting at firstRowToShow with the current row in
                        // red; x is dialogX + 30 and rows are 15 px apart.
                        int j = 0;

                        for (int i = this.dialog.firstRowToShow; i < this.dialog.firstRowToShow + 6 && i < this.dialog.row1.length; i++) {
                            if (i == this.dialog.currentRow) {
                                g.setColor(Color.red);
                            }

                            if (this.dialog.row1.length > i) {
                                g.drawString(this.dialog.row1[i].text(), dialogX + 30, dialogY + 20 + j * 15);
                            }

                            g.setColor(Color.black);

                            j++;
                        }

                        // Arrows appear only for more than six rows: up at dialogY + 11 once
                        // scrolled, down at dialogY + 73 while more than six rows remain from
                        // firstRowToShow. With 9 rows, firstRowToShow 2 leaves 7 and shows the
                        // down arrow, and 3 leaves 6 and hides it.
                        if (this.dialog.row1.length > 6) {
                            if (this.dialog.firstRowToShow > 0) {
                                if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 11 && this.mouseY < dialogY + 11 + this.ARROWHEIGHT) {
                                    g.drawImage(this.arrowUp[1], dialogX + 12, dialogY + 11, this);
                                } else {
                                    g.drawImage(this.arrowUp[0], dialogX + 12, dialogY + 11, this);
                                }
                            }

                            if (this.dialog.row1.length - this.dialog.firstRowToShow > 6) {
                                if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 73 && this.mouseY < dialogY + 73 + this.ARROWHEIGHT) {
                                    g.drawImage(this.arrowDown[1], dialogX + 12, dialogY + 73, this);
                                } else {
                                    g.drawImage(this.arrowDown[0], dialogX + 12, dialogY + 73, this);
                                }
                            }
                        }
                    }

                    // Same layout and arrows as block 1, drawn from row2.
                    if (this.dialog.currentDialogBlock == 2) {
                        int j = 0;

                        for (int i = this.dialog.firstRowToShow; i < this.dialog.firstRowToShow + 6 && i < this.dialog.row2.length; i++) {
                            if (i == this.dialog.currentRow) {
                                g.setColor(Color.red);
                            }

                            if (this.dialog.row2.length > i) {
                                g.drawString(this.dialog.row2[i].text(), dialogX + 30, dialogY + 20 + j * 15);
                            }

                            g.setColor(Color.black);

                            j++;
                        }

                        if (this.dialog.row2.length > 6) {
                            if (this.dialog.firstRowToShow > 0) {
                                if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 11 && this.mouseY < dialogY + 11 + this.ARROWHEIGHT) {
                                    g.drawImage(this.arrowUp[1], dialogX + 12, dialogY + 11, this);
                                } else {
                                    g.drawImage(this.arrowUp[0], dialogX + 12, dialogY + 11, this);
                                }
                            }

                            if (this.dialog.row2.length - this.dialog.firstRowToShow > 6) {
                                if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 73 && this.mouseY < dialogY + 73 + this.ARROWHEIGHT) {
                                    g.drawImage(this.arrowDown[1], dialogX + 12, dialogY + 73, this);
                                } else {
                                    g.drawImage(this.arrowDown[0], dialogX + 12, dialogY + 73, this);
                                }
                            }
                        }
                    }

                    // Same layout and arrows as block 1, drawn from row3.
                    if (this.dialog.currentDialogBlock == 3) {
                        int j = 0;

                        for (int i = this.dialog.firstRowToShow; i < this.dialog.firstRowToShow + 6 && i < this.dialog.row3.length; i++) {
                            if (i == this.dialog.currentRow) {
                                g.setColor(Color.red);
                            }

                            if (this.dialog.row3.length > i) {
                                g.drawString(this.dialog.row3[i].text(), dialogX + 30, dialogY + 20 + j * 15);
                            }

                            g.setColor(Color.black);

                            j++;
                        }

                        if (this.dialog.row3.length > 6) {
                            if (this.dialog.firstRowToShow > 0) {
                                if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 11 && this.mouseY < dialogY + 11 + this.ARROWHEIGHT) {
                                    g.drawImage(this.arrowUp[1], dialogX + 12, dialogY + 11, this);
                                } else {
                                    g.drawImage(this.arrowUp[0], dialogX + 12, dialogY + 11, this);
                                }
                            }

                            if (this.dialog.row3.length - this.dialog.firstRowToShow > 6) {
                                if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 73 && this.mouseY < dialogY + 73 + this.ARROWHEIGHT) {
                                    g.drawImage(this.arrowDown[1], dialogX + 12, dialogY + 73, this);
                                } else {
                                    g.drawImage(this.arrowDown[0], dialogX + 12, dialogY + 73, this);
                                }
                            }
                        }
                    }
                }
            }

            // actionbar
            if (actionBarOpen) {
                // Four 48 px slots from the top: look (action image 0), talk or use (image 2 when
                // the hovered entity is talkable, else 1), use-with with the current item's icon
                // over image 3, and take or drop (image 4, or 5 when the player owns the hovered
                // entity). The second argument 1 selects the hover version.
                if (this.mouseIsInBar() && this.mouseY < this.actionBarY + 48) {
                    g.drawImage(this.playerThread.getPlayer().actionImage(0, 1), this.actionBarX, this.actionBarY, this);
                } else {
                    g.drawImage(this.playerThread.getPlayer().actionImage(0, 0), this.actionBarX, this.actionBarY, this);
                }

                if (nextToPlayer != null && nextToPlayer.talkable()) {
                    if (this.mouseIsInBar() && this.mouseY < this.actionBarY + 96 && this.mouseY >= this.actionBarY + 48) {
                        g.drawImage(this.playerThread.getPlayer().actionImage(2, 1), this.actionBarX, this.actionBarY + 48, this);
                    } else {
                        g.drawImage(this.playerThread.getPlayer().actionImage(2, 0), this.actionBarX, this.actionBarY + 48, this);
                    }
                } else {
                    if (this.mouseIsInBar() && this.mouseY < this.actionBarY + 96 && this.mouseY >= this.actionBarY + 48) {
                        g.drawImage(this.playerThread.getPlayer().actionImage(1, 1), this.actionBarX, this.actionBarY + 48, this);
                    } else {
                        g.drawImage(this.playerThread.getPlayer().actionImage(1, 0), this.actionBarX, this.actionBarY + 48, this);
                    }
                }

                int inv = 4;

                if (this.playerThread.getPlayer().owns((SolidEntity)nextToPlayer)) {
                    inv = 5;
                }

                g.drawImage(this.playerThread.getPlayer().actionImage(3, 0), this.actionBarX, this.actionBarY + 96, this);

                if (this.playerThread.getPlayer().getInventory().getCurrentItem() != null) {
                    g.drawImage(this.playerThread.getPlayer().getInventory().getCurrentItem().getGfxIcon(), this.actionBarX, this.actionBarY + 96, this);

                    if (this.mouseIsInBar() && this.mouseY < this.actionBarY + 144 && this.mouseY >= this.actionBarY + 96) {
                        g.drawImage(this.playerThread.getPlayer().actionImage(3, 1), this.actionBarX, this.actionBarY + 96, this);
                    }
                }

                if (this.mouseIsInBar() && this.mouseY >= this.actionBarY + 144) {
                    g.drawImage(this.playerThread.getPlayer().actionImage(inv, 1), this.actionBarX, this.actionBarY + 144, this);
                } else {
                    g.drawImage(this.playerThread.getPlayer().actionImage(inv, 0), this.actionBarX, this.actionBarY + 144, this);
                }
            }

            // map + entities
            if (this.showMap) {
                // Map: each entity becomes a 2 px vertical tick at its origin divided by mapScale,
                // offset by the same 10 px as the map image.
                g.drawImage(this.level.backgroundMAP, 10, 10, this);
                paintedEntity = level.getEntities().getHead();

                while (paintedEntity != null) {
                    g.drawLine( (int) (Math.round(paintedEntity.originX / this.level.mapScale) + 10), (int) (Math.round(paintedEntity.originY / this.level.mapScale) + 10), (int) (Math.round(paintedEntity.originX / this.level.mapScale) + 10), (int) (Math.round(paintedEntity.originY / this.level.mapScale) + 9));

                    if (paintedEntity.getElement().getNext() != null) {
                        paintedEntity = paintedEntity.getElement().getNext().getEntity();
                    } else {
                        paintedEntity = null;
                    }
                }
            }

            // f1 infobox
            if (this.f1hit != 0) {
                // The help panel is centered in the window.
                if (this.f1hit == 1) {
                    g.drawImage(this.f1, (screenX - this.f1.getWidth(this)) / 2, (screenY - this.f1.getHeight(this)) / 2, this);
                }

                if (this.f1hit == 2) {
                    g.drawImage(this.f2, (screenX - this.f2.getWidth(this)) / 2, (screenY - this.f2.getHeight(this)) / 2, this);
                }
            }

            // adapt the frame rate to the desired frames/second
            if (System.currentTimeMillis() > (lastTimeMillis + 1000)) {
                // Once per second the ticks since the last sample become currentFps; fps rises by
                // one, up to maxfps, when that is more than one below desiredfps, and drops by one
                // when it is more than one above. With desired 12 and 9 measured, fps goes from 12
                // to 13 and run's sleep from 83 to 76 ms.
                lastTimeMillis = System.currentTimeMillis();
                currentFps = count - countLast;
                countLast = count;

                if (currentFps < this.desiredfps - 1) {
                    if (this.fps < this.maxfps) {
                        fps++;
                    }
                }

                if (currentFps > this.desiredfps + 1) {
                    this.fps--;
                }
            }

            // entity names, targets, player traces ...
            if (this.showActions) {
                // display way to target

                if (this.showActions && level.getWaypoints().getLength() > 0) {
                    // F12 overlay: a line from each waypoint to each destination, drawn to the
                    // nearest teleporter when the destination lies in another meadow.
                    point = (Waypoint)level.getWaypoints().getHead();

                    while (point != null) {
                        if (point.destinies != null) {
                            for (int i = 0; i < point.destinies.length; i++) {
                                if (point.getMeadow() == point.destinies[i].getMeadow()) {
                                    g.drawLine(point.originX - this.x, point.originY - y, point.destinies[i].originX - this.x, point.destinies[i].originY - y);
                                } else {
                                    Entity e = MeadowArithmetics.nextTeleporterTo(point, point.destinies[i].getMeadow());
                                    g.drawLine(point.originX - this.x, point.originY - y, e.originX - this.x, e.originY - y);
                                }
                            }
                        }

                        if (point.getElement().getNext() != null) {
                            point = (Waypoint)point.getElement().getNext().getEntity();
                        } else {
                            point = null;
                        }
                    }

                    // walls show
                    g.setColor(Color.BLUE);

                    // wallAt returns x1, y1, x2, y2 in world coordinates, shifted here by the
                    // scroll offset.
                    for (int i = 0; i < level.getWalls().length(); i++) {
                        int[] wall = level.getWalls().wallAt(i);
                        g.drawLine(wall[0] - this.x, wall[1] - this.y, wall[2] - this.x, wall[3] - this.y);
                    }

                    g.setColor(Color.WHITE);

                    // display entities + serial
                    int i = 10;

                    // Lists each entity's text down the left side with the controlled one in red,
                    // marks each origin with a plus and outlines its bounds from the upperLeft
                    // extents.
                    while ((paintedEntity = this.level.getEntities().getNextEntity()) != null) {
                        if (paintedEntity.controlledByPlayer()) {
                            g.setColor(Color.red);
                        }

                        g.drawString(paintedEntity.toString(), 10, i);

                        g.drawString("+", paintedEntity.originX - this.x - 5, paintedEntity.originY - this.y + 3);
                        i += 15;

                        // display upper left + corner
                        g.drawRect(paintedEntity.originX - paintedEntity.upperLeftX - this.x, paintedEntity.originY - paintedEntity.upperLeftY - this.y, paintedEntity.upperLeftX * 2, paintedEntity.upperLeftY + paintedEntity.upperLeftX / 2);
                        g.setColor(Color.WHITE);
                    }

                    g.setColor(Color.MAGENTA);
                    i = 10;

                    // Triggers are listed in a second column at x 400 and their origins marked the
                    // same way.
                    while ((paintedEntity = this.level.getTriggers().getNextEntity()) != null) {
                        g.drawString(paintedEntity.toString(), 400, i);
                        g.drawString("+", paintedEntity.originX - this.x - 5, paintedEntity.originY - this.y + 3);
                        i += 15;
                    }

                    g.setColor(Color.CYAN);

                    // targets
                    if (this.playerThread != null && this.playerThread.getPlayer() != null && this.playerThread.getPlayer().getTasks().getCurrentTask() != null && this.playerThread.getPlayer().getTasks().getCurrentTask().toGoTo() != null) {
                        g.drawLine(playerThread.getPlayer().originX - this.x, playerThread.getPlayer().originY - this.y, playerThread.getPlayer().getTasks().getCurrentTask().toGoTo().originX - this.x, playerThread.getPlayer().getTasks().getCurrentTask().toGoTo().originY - this.y);

                        int tasknumber = 0;

                        // Labels each task's target with the task's index in the list.
                        for (Task task = this.playerThread.getPlayer().getTasks().getTaskAt(tasknumber); task != null; task = this.playerThread.getPlayer().getTasks().getTaskAt(++tasknumber)) {
                            g.drawString("" + tasknumber, this.playerThread.getPlayer().getTasks().getTaskAt(tasknumber).toGoTo().originX - this.x, this.playerThread.getPlayer().getTasks().getTaskAt(tasknumber).toGoTo().originY - this.y);
                        }
                    }

                    g.setColor(Color.GREEN);

                    // A green line from the player to the first object of its current action, for
                    // action numbers above 1.
                    if (this.playerThread != null && this.playerThread.getPlayer() != null && this.playerThread.getPlayer().getCurrentAction() != null && this.playerThread.getPlayer().getCurrentAction().getActionInt() > 1) {
                        g.drawLine(this.playerThread.getPlayer().originX - this.x, this.playerThread.getPlayer().originY - this.y, this.playerThread.getPlayer().getCurrentAction().getObject1().originX - this.x, this.playerThread.getPlayer().getCurrentAction().getObject1().originY - this.y);
                    }

                    g.setColor(Color.WHITE);

                    // info text
                    g.drawString("fps: " + currentFps + " / " + fps + "    m:" + this.mouseX + ":" + this.mouseY, 10, this.screenY - 10);
                    g.drawString(countNetto + " / " + count, 40, this.screenY - 20);

                    if (this.playerThread != null && this.playerThread.getPlayer() != null) {
                        g.drawString("controlling " + this.playerThread.getPlayer().serialNumber, 150, this.screenY - 20);
                    }

                    if (nextToPlayer != null) {
                        g.drawString(nextToPlayer.getSerialNumber() + "", 400, this.screenY - 20);
                    }

                    g.drawString("UpperLeftCorner: " + this.x + "x" + this.y, 450, this.screenY - 20);
                    g.setColor(Color.BLACK);
                }

                // Reached only with the F12 overlay on: control returns to the player when neither
                // a dialog nor a script is running, and is suppressed while a dialog is open.
                if (this.playerThread != null && this.playerThread.getPlayer() != null) {
                    if (this.dialog == null) {
                        if (this.script == null || this.script.length == 0) {
                            this.playerThread.reActivate();
                        }
                    } else {
                        this.playerThread.surpress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------------------------------------------------------------------
    public GfxLoadList getLoadedGraphics() {
        return loadedGraphics;
    }

    public IconLoadList getGfxIcons() {
        return gfxIcons;
    }

    public PlayerThread getPlayerThread() {
        return playerThread;
    }

    /**
     * Cycles talkingSpeed and announces the new setting through the player's speech. The checks
     * run one after another, so one call can move twice: from 1.8 the first branch sets 0.2 and
     * the last branch then sets 0.5 and says Fastest. The values reached are 1.2, 1.5, 1.8, 0.5,
     * 0.8, back to 1.2; any other value is left unchanged.
     */
    public void changeTalkingSpeed() {
        if (this.talkingSpeed == 1.8) {
            this.talkingSpeed = 0.2;
        }

        if (this.talkingSpeed == 1.5) {
            this.talkingSpeed = 1.8;
            String[][] text = {
                    {"   Slowest"}
            };
            int length[] = {5};
            playerThread.getPlayer().talk(text, length);
        }

        if (this.talkingSpeed == 1.2) {
            this.talkingSpeed = 1.5;
            String[][] text = {
                    {"     Slow"}
            };
            int length[] = {5};
            playerThread.getPlayer().talk(text, length);
        }

        if (this.talkingSpeed == 0.8) {
            this.talkingSpeed = 1.2;
            String[][] text = {
                    {"    Normal"}
            };
            int length[] = {5};
            playerThread.getPlayer().talk(text, length);
        }

        if (this.talkingSpeed == 0.5) {
            this.talkingSpeed = 0.8;
            String[][] text = {
                    {"     Fast"}
            };
            int length[] = {5};
            playerThread.getPlayer().talk(text, length);
        }

        if (this.talkingSpeed == 0.2) {
            this.talkingSpeed = 0.5;
            String[][] text = {
                    {"  Fastest"}
            };
            int length[] = {5};
            playerThread.getPlayer().talk(text, length);
        }
    }

    /**
     * The first call creates and starts the player thread, registers it for keys on both the
     * parent frame and this window, and starts the player's level track; later calls only switch
     * the controlled entity. Both paths return PlayerThread.setPlayer's result.
     */
    public int setPlayerThread(LifeformEntity player) {
        if (this.playerThread == null) {
            this.playerThread = new PlayerThread(player);
            this.parentFrame.addKeyListener(playerThread);
            this.addKeyListener(playerThread);
            this.playerThread.start();
            this.playBackgroundSound(player.getMeadow().getBackgroundSound());

            return this.playerThread.setPlayer(player);
        } else {
            return this.playerThread.setPlayer(player);
        }
    }

    /**
     * Does nothing until the player thread exists.
     */
    public void setPlayerThread() {
        if (this.playerThread != null) {
            this.playerThread.setPlayer();
        }
    }

    // key listener -------------------------------------------------------------------------------------------
    public void keyPressed(KeyEvent event) {
        // anyway
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // Escape works even while control is suppressed: with a dialog open it ends the
            // microchip's dialog if that one is running, otherwise it cuts all speech short and
            // has the player use the microchip.
            if (dialog()) {
                if (getMicrochip().isHavingDialog()) {
                    getMicrochip().endDialog();
                }
            } else {
                this.stopTalking();

                this.getMicrochip().isUsedBy(this.playerThread.getPlayer());
            }

            return;
        }

        // A dialog suppresses the player thread, so its Up and Down are taken before that check.
        if (dialog != null) {
            if (event.getKeyCode() == KeyEvent.VK_UP) {
                dialog.press("UP");
            }

            if (event.getKeyCode() == KeyEvent.VK_DOWN) {
                dialog.press("DOWN");
            }
        }

        // Every key below is ignored while the player thread is suppressed.
        if (this.playerThread.surpressed()) {
            System.out.println("MCP::surpressedX");
            return;
        }

        // F1 toggles the first help panel, and while f2 is shown F1 closes it.
        if (event.getKeyCode() == KeyEvent.VK_F1) {
            if (this.f1hit == 0) {
                this.f1hit = 1;
                return;
            }

            if (this.f1hit == 1) {
                this.f1hit = 0;
                return;
            }

            if (this.f1hit == 2) {
                this.f1hit = 0;
                return;
            }
        }

        // Only Alt+F4 hides, disposes and exits the VM; the two println calls print modifier
        // texts.
        if (event.getKeyCode() == KeyEvent.VK_F4) {
            System.out.println(KeyEvent.getKeyModifiersText(0));
            System.out.println(KeyEvent.getKeyModifiersText(1));

            if (event.isAltDown()) {
                this.setVisible(false);
                this.dispose();
                System.exit(0);
            }
        }

        if (event.getKeyCode() == KeyEvent.VK_F12) {
            if (this.showActions) {
                this.showActions = false;
            } else {
                this.showActions = true;
            }
        }

        // M toggles the map; Ctrl+M also reaches this, besides the nudge below.
        if (event.getKeyCode() == KeyEvent.VK_M) {
            if (this.showMap) {
                this.showMap = false;
            } else {
                this.showMap = true;
            }
        }

        // F11 and F10 move the target by one within 3..maxfps and announce it; fps follows through
        // paint's once-per-second adjustment.
        if (event.getKeyCode() == KeyEvent.VK_F11) {
            // fps
            if (this.desiredfps < this.maxfps) {
                this.desiredfps++;
            }

            String[][] text = new String[1][3];
            text[0][0] = "-Accelerating-";
            text[0][1] = "Max.  Velocity:";
            text[0][2] = "  " + this.desiredfps + " fps";
            int[] length = {15};
            playerThread.getPlayer().talk(text, length);
        }

        if (event.getKeyCode() == KeyEvent.VK_F10) {
            // fps
            if (this.desiredfps > 3) {
                this.desiredfps--;
            }

            String[][] text = {{"-Deccelerating-", "Max.  Velocity:", "  " + this.desiredfps + " fps"}};
            int[] length = {15};
            playerThread.getPlayer().talk(text, length);
        }

        if (event.getKeyCode() == KeyEvent.VK_F9) {
            changeTalkingSpeed();
        }

        // experimental
        if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_M) {
            // Ctrl+M, B, H and N nudge the hovered entity one pixel right, left, up or down.
            if (nextToPlayer != null) {
                nextToPlayer.originX++;
            }
        }

        if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_B) {
            if (nextToPlayer != null) {
                nextToPlayer.originX--;
            }
        }

        if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_H) {
            if (nextToPlayer != null) {
                nextToPlayer.originY--;
            }
        }

        if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_N) {
            if (nextToPlayer != null) {
                nextToPlayer.originY++;
            }
        }

        // party treatment

        if (event.getKeyCode() == KeyEvent.VK_1) {
            // Ctrl+1 and Ctrl+2 switch the background track; plain 1 to 3 take control of that
            // party member unless a dialog is open.
            if (event.isControlDown()) {
                this.playBackgroundSound(1);
            } else {
                if (party[0] != null && dialog == null) {
                    setPlayerThread(party[0]);
                }
            }
        }

        if (event.getKeyCode() == KeyEvent.VK_2) {
            if (event.isControlDown()) {
                this.playBackgroundSound(2);
            } else {
                if (party[1] != null && dialog == null) {
                    setPlayerThread(party[1]);
                }
            }
        }

        if (event.getKeyCode() == KeyEvent.VK_3) {
            if (party[2] != null && dialog == null) {
                setPlayerThread(party[2]);
            }
        }

        // makes quicksave
        if (event.getKeyCode() == KeyEvent.VK_S && event.isControlDown()) {
            // Only sets the request under the name quick; loadSave performs it at the start of the
            // game thread's next tick.
            this.initializeSaveProgress();
        }

        if (event.getKeyCode() == KeyEvent.VK_L && event.isControlDown()) {
            // Same deferral for loading the quick save.
            this.initializeLoadProgress();
        }
        // ----

        if (event.getKeyCode() == KeyEvent.VK_SPACE) {
            // Space toggles the pause, and pausing sets the message the info bar shows while
            // stopped.
            if (this.stopped) {
                this.resume();
            } else {
                this.stop();
                this.setInfo("PAUSE - dr\u00FCcke SPACE zum Weiterspielen");
            }
        }

        // Compares the typed character; VK_PERIOD has the same code as the period character, so
        // the period key cuts speech short.
        if (event.getKeyChar() == KeyEvent.VK_PERIOD) {
            this.stopTalking();
        }
    }

    /**
     * Cuts every speaker in the shown level short by setting the remaining time of its current
     * speech block to 1; every entity in the list is cast to SolidEntity. A NullPointerException
     * while stepping through the list restarts the walk from the head.
     */
    private void stopTalking() {
        SolidEntity talk = (SolidEntity)level.getEntities().getHead();

        while (talk != null) {
            if (talk.isTalking()) {
                talk.remainingTalkingTime[talk.currentTalkingIndex] = 1;
            }

            try {
                if (talk.getElement().getNext() != null) {
                    talk = (SolidEntity)talk.getElement().getNext().getEntity();
                } else {
                    talk = null;
                }
            } catch (NullPointerException e) {
                talk = (SolidEntity)level.getEntities().getHead();
                System.out.print("Y");
            }
        }
    }

    /**
     * Enter advances a dialog only when neither side is talking and count is at least 3 ticks past
     * the last accepted Enter; after an Enter at tick 100 the next one counts from tick 103.
     */
    public void keyReleased(KeyEvent event) {
        // dialog
        if (dialog != null) {
            if (!(dialog.getTalking().isTalking() || dialog.getListening().isTalking())) {
                if (event.getKeyCode() == KeyEvent.VK_ENTER && this.lastReturnPressed + 2 < this.count) {
                    dialog.press("ENTER");
                    this.lastReturnPressed = this.count;
                }
            }
        }
    }

    public void keyTyped(KeyEvent event) {
    }

    // mouse listener -------------------------------------------------------------------------------------------
    public void mouseClicked(MouseEvent e) {
        // Left button only. With a dialog, the arrows and the row band are tested against
        // dialogX/dialogY from the last paint; while someone is talking the click cuts speech
        // short instead.
        if (e.getButton() == MouseEvent.BUTTON1) {
            if (dialog != null) {
                if (!(dialog.getTalking().isTalking() || dialog.getListening().isTalking())) {
                    if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 11 && this.mouseY < dialogY + 11 + this.ARROWHEIGHT) {
                        dialog.mouseClickArrow(true);
                    }

                    if (this.mouseX > dialogX + 12 && this.mouseX < dialogX + 12 + this.ARROWWIDTH && this.mouseY > dialogY + 73 && this.mouseY < dialogY + 73 + this.ARROWHEIGHT) {
                        dialog.mouseClickArrow(false);
                    }

                    if (this.mouseX > dialogX + 30 && this.mouseY > dialogY + 10 && this.mouseY < dialogY + 10 + 90) {
                        dialog.mouseClickRow();
                    }
                } else {
                    stopTalking();
                }

                exit = null;
            } else {
                // Without a dialog, clicks are ignored while control is suppressed.
                if (this.playerThread.surpressed()) {
                    System.out.println("MCP::surpressed!");
                    return;
                }

                // With the inventory open a click inside selects an item and a click outside
                // closes it; either way the player does not walk.
                if (this.playerThread.inventory) {
                    // setItem returns false when the click was not inside the inventory window
                    boolean inside = this.playerThread.getPlayer().getInventory().setItem(this.mouseX - this.invX, this.mouseY - this.invY);

                    if (!inside) {
                        this.playerThread.inventory = false;
                        this.playerThread.inventoryActive = false;
                    }

                    exit = null;

                    return;
                } else if (this.mouseY >= 16 && this.mouseY < 64) {
                    // inventory button
                    if (this.mouseX > this.screenX - 64 && this.mouseX < this.screenX - 16) {
                        // The inventory button opens the inventory only when there is a current
                        // item; with none the click falls through to the party buttons and the
                        // walk below.
                        if (this.playerThread != null && this.playerThread.getPlayer() != null && this.playerThread.getPlayer().getInventory().getCurrentItem() != null) {
                            if (this.playerThread.inventory) {
                                this.playerThread.inventory = false;
                                this.playerThread.inventoryActive = false;
                            } else {
                                if (this.playerThread.getPlayer().getInventory().getCurrentItem() != null) {
                                    this.playerThread.inventory = true;
                                    this.playerThread.inventoryActive = true;
                                }
                            }

                            return;
                        }
                    }

                    // party member buttons
                    for (int i = 0; i < PARTYMEMBERS; i++) {
                        // Clicking another member's icon hands control to that member.
                        if (this.mouseX > 16 + i * 64 && this.mouseX < 64 + i * 64) {
                            if (party[i] != null && party[i] != this.playerThread.getPlayer()) {
                                this.setPlayerThread(party[i]);

                                return;
                            }
                        }
                    }

                }

                // exit when in inventory
                if (this.playerThread.inventory) {
                    exit = null;
                    return;
                }

                // Walks to the hovered entity, or to a dummy entity at the clicked world point. If
                // the click is over an exit, a second pGoTo sends the player to the exit instead
                // and exit keeps it.
                Entity go = nextToPlayer;

                // normal trigger
                if (go == null) {
                    go = new EntityDummy(this.mouseX + this.x, this.mouseY + this.y, level);
                }

                if (playerThread != null && playerThread.getPlayer() != null) {
                    this.playerThread.pGoTo(go);
                }

                // exit trigger
                int i = 0;

                if ((i = this.level.mouseOverExit(this.mouseX + this.x, this.mouseY + this.y)) != -1) {
                    exit = this.level.getExit(this.mouseX + this.x, this.mouseY + this.y);

                    if (playerThread != null && playerThread.getPlayer() != null) {
                        this.playerThread.pGoTo(exit);
                    }
                } else {
                    exit = null;
                }
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    /**
     * Any non-left button opens the action bar with its top-left 24 px up and left of the pointer,
     * clamped so the whole 48 by 192 px stay in the window; mouseX 10 gives -14, clamped to 0. The
     * bar opens only when something is hovered and stays in place while open.
     */
    public void mousePressed(MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1) {
            if (this.playerThread.surpressed()) {
                System.out.println("MCP::surpressed!");
                return;
            }

            if (!actionBarOpen) {
                actionBarX = this.mouseX - 24;
                actionBarY = this.mouseY - 24;

                if (this.actionBarX < 0) {
                    this.actionBarX = 0;
                }

                if (this.actionBarX > this.screenX - 48) {
                    this.actionBarX = this.screenX - 48;
                }

                if (this.actionBarY < 0) {
                    this.actionBarY = 0;
                }

                if (this.actionBarY > this.screenY - 192) {
                    this.actionBarY = this.screenY - 192;
                }
            }

            if (nextToPlayer != null) {
                actionBarOpen = true;
            }
        }
    }

    /**
     * Releasing that button picks slot (mouseY - actionBarY) / 48: 0 look, 1 use, 2 use the
     * current item with the hovered entity, 3 take, or drop when the player owns it; a release 100
     * px below actionBarY picks slot 2. Outside the bar the release only closes it.
     */
    public void mouseReleased(MouseEvent e) {
        if (e.getButton() != MouseEvent.BUTTON1) {
            if (actionBarOpen && this.playerThread != null && this.playerThread.getPlayer() != null) {
                if (this.mouseIsInBar()) {
                    int chosen = (this.mouseY - this.actionBarY) / 48;

                    switch (chosen) {
                        case 0:
                            SolidEntity aim = this.getNextToPlayer();

                            if (aim != null) {
                                this.playerThread.pLook(aim);
                            }

                            break;
                        case 1:
                            aim = this.getNextToPlayer();

                            if (aim != null) {
                                this.playerThread.pUse(aim);
                            }

                            break;
                        case 2:
                            if (this.playerThread != null && this.playerThread.getPlayer().getInventory().getCurrentItem() != null) {
                                aim = this.getNextToPlayer();

                                if (aim != null && this.playerThread.getPlayer().getInventory().getCurrentItem() != null) {
                                    this.playerThread.pUseWith(aim, this.playerThread.getPlayer().getInventory().getCurrentItem());
                                }
                            }

                            break;
                        case 3:
                            aim = this.getNextToPlayer();

                            if (aim != null) {
                                if (!this.playerThread.getPlayer().owns(this.getNextToPlayer())) {
                                    this.playerThread.pTake(aim);
                                } else {
                                    this.playerThread.pDrop(aim);
                                }
                            }

                            System.out.println("X");
                            break;
                        default:
                            System.out.println("actionBarfehler :" + this.actionBarY);
                            break;
                    }
                }
            }

            actionBarOpen = false;
        }
    }

    /**
     * Dragging still updates the pointer, which the action bar reads between press and release.
     */
    public void mouseDragged(MouseEvent e) {
        mouseMoved(e);
    }

    public void mouseMoved(MouseEvent e) {
        mouseX = e.getX();
        mouseY = e.getY();
    }

    // keeps the player inside the visible area
    public void scroll() {
        // Scrolls in stages as the player nears an edge. On an 800 px wide window the player 230
        // px from the left edge moves x down by 2, 200 px by 6, and at 170 px x snaps so the
        // player sits 181 px from the edge. On the right the stages start past 550 and 580 px from
        // the left edge, and after the 6 px step a player beyond 620 px is snapped to 621. x is
        // then clamped to 0..width - screenX.
        if (this.playerThread != null && this.playerThread.getPlayer() != null) {
            // scrolling

            int pX = this.playerThread.getPlayer().originX;

            if (pX - this.x < S_SIDE_0) {
                if (this.x > 0) {
                    if ((pX - this.x) > S_SIDE_1) {
                        this.x -= S_SPEED_0;
                    } else if ((pX - this.x) <= S_SIDE_1 && (pX - this.x) > S_SIDE_2) {
                        this.x -= S_SPEED_1;
                    } else {
                        this.x = pX - S_SIDE_2 - 1;
                    }
                }
            }

            if (pX - this.x > this.screenX - S_SIDE_0) {
                if (this.level.width - this.screenX - this.x > 0) {
                    if ((pX - this.x) < this.screenX - S_SIDE_1) {
                        this.x += S_SPEED_0;
                    } else {
                        this.x += S_SPEED_1;

                        if ((pX - this.x) > this.screenX - S_SIDE_2) {
                            this.x = pX - this.screenX + S_SIDE_2 - 1;
                        }
                    }
                }
            }

            if (this.x + this.screenX > this.level.width) {
                this.x = this.level.width - this.screenX;
            }

            if (this.x < 0) {
                this.x = 0;
            }

            // Vertically the stages are 300, 270 and 240 px from the top and screenY - 150, - 100
            // and - 50 from the bottom, with steps of 1 and 4 px; the snaps leave the player 241
            // px below the top or 51 px above the bottom, then y is clamped to the level.
            int pY = this.playerThread.getPlayer().originY;

            if (pY - this.y < S_UP_0) {
                if (this.y > 0) {
                    // scroll
                    if ((pY - this.y) > S_UP_1) {
                        this.y -= S_SPEED_2;
                    } else if ((pY - this.y) <= S_UP_1 && (pY - this.y) > S_UP_2) {
                        this.y -= S_SPEED_3;
                    } else {
                        this.y = pY - S_UP_2 - 1;
                    }
                }
            }

            if (pY - this.y > this.screenY - S_DOWN_0) {
                if (this.level.height - this.screenY - this.y > 0) {
                    // scroll
                    if ((pY - this.y) < this.screenY - S_DOWN_1) {
                        this.y += S_SPEED_2;
                    } else if ((pY - this.y) >= this.screenY - S_DOWN_1 && (pY - this.y) < this.screenY - S_DOWN_2) {
                        this.y += S_SPEED_3;
                    } else {
                        this.y = pY - this.screenY + S_DOWN_2 + 1;
                    }
                }
            }

            if (this.y + this.screenY > this.level.height) {
                this.y = this.level.height - this.screenY;
            }

            if (this.y < 0) {
                this.y = 0;
            }
        }
    }

    /**
     * Merges another MCP's game state into this live window: level, levels, dialog, scripts and
     * party are taken over, count is added to and countNetto replaced. Scripts and levels are
     * pointed at this window, the player thread is bound to each player-controlled entity in every
     * level, so the last found wins, and the other instance loses its level and player thread.
     * Graphics are then reloaded for the current level, every entity, their inventories and each
     * level's overlays.
     */
    public void adaptToLoadedMCP(MCP mcp) {
        this.level = mcp.getLevel();

        this.levels = mcp.levels;
        this.dialog = mcp.dialog;
        this.count += mcp.count;
        this.countNetto = mcp.countNetto;
        this.script = mcp.script;
        this.party = mcp.party;

        // A loaded script acts on this window, not on the one it was saved with.
        for (int i = 0; this.script != null && i < this.script.length; i++) {
            this.script[i].setMCP(this);
        }

        for (int i = 0; i < this.levels.length; i++) {
            this.paintedEntity = this.levels[i].getEntities().getHead();

            while (this.paintedEntity != null) {
                if (this.paintedEntity.controlledByPlayer()) {
                    setPlayerThread((LifeformEntity)this.paintedEntity);
                }

                if (this.paintedEntity.getElement().getNext() != null) {
                    this.paintedEntity = this.paintedEntity.getElement().getNext().getEntity();
                } else {
                    this.paintedEntity = null;
                }
            }
        }

        // A loaded dialog that is still open keeps the player suppressed.
        if (this.dialog != null) {
            this.playerThread.surpress();
        }

        mcp.level = null;
        mcp.playerThread = null;

        this.level.mcp = this;

        for (int i = 0; i < this.levels.length; i++) {
            this.levels[i].mcp = this;
        }

        level.loadGFX();

        for (int i = 0; i < this.levels.length; i++) {
            Entity paintedEntity = levels[i].getEntities().getHead();

            while (paintedEntity != null) {
                paintedEntity.reloadGFX();

                if (paintedEntity.hasInventory()) {
                    paintedEntity.getInventory().reloadGFX();
                }

                if (paintedEntity.getElement().getNext() != null) {
                    paintedEntity = paintedEntity.getElement().getNext().getEntity();
                } else {
                    paintedEntity = null;
                }
            }

            this.levels[i].reloadOverlays();
        }

        this.lastReturnPressed = this.count;

        if (this.playerThread != null && this.dialog == null) {
            // A loaded script that still runs keeps control until it ends.
            if (this.script == null || this.script.length == 0) {
                this.playerThread.reActivate();
            } else {
                this.playerThread.surpress();
            }
        }

        // The player's next and current actions are replaced by fresh ones, so no action from the
        // merged state continues.
        if (this.playerThread != null) {
            this.playerThread.getPlayer().setNextAction(new Action());
            this.playerThread.getPlayer().setCurrentAction(new Action());
        }
    }

    /**
     * Appends by copying into an array one longer, then stamps countNetto as the start time, binds
     * the script to this window and initializes it, in that order.
     */
    public void addScript(Script s) {
        if (this.script == null) {
            this.script = new Script[1];
            this.script[0] = s;
        } else {
            Script[] newScript = new Script[this.script.length + 1];

            for (int i = 0; i < this.script.length; i++) {
                newScript[i] = this.script[i];
            }

            newScript[this.script.length] = s;
            this.script = newScript;
        }

        s.setStartTime(this.countNetto);
        s.setMCP(this);
        s.initialize();
    }

    /**
     * end() runs first and a one-element array becomes empty. Otherwise the first occurrence is
     * left out; if toDelete is not in the array the copy overruns the shorter array, the exception
     * is swallowed and script stays as it was.
     */
    public void removeScript(Script toDelete) {
        if (this.script != null) {
            try {
                toDelete.end();

                if (this.script.length == 1) {
                    this.script = new Script[0];
                } else {
                    Script[] newScript = new Script[this.script.length - 1];

                    int j = 0;

                    // Only the first copy is left out; j < i once it has been.
                    for (int i = 0; i < this.script.length; i++) {
                        if (this.script[i] != toDelete || j < i) {
                            newScript[j] = this.script[i];
                            j++;
                        }
                    }

                    this.script = newScript;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Clears the dialog and sets the Enter debounce to the current tick.
     */
    public void endDialog() {
        this.dialog = null;
        // A running script keeps control until it ends, as in paint.
        if (this.script == null || this.script.length == 0) {
            this.playerThread.reActivate();
        }
        this.lastReturnPressed = this.count;
    }

    /**
     * Pauses computing in run and repaints so the paused frame with its info bar appears.
     */
    public void stop() {
        this.stopped = true;
        this.repaint();
    }

    public void stopWithoutDisplay() {
        this.stopped = true;
        this.repaint();
    }

    /**
     * The next tick computes again, and the next paint draws the game instead of the info bar.
     */
    public void resume() {
        this.stopped = false;
    }

    // party
    public boolean isInParty(LifeformEntity partyMember) {
        for (int i = PARTYMEMBERS - 1; i >= 0; i--) {
            if (party[i] != null && (party[i] == partyMember)) {
                return true;
            }
        }

        return false;
    }

    public boolean partyIsFull() {
        // Checking the last slot is enough because the party stays packed from index 0.
        return party[PARTYMEMBERS - 1] != null;
    }

    public void addPartyMember(LifeformEntity partyMember) {
        // A member already present, or a full party, leaves the array unchanged.
        if (this.isInParty(partyMember)) {
            return;
        }

        for (int i = 0; i < PARTYMEMBERS; i++) {
            if (party[i] == null) {
                party[i] = partyMember;
                return;
            }
        }
    }

    public void removePartyMember(LifeformEntity toRemove) {
        // Members after the removed one move one slot toward 0 and the last slot is cleared: [A,
        // B, C] without A becomes [B, C, null]. An entity not in the party changes nothing.
        int i = 0;

        while (i < PARTYMEMBERS && party[i] != toRemove) {
            i++;
        }

        if (i < PARTYMEMBERS) {
            party[i] = null; // the party will slide up

            i++;

            while (i < PARTYMEMBERS) {
                party[i - 1] = party[i];
                i++;
            }

            party[PARTYMEMBERS - 1] = null;
        }
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
        // Resetting infocount delays the new message by a few stopped frames (see paint); a
        // repaint is only requested while stopped, since the bar is only drawn then.
        this.infocount = 0;

        if (this.stopped == true) {
            this.repaint();
        }
    }

    public void addToInfo(String info) {
        // Appends without resetting infocount, so the longer message shows no later than the
        // current one would.
        this.info += info;

        if (this.stopped == true) {
            this.repaint();
        }
    }

    public void noInfo() {
        // No method in this class clears the flag, so the info bar stays hidden from then on.
        this.noInfo = true;
    }

    public void initializeSaveProgress() {
        this.initializeSaveProgress("quick");
    }

    public void initializeSaveProgress(String file) {
        this.saveString = file;
        this.toSave = true;
    }

    public void initializeLoadProgress() {
        this.initializeLoadProgress("quick");
    }

    public void initializeLoadProgress(String file) {
        this.saveString = file;
        this.toLoad = true;
    }

    /**
     * -1 sets a null cursor without updating currentCursor; other indices reach setCursor only
     * when they differ from currentCursor, so compute can call this on every tick.
     */
    public void resetCursor(int cursor) {
        if (cursor == -1) {
            this.setCursor(null);
            return;
        }

        if (this.currentCursor != cursor) {
            this.currentCursor = cursor;
            this.setCursor(this.cursors[cursor]);
        }
    }

    public Disc getMicrochip() {
        return this.microchip;
    }

    public void setMicrochip(Disc microchip) {
        this.microchip = microchip;
    }

    public boolean dialog() {
        return this.dialog != null;
    }
}
