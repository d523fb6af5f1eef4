/*
 * Starts the game once and drives its player through the action bar against entities of level 1,
 * waiting each time for the line the player answers with. Slot 0 looks, 1 uses and 3 takes. The
 * steps share one game and one player and must run in order, since the disc has to be owned before
 * it can be used with the battery.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.SolidEntity;

/** The four slots of the action bar act on the hovered entity, or MCP.compute refuses. */
class ActionBarTest
{
  static Game game;

  @BeforeAll
  static void start()
  {
    game = Game.start(Begin.class);
  }

  @Test
  void lookUseUseWithAndTakeReachTheEntityOrAreRefused()
  {
    LifeformEntity antony = game.player();
    SolidEntity battery = game.find(1, "battery"), intro = game.find(1, "Intro"), disc = game.find(1, "disc");
    game.silence();

    game.action(battery, 0);
    Game.waitToSay(antony, "This is a public 9V Battery.");
    assertFalse(battery.isTalking(), "the player speaks the lines, not the battery");
    game.action(battery, 1);
    Game.waitToSay(antony, "I cannot use this.");
    game.action(battery, 3);
    Game.waitToSay(antony, "far too heavy!");
    game.action(intro, 3);
    Game.waitToSay(antony, "I cannot take it.");

    // Using the disc opens a dialog; the test waits for it and closes it with Escape before the
    // take.
    game.action(disc, 1);
    Game.waitFor(30, () -> game.mcp.dialog != null);
    game.key(KeyEvent.VK_ESCAPE);
    Game.waitFor(10, () -> game.mcp.dialog == null);

    game.action(disc, 3);
    // The use-with below needs the disc carried, so the test waits until the take has put it in
    // the inventory.
    Game.waitFor(30, () -> antony.owns(disc));
    game.useWith(battery, disc);
    Game.waitToSay(antony, "This won't work!");
    assertNull(game.mcp.getPlayerThread().activeItem, "the use reached the battery, which empties the hand");
  }
}
