/*
 * Starts the game once for all tests and checks, on the controlled lifeform, how processNextAction
 * counts an action down and swaps in the next one. It also checks that look, use and take reach
 * their target exactly once, and that a second pGoTo replaces the first. The tests share one game
 * and one player, so the pausing test restores a fresh action and unpauses before it returns.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import meadow.core.Action;
import meadow.core.EntityDummy;
import meadow.core.LifeformEntity;
import meadow.core.Meadow;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;

/** How LifeformEntity counts its actions down and promotes the next one, and PlayerThread.pGoTo. */
class ActionRulesTest
{
  static Game game;
  static LifeformEntity antony;

  @BeforeAll
  static void start()
  {
    game = Game.start(Begin.class);
    game.silence();
    antony = game.player();
  }

  /** Notes the remaining time of the actor's action each time it is looked at, used or taken. */
  static class Probe extends SolidEntity
  {
    /**
     * One entry per look, use or take, in call order.
     */
    Vector<Integer> calls = new Vector<>();

    Probe(Meadow m)
    {
      // Placed on the given level with the disc graphics; the SolidEntity constructor adds it to
      // the meadow.
      super(m, 620, 480, "disc");
    }

    public boolean lookable() { return true; }
    public boolean useable() { return true; }
    public boolean takeable() { return true; }
    public void isLookedAt(LifeformEntity l) { calls.add(l.getCurrentAction().remainingTime()); }
    public void isUsedBy(LifeformEntity l) { calls.add(l.getCurrentAction().remainingTime()); }
    public void isTakenBy(LifeformEntity l) { calls.add(l.getCurrentAction().remainingTime()); }
  }

  @Test
  void lookUseAndTakeFireOnceEachAtRemainingTimeFour()
  {
    Probe probe = new Probe(game.level(1));
    for (int slot : new int[] {0, 1, 3})
    {
      game.action(probe, slot);
      // A kind above 1 means the action itself has started, not standing or walking; waiting for 0
      // afterwards lets each slot finish before the next one.
      Game.waitFor(20, () -> antony.getCurrentAction().getActionInt() > 1);
      Game.waitFor(20, () -> antony.getCurrentAction().getActionInt() == 0);
    }
    // Extra ticks let a late second call show up, which would make the list longer than three.
    game.ticks(5);
    assertEquals(Arrays.asList(4, 4, 4), probe.calls);
  }

  @Test
  void aStandingActionWithNothingNextCountsOncePerTickBelowZero()
  {
    // Standing with nothing queued is the case in which processNextAction keeps the same action
    // and only calls process.
    Game.waitFor(20, () -> antony.getCurrentAction().getActionInt() == 0 && antony.getNextAction() == null);
    Action standing = antony.getCurrentAction();
    int c0 = game.mcp.count, r0 = standing.remainingTime();
    game.ticks(30);
    int c1 = game.mcp.count, r1 = standing.remainingTime();
    assertSame(standing, antony.getCurrentAction());
    assertTrue(r1 < 0);
    // Each tick lowers the remaining time by one, so both differences agree within one.
    assertEquals(c1 - c0, r0 - r1, 1);
  }

  /**
   * Runs a single processNextAction on the given pair and returns whichever action is current
   * afterwards.
   */
  static Action after(Action current, Action next)
  {
    antony.setCurrentAction(current);
    antony.setNextAction(next);
    antony.processNextAction();
    return antony.getCurrentAction();
  }

  @Test
  void aRunOutOrMissingActionMakesWayForTheNextOrForStanding()
  {
    game.key(KeyEvent.VK_SPACE); // pause: the loop no longer computes the levels
    game.ticks(2);
    Action next = new Action(3, 7);
    // A null current is replaced by the next action, and the next slot is then cleared.
    assertSame(next, after(null, next));
    assertNull(antony.getNextAction());
    // Action(4,0) has run out at 0, and Action(0,-3) is standing below zero; with a next action
    // waiting, both give way to it.
    assertSame(next, after(new Action(4, 0), next));
    assertSame(next, after(new Action(0, -3), next));
    Action looking = new Action(2, 5);
    assertSame(looking, after(looking, next)); // not run out: counted down, the next one waits
    assertEquals(4, looking.remainingTime());
    assertSame(next, antony.getNextAction());
    // With nothing queued, a null or run-out action becomes a new standing action of kind 0.
    assertEquals(0, after(null, null).getActionInt());
    assertEquals(0, after(new Action(4, 0), null).getActionInt());
    antony.setCurrentAction(new Action());
    game.key(KeyEvent.VK_SPACE);
  }

  @Test
  void ofTwoWalksGivenAtOnceTheSecondWins()
  {
    EntityDummy a = new EntityDummy(200, 700, game.level(1)), b = new EntityDummy(780, 600, game.level(1));
    game.mcp.getPlayerThread().pGoTo(a);
    game.mcp.getPlayerThread().pGoTo(b);
    // pGoTo clears the current tasks before it adds the walk, so only the walk to b remains.
    Game.waitFor(60, () -> MeadowArithmetics.distance(antony, b) < 30 && antony.getTasks().getCurrentTask() == null);
    // After ten more ticks the player must still be near b rather than heading back to a.
    game.ticks(10);
    assertTrue(MeadowArithmetics.distance(antony, b) < 30);
  }
}
