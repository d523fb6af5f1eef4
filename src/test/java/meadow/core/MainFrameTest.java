package meadow.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.jupiter.api.Test;

/**
 * The sprite window shows the walker over the meadow; Left and Right turn it among the 8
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
    // the keys go through the window system, as a user's do
    Robot robot = new Robot();
    robot.setAutoDelay(50);
    robot.waitForIdle();
    press(robot, KeyEvent.VK_RIGHT);
    waitFor(() -> get(wnd, "rotate") == 5);
    for (int i = 0; i < 3; i++)
      press(robot, KeyEvent.VK_LEFT);
    waitFor(() -> get(wnd, "rotate") == 0);

    // facing right, Up walks right until the walker comes back in at the left edge
    robot.keyPress(KeyEvent.VK_UP);
    waitFor(() -> get(wnd, "posX") > 600);
    waitFor(() -> get(wnd, "posX") < 100);
    robot.keyRelease(KeyEvent.VK_UP);
    Thread.sleep(200);
    int x = get(wnd, "posX");
    Thread.sleep(300);
    assertEquals(x, get(wnd, "posX"), "releasing Up stops the walker");
    assertEquals(200, get(wnd, "posY"));

    // on screen: the walker where it stands, the meadow beside it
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
      press(robot, KeyEvent.VK_ESCAPE);
      waitFor(() -> status[0] == 0);
    } finally
    {
      System.setSecurityManager(null);
    }
    assertFalse(wnd.isDisplayable());
  }

  static void press(Robot robot, int code)
  {
    robot.keyPress(code);
    robot.keyRelease(code);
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
