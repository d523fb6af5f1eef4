/*
 * Checks the Script rules the game relies on and then plays the construction site to the game's
 * end, all on one game that is started once with its exit trapped. Step is a script element that
 * logs its name when its effect runs, removes itself and optionally queues a follower. running
 * checks by identity whether a script is still in the mcp's list. The tests run in order because
 * the fourth one ends the program.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import meadow.core.LifeformEntity;
import meadow.core.Script;
import meadow.core.ScriptElement;
import meadow.core.SurpressScript;
import meadow.core.WallList;

/** The construction site from the explosion on, and the rules of Script that it rests on. The last test ends the game. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ScriptTest
{
  static Game game;

  @BeforeAll
  static void start()
  {
    Game.trapExit();
    game = Game.start(Begin.class);
  }

  @AfterAll
  static void stop()
  {
    System.setSecurityManager(null);
  }

  /** Records its name when its effect runs; its condition holds once open is set. */
  static class Step extends ScriptElement
  {
    final String name;
    final List<String> log;
    /**
     * The flag is volatile because the test thread sets it while the game checks the condition
     * during the ticks the test waits through.
     */
    volatile boolean open = true;
    ScriptElement next;

    Step(String name, List<String> log)
    {
      this.name = name;
      this.log = log;
    }

    public boolean condition()
    {
      return open;
    }

    public void effect()
    {
      log.add(name);
      // The element removes itself first and only then inserts next, so next joins the end of the
      // queue behind any elements that are still waiting.
      script().deleteScriptElement(this);
      if (next != null)
        script().insertScriptElement(next);
    }
  }

  static boolean running(Script s)
  {
    // The check compares by identity, so it only tells whether at least one copy of the script is
    // present.
    for (Script r : game.mcp.script)
      if (r == s)
        return true;
    return false;
  }

  @Test
  @Order(1)
  void elementsRunOneAfterAnotherInInsertionOrderEachWhenItsConditionHolds()
  {
    List<String> log = new ArrayList<>();
    Step a = new Step("a", log), b = new Step("b", log);
    // a is closed, so it blocks b behind it. Once a is opened, the queue [a,b] runs a and becomes
    // [b,c], then runs b, then c, and then it is empty.
    a.open = false;
    a.next = new Step("c", log);
    Script s = new Script();
    s.insertScriptElement(a);
    s.insertScriptElement(b);
    game.mcp.addScript(s);
    game.ticks(5);
    assertEquals(List.of(), log, "b waits behind a, whose condition does not hold");
    a.open = true;
    Game.waitFor(10, () -> !running(s));
    assertEquals(List.of("a", "b", "c"), log, "the element a's effect inserted runs after b");
  }

  @Test
  @Order(2)
  void aScriptLeavesOnlyWhenItsQueueIsEmptyAndASurpressScriptThenGivesControlBack()
  {
    List<String> log = new ArrayList<>();
    // The counter is an array so that the anonymous subclass can increment it.
    int[] ends = new int[1];
    Script s = new SurpressScript()
    {
      public void end()
      {
        ends[0]++;
        // super.end() is what hands control back to the player.
        super.end();
      }
    };
    // This effect never deletes its element, so the queue never empties and the script stays.
    ScriptElement stays = new ScriptElement()
    {
      public boolean condition()
      {
        return true;
      }

      public void effect()
      {
        log.add("stays");
      }
    };
    s.insertScriptElement(stays);
    game.mcp.addScript(s);
    assertTrue(game.mcp.getPlayerThread().surpressed());
    Game.waitFor(10, () -> log.size() > 3);
    assertTrue(running(s), "an effect that keeps its element keeps the script");
    assertEquals(0, ends[0]);
    assertTrue(game.mcp.getPlayerThread().surpressed());

    // Removing the element from outside the script empties the queue, but the script stays anyway.
    s.deleteScriptElement(stays);
    game.ticks(5);
    assertTrue(running(s), "only an effect's end of the queue removes the script");
    // Step deletes itself inside its effect, which empties the queue and ends the script exactly
    // once.
    Step last = new Step("last", log);
    s.insertScriptElement(last);
    Game.waitFor(10, () -> !running(s));
    assertEquals(1, ends[0]);
    assertTrue(!game.mcp.getPlayerThread().surpressed(), "control is back");
  }

  @Test
  @Order(3)
  void aScriptAddedTwiceLeavesOneCopyAtEachRemoval()
  {
    Step held = new Step("held", new ArrayList<>());
    // held stays closed, so s can only leave through removeScript.
    held.open = false;
    Script s = new Script();
    s.insertScriptElement(held);
    game.mcp.addScript(s);
    game.mcp.addScript(s);
    // One removal takes away only one of the two copies.
    game.mcp.removeScript(s);
    game.ticks(3);
    assertTrue(running(s));
    game.mcp.removeScript(s);
    game.ticks(3);
    assertTrue(!running(s));
  }

  @Test
  @Order(4)
  void aBurningMatchInTheLoadedGapBlowsThePassageFreeAndTheGameEnds()
  {
    LifeformEntity antony = game.player();
    game.walkTo(1000, 670);
    Game.waitFor(60, () -> antony.getMeadow() == game.level(2) && !antony.isMoving());
    Gap gap = game.find(2, "gap");
    gap.setState(3, 0); // wide and empty: the chain before is another test's

    Firec firec = game.find(4, "firec");
    // The firecracker is moved straight from level 4 into the inventory, bypassing Rowdy's scene.
    game.level(4).getEntities().delete(firec);
    antony.getInventory().insertItem(firec);
    firec.setState(2, 0);
    game.useWith(gap, firec);
    // Gap state 0 becomes 4 once the firecracker has been placed.
    Game.waitFor(60, () -> gap.getState(0) == 4);
    game.silence();

    ((Matchbox)game.find(3, "matchbox")).isUsedBy(antony);
    Match match = (Match)antony.getInventory().findItem("match");
    match.ignite();
    game.useWith(gap, match);
    Game.waitToSay(antony, "Let's get out of here!");
    assertTrue(game.mcp.getPlayerThread().surpressed());

    // All lifeforms leave level 2 before the explosion, and Antony waits in level 1.
    Game.waitFor(120, () -> game.level(2).getEntities().getLifeforms().isEmpty());
    assertTrue(game.mcp.getPlayerThread().surpressed());
    assertEquals(game.level(1), antony.getMeadow());

    Game.waitFor(60, () -> game.level(2).getEntities().get("gap") == null);
    assertEquals("02baustellefree", game.level(2).backgroundGFX);
    WallList walls = game.level(2).getWalls();
    // One of the five walls is removed.
    assertEquals(4, walls.length());
    for (int i = 0; i < walls.length(); i++)
      assertTrue(walls.wallAt(i)[0] != 1030, "the wall from 1030,750 is gone");
    assertTrue(game.mcp.getPlayerThread().surpressed());

    // Antony has walked back into level 2 for the closing line, and the exit has not come yet.
    Game.waitFor(90, () -> Game.says(antony).contains("Wow! You made it!"));
    assertEquals(game.level(2), antony.getMeadow());
    assertTrue(game.mcp.getPlayerThread().surpressed());
    assertTrue(!Game.exited);

    // The game ends by itself once Antony has walked out east, hiding the window while control
    // stays suppressed.
    Game.waitFor(120, () -> Game.exited);
    assertTrue(antony.originX > 1100);
    assertTrue(game.mcp.getPlayerThread().surpressed());
    assertTrue(!game.mcp.isVisible());
  }
}
