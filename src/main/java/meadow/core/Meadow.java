package meadow.core;

import java.awt.Image;
import java.awt.MediaTracker;
import java.io.File;
import java.io.Serializable;
import java.net.URL;

/**
 * Describes a map: it holds the entity, trigger and waypoint lists and the walls, loads the map graphics and
 * overlays, and knows the size of the map. It also provides the step sound and background sound of a level.
 */

public class Meadow implements Serializable {

  public static int count;
  // the entity list
  public EntityList entities;
  // the trigger list
  public EntityList triggers;
  // the waypoint list
  public EntityList waypoints;
  // the walls list
  public WallList walls;
  // the background image, transient not to save during serialization
  public transient Image background;
  // the background map image, transient not to save during serialization
  public transient Image backgroundMAP;
  // ratio between the background width and the map image width
  public double mapScale;
  // the background's image name
  public String backgroundGFX;
  // the reference to the modules pointer controller
  public MCP mcp;
  // Map's width
  public int width;
  // Map's height
  public int height;
  // Overlay graphics cache
  transient Image[] overlays;
  // Overlay graphics filenames
  String[] overlayGFX;
  // Overlay x in map
  int[] overlaysX;
  // Overlay y in map
  int[] overlaysY;
  // Overlay scrolling behaviour;
  boolean[] overlaysS;
  // step sounds
  int[][] stepSounds;
  // waypoints list
  protected Waypoint[] wp;

  /**
   * Creates a map with all the predetermined elements needed (make a subclass to implement your own map)
   * 
   * @param MCP the reference to the Modules Controller Pointer
   * @param backID the ID of the background image (used as file name and variables name)
   */
  public Meadow(MCP MCP, String backID) {
    mcp = MCP;
    entities = new EntityList();
    triggers = new EntityList();
    waypoints = new EntityList();
    walls = new WallList();
    backgroundGFX = backID;
    // Only "dugout" gets walls, waypoints and an overlay; any other ID starts with empty lists.
    if ("dugout".equals(backID)) {
      // create the walls
      walls.insertWallElement(0, 1, 506, 721);
      walls.insertWallElement(1, 685, 721, 711);
      walls.insertWallElement(685, 1340, 711, 580);
      walls.insertWallElement(1340, 1849, 580, 553);
      walls.insertWallElement(1849, 1848, 553, 385);
      walls.insertWallElement(1848, 1527, 385, 400);
      walls.insertWallElement(1527, 1260, 400, 460);
      walls.insertWallElement(1260, 940, 460, 540);
      walls.insertWallElement(940, 820, 540, 530);
      walls.insertWallElement(820, 720, 530, 420);
      walls.insertWallElement(720, 769, 420, 237);
      walls.insertWallElement(769, 610, 237, 213);
      walls.insertWallElement(610, 530, 213, 233);
      walls.insertWallElement(530, 531, 233, 413);
      walls.insertWallElement(531, 622, 413, 449);
      walls.insertWallElement(622, 705, 449, 550);
      walls.insertWallElement(705, 569, 550, 568);
      walls.insertWallElement(569, 196, 568, 552);
      walls.insertWallElement(196, 0, 552, 506);
      //Create the Destinies
      new Waypoint(this, 160, 660);
      new Waypoint(this, 720, 560);
      new Waypoint(this, 690, 380);
      new Waypoint(this, 930, 630);
      new Waypoint(this, 640, 430);
      new Waypoint(this, 1500, 500);
      // Set up the overlay effect
      addOverlay(0, 0, 0, 440, true);
    }
  }

  /**
   * Change map image and load the right one from disk
   * 
   * @param newBack the ID of the background image (used as file name and variables name)
   */
  public void reloadGFX(String newBack) {
    backgroundGFX = newBack;
    loadGFX();
  }

