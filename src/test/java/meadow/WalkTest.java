/*
 * Starts one game from Begin, shared by both tests, and drives the player with walkTo. Each test
 * waits until the player has stopped within 40 pixels of the target on both axes. The first test
 * also checks that mcp.y, which starts at zero, has grown by then.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;

/** A left click walks the player there along the waypoints, and the view follows. */
class WalkTest
{
  static Game game;

  @BeforeAll
  static void start()
  {
    game = Game.start(Begin.class);
  }

  @Test
  void aClickOnTheFloorWalksThePlayerThereAndTheViewFollows()
  {
    LifeformEntity antony = game.player();
    // The game is shared by both tests, so this holds only while no earlier walk has scrolled the
    // view.
    assertEquals(0, game.mcp.y);
    game.walkTo(200, 700);
    Game.waitFor(60, () -> Math.abs(antony.originX - 200) < 40 && Math.abs(antony.originY - 700) < 40 && !antony.isMoving());
    assertTrue(game.mcp.y > 0, "the view scrolled down with the player");
  }

  @Test
  void aClickRightOnAWaypointIsReachedToo()
  {
    LifeformEntity antony = game.player();
    game.walkTo(480, 480); // the corridor's waypoint 2
    Game.waitFor(60, () -> Math.abs(antony.originX - 480) < 40 && Math.abs(antony.originY - 480) < 40 && !antony.isMoving());
  }
}
