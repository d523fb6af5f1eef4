package meadow.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.jupiter.api.Test;

/**
 * P3: the sprite window shows the walker over the meadow; Left and Right turn it among the 8
 * directions, holding Up walks it (wrapping at the edges), Escape ends the program.
 */
class MainFrameTest
{
  @Test
  void arrowsTurnUpWalksAndWrapsEscapeEnds() throws Exception
  {
    MainFrame wnd = new MainFrame();
    wnd.startAnimation();
    assertEquals(6, get(wnd, "rotate"));
    key(wnd, KeyEvent.KEY_PRESSED, KeyEvent.VK_RIGHT);
    assertEquals(5, get(wnd, "rotate"));
    for (int i = 0; i < 3; i++)
      key(wnd, KeyEvent.KEY_PRESSED, KeyEvent.VK_LEFT);
    assertEquals(0, get(wnd, "rotate"), "Left turns on from 7 to 0");

    // facing right, Up walks right until the walker comes back in at the left edge
    key(wnd, KeyEvent.KEY_PRESSED, KeyEvent.VK_UP);
    waitFor(() -> get(wnd, "posX") > 600);
    waitFor(() -> get(wnd, "posX") < 100);
    key(wnd, KeyEvent.KEY_RELEASED, KeyEvent.VK_UP);
    Thread.sleep(200);
    int x = get(wnd, "posX");
    Thread.sleep(300);
    assertEquals(x, get(wnd, "posX"), "releasing Up stops the walker");
    assertEquals(200, get(wnd, "posY"));

    // on screen: the walker where it stands, the meadow beside it
    Robot robot = new Robot();
    robot.waitForIdle();
    Point at = wnd.getLocationOnScreen();
    assertEquals(new Color(176, 48, 48), robot.getPixelColor(at.x + Math.max(x, 0) + 2, at.y + 270));
    assertEquals(new Color(108, 160, 80), robot.getPixelColor(at.x + 500, at.y + 500));

    int[] status = {-1};
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(Permission p)
      {
      }

      public void checkExit(int s)
      {
        status[0] = s;
        throw new SecurityException("exit");
      }
    });
    try
    {
      assertThrows(SecurityException.class, () -> key(wnd, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE));
    } finally
    {
      System.setSecurityManager(null);
    }
    assertEquals(0, status[0]);
    assertFalse(wnd.isDisplayable());
  }

  static void key(MainFrame wnd, int id, int code)
  {
    KeyEvent e = new KeyEvent(wnd, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener l : wnd.getKeyListeners())
      if (id == KeyEvent.KEY_PRESSED)
        l.keyPressed(e);
      else
        l.keyReleased(e);
  }

  static int get(MainFrame wnd, String field)
  {
    try
    {
      Field f = MainFrame.class.getDeclaredField(field);
      f.setAccessible(true);
      return f.getInt(wnd);
    } catch (ReflectiveOperationException e)
    {
      throw new AssertionError(e);
    }
  }

  interface Condition
  {
    boolean holds();
  }

  static void waitFor(Condition c) throws InterruptedException
  {
    long end = System.currentTimeMillis() + 30000;
    while (!c.holds())
    {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out");
      Thread.sleep(10);
    }
  }
}