  /**
   * Loads the background GFX
   */
  public void loadGFX() {
    // try to get background image
    if (mcp != null) mcp.stop();
    // Looks first in the anims folder for <id>.jpg and <id>MAP.jpg, and falls back to class
    // resources if either file is missing there.
    String file = "anims" + System.getProperty("file.separator") + backgroundGFX + ".jpg";
    String mapFile = "anims" + System.getProperty("file.separator") + backgroundGFX + "MAP.jpg";
    background = mcp.getToolkit().getImage(file);
    backgroundMAP = mcp.getToolkit().getImage(mapFile);
    if (!new File(file).exists() || !new File(mapFile).exists()) {
      try {
        URL path = this.getClass().getResource(backgroundGFX + ".jpg");
        URL path2 = this.getClass().getResource(backgroundGFX + "MAP.jpg");
        background = mcp.getToolkit().getImage(path);
        backgroundMAP = mcp.getToolkit().getImage(path2);
      } catch (Exception ignore) {
      }
    }
    // force background loading
    MediaTracker mt = new MediaTracker(mcp);
    mt.addImage(background, 1);
    mt.addImage(backgroundMAP, 1);
    mcp.setInfo("loading map: " + backgroundGFX + "...");
    try {
      mt.waitForAll();
    } catch (InterruptedException ino) {
      System.out.println("MT Exception");
    }
    mcp.addToInfo("loaded");
    //set main map's width and height
    width = background.getWidth(mcp);
    height = background.getHeight(mcp);
    //get mapScale
    mapScale = (double) width / backgroundMAP.getWidth(mcp);
    // The controller stays stopped while toLoad is set.
    if (mcp != null && !mcp.toLoad) mcp.resume();
  }

  /**
   * Finalize background GFX
   */
  public void finalizeGFX() {
    // The images are reloaded on the next getBackground call.
    background = null;
    backgroundMAP = null;
  }

  /**
   * Creates the default map
   * 
   * @param MCP the reference to the Modules Controller Pointer
   */
  public Meadow(MCP MCP) {
    // The "meadow" ID gets no walls, waypoints or overlays.
    this(MCP, "meadow");
  }

  /**
   * Gets the modules controller reference
   */
  public MCP getMCP() {
    return mcp;
  }

  /**
   * Gets the level ID (the background file name)
   */
  public String getId() {
    return backgroundGFX;
  }

  /**
   * Sets the modules controller reference
   */
  public void setMCP(MCP newMCP) {
    mcp = newMCP;
  }

  /**
   * Gets the walls list
   */
  public WallList getWalls() {
    return walls;
  }

  /**
   * Gets the map background
   */
  public Image getBackground() {
    // background is transient, so after deserialization the first call reloads it.
    if (background == null) loadGFX();
    return background;
  }

  /**
   * Gets the map entities
   */
  public EntityList getEntities() {
    return entities;
  }

  /**
   * Get the trigger list
   */
  public EntityList getTriggers() {
    return triggers;
  }

  /**
   * Get waypoint list
   */
  public EntityList getWaypoints() {
    return waypoints;
  }

