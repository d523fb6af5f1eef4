/*
 * Sends key events straight to MCP's listeners on one game shared by all tests, and reads MCP's
 * public fields, or private ones through field, to see what each key changed. Alt+F4 has the
 * highest order so it runs after every other test, because it would end the program.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import meadow.core.LifeformEntity;
import meadow.core.MCP;
import meadow.core.SolidEntity;

/** The keys MCP and PlayerThread take. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class KeysTest
{
  static Game game;

  @BeforeAll
  static void start()
  {
    game = Game.start(Begin.class);
  }

  /** A field of MCP that nothing outside shows. */
  static Object field(String name)
  {
    try
    {
      // getDeclaredField finds private fields of MCP itself and setAccessible lets the test read
      // them; a reflective failure becomes an AssertionError that fails the calling test.
      java.lang.reflect.Field f = MCP.class.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(game.mcp);
    } catch (ReflectiveOperationException e)
    {
      throw new AssertionError(e);
    }
  }

  @Test
  void helpPagesDebugOverlayMapAndPauseToggle()
  {
    MCP mcp = game.mcp;
    // f1hit holds the help page shown: F1 toggles between page 1 and 0, F2 opens page 2, and F1 on
    // page 2 closes it.
    game.key(KeyEvent.VK_F1);
    assertEquals(1, mcp.f1hit);
    game.key(KeyEvent.VK_F1);
    assertEquals(0, mcp.f1hit);
    game.key(KeyEvent.VK_F2);
    assertEquals(2, mcp.f1hit);
    game.key(KeyEvent.VK_F1);
    assertEquals(0, mcp.f1hit);

    game.key(KeyEvent.VK_F12);
    assertEquals(true, field("showActions"));
    game.key(KeyEvent.VK_F12);
    assertEquals(false, field("showActions"));
    boolean map = (Boolean)field("showMap"); // Ctrl+M toggles it as well
    game.key(KeyEvent.VK_M);
    assertEquals(!map, field("showMap"));
    game.key(KeyEvent.VK_M);
    assertEquals(map, field("showMap"));

    LifeformEntity antony = game.player();
    game.walkTo(300, 600);
    Game.waitFor(10, antony::isMoving);
    // ticks still completes while the game is paused, so the loop counter keeps running and only
    // movement stops.
    game.key(KeyEvent.VK_SPACE);
    assertTrue(mcp.stopped);
    int x = antony.originX, y = antony.originY;
    game.ticks(5);
    assertEquals(x, antony.originX, "paused: nobody moves");
    assertEquals(y, antony.originY);
    game.key(KeyEvent.VK_SPACE);
    assertFalse(mcp.stopped);
    Game.waitFor(10, () -> antony.originX != x || antony.originY != y);
  }

  @Test
  void f9CyclesTheTalkingSpeedAndF10F11KeepTheFrameRateWithin3And24()
  {
    // Each F9 press makes the player say the new speed's name; five presses make a full cycle that
    // ends at Normal, 1.2.
    String[] said = {"Slow", "Slowest", "Fastest", "Fast", "Normal"};
    double[] speed = {1.5, 1.8, 0.5, 0.8, 1.2};
    for (int i = 0; i < said.length; i++)
    {
      game.key(KeyEvent.VK_F9);
      assertEquals(said[i], Game.says(game.player()));
      assertEquals(speed[i], field("talkingSpeed"));
    }

    // Thirteen F11 presses, then twenty-two F10 presses, push against both limits; nine F11
    // presses up from the floor of 3 then end at 12.
    for (int i = 0; i < 13; i++)
      game.key(KeyEvent.VK_F11);
    assertTrue(Game.says(game.player()).endsWith("Velocity: 24 fps"), Game.says(game.player()));
    for (int i = 0; i < 22; i++)
      game.key(KeyEvent.VK_F10);
    assertTrue(Game.says(game.player()).endsWith("Velocity: 3 fps"), Game.says(game.player()));
    for (int i = 0; i < 9; i++)
      game.key(KeyEvent.VK_F11);
    assertEquals(12, field("desiredfps"));
  }

  @Test
  void ctrlMHBNNudgeTheHoveredEntity()
  {
    SolidEntity battery = game.find(1, "battery");
    int x = battery.originX, y = battery.originY;
    // Hovering makes the battery the entity next to the player, and Ctrl+M, H, B and N each move
    // it by one pixel (right, up, left, down), so the four cancel out.
    game.hover(battery);
    game.ctrl(KeyEvent.VK_M);
    assertEquals(x + 1, battery.originX);
    game.ctrl(KeyEvent.VK_H);
    assertEquals(y - 1, battery.originY);
    game.ctrl(KeyEvent.VK_B);
    assertEquals(x, battery.originX);
    game.ctrl(KeyEvent.VK_N);
    assertEquals(y, battery.originY);
  }

  @Test
  void keysAreIgnoredWhileThePlayerIsSuppressed()
  {
    // Escape opens the menu, which suppresses the player; F1, F2 and Space are then dropped, so
    // f1hit and stopped keep their values.
    game.key(KeyEvent.VK_ESCAPE);
    Game.waitFor(10, () -> game.mcp.dialog != null);
    assertTrue(game.mcp.getPlayerThread().surpressed());
    game.key(KeyEvent.VK_F1);
    game.key(KeyEvent.VK_F2);
    game.key(KeyEvent.VK_SPACE);
    assertEquals(0, game.mcp.f1hit);
    assertFalse(game.mcp.stopped);
    game.key(KeyEvent.VK_ESCAPE);
    Game.waitFor(10, () -> game.mcp.dialog == null);
    assertFalse(game.mcp.getPlayerThread().surpressed());
    // Once the menu is closed, F2 works again, and the final F1 closes that help page.
    game.key(KeyEvent.VK_F2);
    assertEquals(2, game.mcp.f1hit);
    game.key(KeyEvent.VK_F1);
  }

  @Test
  @Order(Integer.MAX_VALUE)
  void altF4EndsTheProgram()
  {
    game.key(KeyEvent.VK_F4);
    assertTrue(game.mcp.isDisplayable(), "F4 alone does nothing");
    SecurityManager before = System.getSecurityManager();
    // trapExit makes System.exit throw instead of ending the JVM. Since key calls the listeners on
    // this thread, the SecurityException reaches assertThrows, and its message carries exit status
    // 0. The previous manager is put back in finally.
    Game.trapExit();
    try
    {
      SecurityException e = assertThrows(SecurityException.class, () -> game.key(KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED, InputEvent.ALT_DOWN_MASK));
      assertEquals("exit 0", e.getMessage());
    } finally
    {
      System.setSecurityManager(before);
    }
  }
}
