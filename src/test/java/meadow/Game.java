package meadow;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import meadow.core.DialogBox;
import meadow.core.DialogElements;
import meadow.core.Entity;
import meadow.core.LifeformEntity;
import meadow.core.MCP;
import meadow.core.Meadow;
import meadow.core.ParentFrame;
import meadow.core.SolidEntity;

/**
 * Starts a program the way a user does (its main in a thread of its own) and plays it through the
 * window's own input handlers.
 */
class Game
{
  final MCP mcp;

  private Game(MCP mcp)
  {
    this.mcp = mcp;
  }

  /** Runs main of Begin or BeginTest and waits until its loop runs. */
  static Game start(Class<?> program)
  {
    Set<Frame> before = new HashSet<>(java.util.Arrays.asList(Frame.getFrames()));
    Thread t = new Thread(() -> {
      try
      {
        program.getMethod("main", String[].class).invoke(null, (Object)new String[0]);
      } catch (Exception e)
      {
        e.printStackTrace();
      }
    });
    t.setDaemon(true);
    t.start();
    MCP[] found = new MCP[1];
    waitFor(120, () -> {
      for (Frame f : Frame.getFrames())
        if (!before.contains(f) && f instanceof ParentFrame && ((ParentFrame)f).mcp != null && ((ParentFrame)f).mcp.th != null)
          found[0] = ((ParentFrame)f).mcp;
      return found[0] != null && !found[0].stopped;
    });
    return new Game(found[0]);
  }

  /** Set when the program called System.exit since trapExit. */
  static volatile boolean exited;