  /**
   * Get single waypoint
   */
  public Waypoint getWaypoint(int number) {
    try {
      // An index out of range, or no wp array, returns null instead of throwing.
      return wp[number];
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Adds an entity to the map on triggers list
   */
  public void addEntity(TriggerEntity ent) {
    ent.setMeadow(this);
    triggers.insert(ent);
    // -1 means no serial number yet; numbers that are already set are kept.
    if (ent.getSerialNumber() == -1) ent.setSerialNumber(mcp.getEntityCount());
  }

  /**
   * Adds an entity to the map on waypoint list
   */
  public void addEntity(Waypoint ent) {
    ent.setMeadow(this);
    waypoints.insert(ent);
    if (ent.getSerialNumber() == -1) ent.setSerialNumber(mcp.getEntityCount());
  }

  /**
   * Connects two waypoints
   */
  public void connect(Waypoint ent, Waypoint toConnect) {
    // Links both ways, so either waypoint reaches the other.
    ent.addDestiny(toConnect);
    toConnect.addDestiny(ent);
  }

  /**
   * Adds an entity to the map on entities list
   */
  public void addEntity(Entity ent) {
    ent.setMeadow(this);
    entities.insert(ent);
    if (ent.getSerialNumber() == -1) ent.setSerialNumber(mcp.getEntityCount());
  }

  /**
   * Tells if actual map has overlay graphics
   */
  public boolean hasOverlays() {
    // Checks the names, not the transient images, so this is still true after deserialization;
    // reloadOverlays should then run before addOverlay, which tests overlays.
    return overlayGFX != null;
  }

  /**
   * Adds an overlay to the map
   * 
   * @param    number1        first part of the number defining the overlay
   * @param    number2        second part of the number defining the overlay
   * @param    x            x position of the overlay over map
   * @param    y            y position of the overlay over map
   * @param    scrolling    decides if the overlay is to be scrolled with map (as it were a wall) or not
   */
  public void addOverlay(int number1, int number2, int x, int y, boolean scrolling) {
    // The five overlay arrays are parallel: index i describes one overlay in all of them, and they
    // always change length together.
    if (overlays != null) {
      Image[] newOver = new Image[overlays.length + 1];
      String[] newOverGFX = new String[overlays.length + 1];
      int[] newOverX = new int[overlays.length + 1];
      int[] newOverY = new int[overlays.length + 1];
      boolean[] newOverS = new boolean[overlays.length + 1];
      for (int i = 0; i < overlays.length; i++) {
        newOver[i] = overlays[i];
        newOverGFX[i] = overlayGFX[i];
        newOverX[i] = overlaysX[i];
        newOverY[i] = overlaysY[i];
        newOverS[i] = overlaysS[i];
      }
      newOver[overlays.length] =
          mcp.getToolkit().getImage(
          "anims" + System.getProperty("file.separator") + backgroundGFX + number1 + number2 + ".gif");
      // The two numbers are joined without a separator, so (1,23) and (12,3) both give "123".
      newOverGFX[overlays.length] = "" + number1 + number2;
      mcp.setInfo("loading overlay...");
      MediaTracker mt = new MediaTracker(mcp);
      mt.addImage(newOver[overlays.length], 1);
      try {
        mt.waitForAll();
      } catch (InterruptedException ino) {
        System.out.println("MT Exception");
      }
      mcp.addToInfo("loaded");
      newOverX[overlays.length] = x;
      newOverY[overlays.length] = y;
      newOverS[overlays.length] = scrolling;
      // The new arrays replace the old ones only after all five are filled and the image is
      // loaded.
      overlays = newOver;
      overlayGFX = newOverGFX;
      overlaysX = newOverX;
      overlaysY = newOverY;
      overlaysS = newOverS;
    } else {
      overlays = new Image[1];
      overlayGFX = new String[1];
      overlaysX = new int[1];
      overlaysY = new int[1];
      overlaysS = new boolean[1];
      overlays[0] =
          mcp.getToolkit().getImage(
          "anims" + System.getProperty("file.separator") + backgroundGFX + number1 + number2 + ".gif");
      overlayGFX[0] = "" + number1 + number2;
      mcp.setInfo("loading overlay...");
      MediaTracker mt = new MediaTracker(mcp);
      mt.addImage(overlays[0], 1);
      try {
        mt.waitForAll();
      } catch (InterruptedException ino) {
        System.out.println("MT Exception");
      }
      mcp.addToInfo("loaded");
      overlaysX[0] = x;
      overlaysY[0] = y;
      overlaysS[0] = scrolling;
    }
  }

  /**
   * Removes an overlay from the map, chosen by position
   * 
   * @param  x    the x position of the overlay to be removed
   * @param  y    the y position of the overlay to be removed
   */
  public void removeOverlay(int x, int y) {
    if (overlays != null) {
      // With one overlay, a position match clears every array, so hasOverlays turns false; a
      // mismatch leaves everything as it was.
      if (overlays.length < 2) {
        if (overlaysX[0] == x && overlaysY[0] == y) {
          overlays = null;
          overlayGFX = null;
          overlaysX = null;
          overlaysY = null;
          overlaysS = null;
        }
        return;
      } else {
        // Removes only the first overlay at (x,y); later ones at the same spot remain.
        for (int i = 0; i < overlays.length; i++) {
          if (overlaysX[i] == x && overlaysY[i] == y) {
            int k = 0;
            Image[] newOver = new Image[overlays.length - 1];
            String[] newOverGFX = new String[overlays.length - 1];
            int[] newOverX = new int[overlays.length - 1];
            int[] newOverY = new int[overlays.length - 1];
            boolean[] newOverS = new boolean[overlays.length - 1];
            for (int j = 0; j < newOver.length; j++) {
              // k skips the removed slot, e.g. length 3 with i=1 copies old 0 and 2.
              if (i == k) k++;
              newOver[j] = overlays[k];
              newOverGFX[j] = overlayGFX[k];
              newOverX[j] = overlaysX[k];
              newOverY[j] = overlaysY[k];
              newOverS[j] = overlaysS[k];
              k++;
            }
            overlays = newOver;
            overlayGFX = newOverGFX;
            overlaysX = newOverX;
            overlaysY = newOverY;
            overlaysS = newOverS;
            return;
          }
        }
      }
    }
  }
  /**
   * Reloads overlays's graphics
   */
  public void reloadOverlays() {
    if (hasOverlays()) {
      mcp.setInfo("loading overlays...");
      // Rebuilds the transient image cache from the stored name suffixes.
      overlays = new Image[overlayGFX.length];
      MediaTracker mt = new MediaTracker(mcp);
      for (int i = 0; i < overlayGFX.length; i++) {
        overlays[i] =
            mcp.getToolkit().getImage(
            "anims" + System.getProperty("file.separator") + backgroundGFX + overlayGFX[i] + ".gif");
        mt.addImage(overlays[i], 1);
      }
      // force overlays loading
      try {
        mt.waitForAll();
      } catch (InterruptedException ino) {
        System.out.println("MT Exception");
      }
      mcp.addToInfo("loaded");
    }
  }

  /**
   * Plays the default map step
   */
  public void step(LifeformEntity stepping) {
    // Always plays step 0 whoever steps, and retries once; a second failure propagates.
    if (mcp.steps != null) {
      try {
        mcp.playStep(0);
      } catch (Exception ne) {
        mcp.playStep(0);
      }
    }
  }

  /**
   * get Entity to click
   */
  public Entity getEntityAtPoint(int x, int y, Entity player) {
    try {
      Entity chosen = null, computed;
      int leftX, rightX, upperY, lowerY;
      // Layers 0 to 3 are scanned in order and each hit replaces chosen, so the highest layer
      // wins, and within a layer the last entity in the list. Entities on other layers are never
      // picked.
      for (int layer = 0; layer < Entity.LAYERS; layer++) {
        computed = getEntities().getHead();
        while (computed != null) {
          if (computed.visible() && computed != player) {
            if (computed.getLayer() == layer) {
              // Hit box, e.g. origin (100,200), upperLeftX 20, upperLeftY 50: x from 80 to 120, y
              // from 150 to 210.
              leftX = computed.originX - computed.upperLeftX;
              rightX = computed.originX + computed.upperLeftX;
              upperY = computed.originY - computed.upperLeftY;
              lowerY = computed.originY + computed.upperLeftX / 2;
              if (leftX <= x && rightX >= x && upperY <= y && lowerY >= y) chosen = computed;
            }
          }
          if (computed != null && computed.getElement() != null && computed.getElement().getNext() != null)
            computed = computed.getElement().getNext().getEntity();
          else computed = null;
        }
      }
      return chosen;
    } catch (Exception e) {
      // Any failure during the scan is reported as no entity.
      return null;
    }
  }

  /**
   * check if the mouse is over an exit trigger
   */
  public int mouseOverExit(int x, int y) {
    Entity trigger = getTriggers().getHead();
    if (x > 999 && y > 600) { int a = 0; }
    while (trigger != null) {
      // The distance must be strictly below the trigger's own distance; the first matching exit in
      // list order wins.
      if (trigger.isExit() && MeadowArithmetics.distance(trigger, x, y) < ((TriggerEntity) trigger).getDistance()) return (((TriggerEntity) trigger)
          .getDirection());
      if (trigger != null && trigger.getElement() != null && trigger.getElement().getNext() != null)
        trigger = trigger.getElement().getNext().getEntity();
      else trigger = null;
    }
    return -1;
  }
  /**
   * get the exit the mouse is over
   */
  public Entity getExit(int x, int y) {
    Entity trigger = getTriggers().getHead();
    if (x > 999 && y > 600) { int a = 0; }
    while (trigger != null) {
      if (trigger.isExit() && MeadowArithmetics.distance(trigger, x, y) < ((TriggerEntity) trigger).getDistance()) return ((TriggerEntity) trigger);
      if (trigger != null && trigger.getElement() != null && trigger.getElement().getNext() != null)
        trigger = trigger.getElement().getNext().getEntity();
      else trigger = null;
    }
    // Never returns null: with no exit under the point it returns a dummy entity there.
    return new EntityDummy(x, y, this);
  }
  /**
   * Plays the default level background sound
   */
  public int getBackgroundSound() {
    return 0;
  }
}
