/*
 * Plays Rowdy's scene from a fresh start: Antony is given the soldier and the shovel directly, and
 * the bug's state 1 is set to 0. Then he walks into level 4. While Rowdy is there, digging is
 * refused, the dialog options are chosen in turn, and the broken soldier is refused. Once the
 * soldier is mended by setting its state, Rowdy takes it and leaves level 4, and only then does
 * the shovel dig out the firecracker so that it can be taken.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;

/**
 * Rowdy guards the firecracker and tells in his dialog what he misses; a broken soldier is
 * refused, a mended one makes him flee; then the shovel digs the firecracker out.
 */
class RiverTest
{
  @Test
  void aMendedSoldierMakesRowdyFleeAndTheShovelDigsOutTheFirecracker()
  {
    Game game = Game.start(Begin.class);
    LifeformEntity antony = game.player();
    Gi gi = game.find(3, "gi");
    gi.isTakenBy(antony);
    game.<Bug>find(2, "bug").setState(1, 0);
    Shovel shovel = game.find(2, "shovel");
    shovel.isTakenBy(antony);
    game.silence();
    game.walkInto(540, 40, 4);

    Rowdy rowdy = game.find(4, "rowdy");
    Firec firec = game.find(4, "firec");
    game.action(firec, 3);
    Game.waitToSay(rowdy, "Hey, back off! That's my stuff!");
    game.silence();
    game.useWith(firec, shovel);
    Game.waitToSay(rowdy, "Hey, back off!");
    assertEquals(0, firec.getState(0), "no digging under his eyes");

    // Action 1 opens Rowdy's dialog; the options are chosen by their classes, in the order in
    // which each answer offers the next one.
    game.action(rowdy, 1);
    Game.waitFor(60, () -> game.mcp.dialog != null);
    game.choose(D_FirecRowdy.class);
    Game.waitToSay(rowdy, "Do you think I am stupid?");
    game.choose(D_Stuff1Rowdy.class);
    game.choose(D_Stuff2Rowdy.class);
    Game.waitToSay(rowdy, "cool GI action soldiers.");
    game.choose(D_CiaoRowdy.class);
    Game.waitFor(30, () -> game.mcp.dialog == null);

    game.silence();
    game.useWith(rowdy, gi);
    Game.waitToSay(rowdy, "Hey, that's broken.");
    assertEquals(0, rowdy.getState(0));
    // Setting the soldier's state 1 to 0 stands in for gluing it here.
    gi.setState(1, 0); // glued, as the cup does it
    game.silence();
    game.useWith(rowdy, gi);
    Game.waitToSay(rowdy, "Oh wow! Finally I got my GI action soldier");
    assertFalse(antony.owns(gi));
    // The second shovel attempt depends on Rowdy having left level 4; tried earlier, it is refused
    // as above.
    Game.waitFor(60, () -> rowdy.getMeadow() != game.level(4));

    game.silence();
    game.useWith(firec, shovel);
    // The firecracker's state 0 goes from 0 to 1 once it is dug out, and only then can action 3
    // take it.
    Game.waitFor(30, () -> firec.getState(0) == 1);
    game.silence();
    game.action(firec, 3);
    Game.waitFor(30, () -> antony.owns(firec));
  }
}
