package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;

/** Each exit of the corridor leads to its room and back; the fake exit stops the player. */
class RoomsTest
{
  @Test
  void theCorridorsExitsLeadToTheFourRoomsAndBackAndTheFakeExitStops()
  {
    Game game = Game.start(Begin.class);
    game.silence();
    LifeformEntity antony = game.player();
    // the corridor's exit, the room, a point in the room away from its door, the door back
    int[][] ways = {{1000, 670, 2, 100, 420, 40, 220}, {1000, 340, 3, 450, 600, 40, 780},
        {540, 40, 4, 630, 610, 600, 970}, {40, 300, 5, 1168, 588, 1500, 650}};
    for (int[] w : ways)
    {
      game.walkInto(w[0], w[1], w[2]);
      assertEquals(w[0], game.mcp.exit().originX, "the clicked exit is remembered");
      game.walkTo(w[3], w[4]);
      Game.waitFor(60, () -> !antony.isMoving() && antony.getTasks().getCurrentTask() == null);
      game.walkInto(w[5], w[6], 1);
    }

    game.walkTo(80, 770);
    Game.waitToSay(antony, "Da gehe ich");
    game.ticks(5);
    assertFalse(antony.isMoving());
    assertSame(game.level(1), antony.getMeadow());
    assertTrue(MeadowArithmetics.distance(antony, game.mcp.exit()) < 80);
  }
}