  /** From here on System.exit ends nothing: it sets exited and throws "exit <status>". */
  static void trapExit()
  {
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(java.security.Permission p)
      {
      }

      public void checkExit(int status)
      {
        exited = true;
        throw new SecurityException("exit " + status);
      }
    });
  }

  static void waitFor(int seconds, BooleanSupplier condition)
  {
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (!condition.getAsBoolean())
    {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out after " + seconds + " s");
      sleep(50);
    }
  }

  static void sleep(int millis)
  {
    try
    {
      Thread.sleep(millis);
    } catch (InterruptedException e)
    {
    }
  }

  /** Waits for a few ticks of the game loop. */
  void ticks(int n)
  {
    int end = mcp.count + n;
    waitFor(60, () -> mcp.count >= end);
  }

  LifeformEntity player()
  {
    return mcp.getPlayerThread().getPlayer();
  }

  Meadow level(int i)
  {
    return mcp.levels[i];
  }

  /** The first entity of the level with this id (getGFXID). */
  <T extends Entity> T find(int level, String id)
  {
    @SuppressWarnings("unchecked")
    T e = (T)mcp.levels[level].getEntities().get(id);
    return e;
  }

  /** Moves the mouse to a point of the level and waits until the hover is computed. */
  void hover(int levelX, int levelY)
  {
    moveMouse(levelX - mcp.x, levelY - mcp.y);
  }

  void moveMouse(int screenX, int screenY)
  {
    mcp.mouseMoved(new MouseEvent(mcp, MouseEvent.MOUSE_MOVED, 0, 0, screenX, screenY, 0, false));
    ticks(2);
  }

  /** Points at the entity's body and waits until it is the hovered one. */
  void hover(Entity e)
  {
    hover(e.originX, e.originY - e.upperLeftY / 2);
    waitFor(10, () -> mcp.getNextToPlayer() == e);
  }

  void leftClick()
  {
    mcp.mouseClicked(mouse(MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1));
  }

  void leftClickAt(int screenX, int screenY)
  {
    moveMouse(screenX, screenY);
    leftClick();
  }

  /** Walks to a point of the level with a left click there. */
  void walkTo(int levelX, int levelY)
  {
    hover(levelX, levelY);
    leftClick();
  }

  /**
   * Opens the action bar over the entity and picks slot 0 look, 1 use or talk, 2 use with the
   * current item, 3 take or drop.
   */
  void action(Entity target, int slot)
  {
    hover(target);
    mcp.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
    int x = mcp.actionBarX + 24, y = mcp.actionBarY + 24 + 48 * slot;
    mcp.mouseMoved(new MouseEvent(mcp, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
    mcp.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3));
  }

  /** Picks an action on an item of the player's inventory through the HUD's inventory button. */
  void inventoryAction(SolidEntity item, int slot)
  {
    selectItem(item);
    moveMouse(mcp.screenX - 40, 40);
    mcp.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
    int x = mcp.actionBarX + 24, y = mcp.actionBarY + 24 + 48 * slot;
    mcp.mouseMoved(new MouseEvent(mcp, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
    mcp.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3));
  }

  /** Opens the inventory with the HUD button, clicks the item's cell and closes it again. */
  void selectItem(SolidEntity item)
  {
    leftClickAt(mcp.screenX - 40, 40);
    int p = player().getInventory().findPosition(item) % 60;
    int invX = (mcp.screenX - 800) / 2, invY = (mcp.screenY - 600) / 2;
    leftClickAt(invX + 88 + (p % 10) * 64 + 20, invY + 116 + (p / 10) * 64 + 20);
    leftClickAt(mcp.screenX - 2, mcp.screenY - 2);
  }

  /** Uses the item currently selected in the inventory with the target. */
  void useWith(Entity target, SolidEntity item)
  {
    selectItem(item);
    action(target, 2);
  }

  /** Clicks a point of the level (an exit) and waits until the player stands still in that level. */
  void walkInto(int levelX, int levelY, int level)
  {
    walkTo(levelX, levelY);
    waitFor(120, () -> player().getMeadow() == mcp.levels[level] && mcp.level == mcp.levels[level] && !player().isMoving() && player().getTasks().getCurrentTask() == null);
  }

  /** Uses one item of the inventory with another inside the open inventory window. */
  void useWithInInventory(SolidEntity target, SolidEntity item)
  {
    leftClickAt(mcp.screenX - 40, 40);
    int invX = (mcp.screenX - 800) / 2, invY = (mcp.screenY - 600) / 2;
    int p = player().getInventory().findPosition(item) % 60, q = player().getInventory().findPosition(target) % 60;
    leftClickAt(invX + 88 + (p % 10) * 64 + 20, invY + 116 + (p / 10) * 64 + 20);
    moveMouse(invX + 88 + (q % 10) * 64 + 20, invY + 116 + (q / 10) * 64 + 20);
    waitFor(10, () -> mcp.getNextToPlayer() == target);
    mcp.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON3));
    mcp.mouseMoved(new MouseEvent(mcp, MouseEvent.MOUSE_MOVED, 0, 0, mcp.actionBarX + 24, mcp.actionBarY + 24 + 96, 0, false));
    mcp.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, MouseEvent.BUTTON3));
    leftClickAt(mcp.screenX - 2, mcp.screenY - 2);
  }

  /** Picks the row of the open dialog that is of this class with the mouse, once nobody talks. */
  void choose(Class<? extends DialogElements> row)
  {
    DialogBox d = mcp.dialog;
    waitForRows(d);
    DialogElements[] rows = d.currentDialogBlock == 1 ? d.row1 : d.currentDialogBlock == 2 ? d.row2 : d.row3;
    int i = 0;
    while (!row.isInstance(rows[i]))
      i++;
    clickRow(d, i - d.firstRowToShow);
  }

  void key(int code, char c, int modifiers)
  {
    KeyEvent pressed = new KeyEvent(mcp, KeyEvent.KEY_PRESSED, 0, modifiers, code, c);
    KeyEvent released = new KeyEvent(mcp, KeyEvent.KEY_RELEASED, 0, modifiers, code, c);
    for (KeyListener l : mcp.getKeyListeners())
      l.keyPressed(pressed);
    for (KeyListener l : mcp.getKeyListeners())
      l.keyReleased(released);
  }

  void key(int code)
  {
    key(code, KeyEvent.CHAR_UNDEFINED, 0);
  }

  void ctrl(int code)
  {
    key(code, KeyEvent.CHAR_UNDEFINED, InputEvent.CTRL_DOWN_MASK);
  }

  /** Presses and releases Enter, which picks the current dialog row. */
  void enter()
  {
    key(KeyEvent.VK_ENTER, '\n', 0);
  }

  /** Points at a row of the open dialog, which the paint selects, then clicks it. */
  void clickRow(DialogBox d, int row)
  {
    moveMouse(mcp.dialogX + 60, mcp.dialogY + 17 + 15 * row);
    waitFor(10, () -> d.currentRow == d.firstRowToShow + row);
    leftClick();
  }

  /** Waits until the dialog shows its rows again, clicking beside them to cut speech short. */
  void waitForRows(DialogBox d)
  {
    moveMouse(5, 5);
    waitFor(30, () -> {
      if (!d.getTalking().isTalking() && !d.getListening().isTalking())
        return true;
      leftClick();
      ticks(1);
      return false;
    });
    ticks(2);
  }

  /** The lines of the speech block the entity shows now, joined. */
  static String says(SolidEntity e)
  {
    if (!e.isTalking())
      return "";
    return String.join("", e.talkingText[e.getCurrentTalkingIndex()]).replaceAll(" +", " ").trim();
  }

  /** Waits until the entity says something that contains the text. */
  static void waitToSay(SolidEntity e, String text)
  {
    waitFor(30, () -> says(e).contains(text));
  }

  /** Cuts the current speech block of everyone on the level short, as '.' does. */
  void silence()
  {
    key(KeyEvent.VK_PERIOD, '.', 0);
    ticks(2);
  }

  private MouseEvent mouse(int id, int button)
  {
    return new MouseEvent(mcp, id, 0, 0, mcp.mouseX, mcp.mouseY, 1, false, button);
  }
}
