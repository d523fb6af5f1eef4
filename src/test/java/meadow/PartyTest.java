/*
 * Starts a game of its own, lets Ronny join through his dialog, then moves control between the
 * members with keys 1 and 2, a HUD portrait and a dialog row. party is an array of three slots,
 * with null for an empty one.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import meadow.core.DialogBox;
import meadow.core.LifeformEntity;

/** Ronny joins, keys and HUD portraits switch the player, "take the lead" gives it back. */
class PartyTest
{
  @Test
  void ronnyJoinsAndControlSwitchesByKeysPortraitsAndTakeTheLead()
  {
    Game game = Game.start(Begin.class);
    game.silence();
    LifeformEntity antony = game.player();
    game.walkInto(1000, 670, 2);
    Ronny ronny = game.find(2, "ronny");
    game.action(ronny, 1);
    Game.waitFor(30, () -> game.mcp.dialog != null);
    DialogBox d = game.mcp.dialog;
    game.ticks(3);
    game.enter(); // "Hello..."
    game.waitForRows(d);
    game.clickRow(d, 2); // "... combine our efforts ..."
    game.waitForRows(d);
    game.clickRow(d, 1); // "Bye!"
    Game.waitFor(10, () -> game.mcp.dialog == null);
    // Ronny fills the second slot and the third stays null.
    assertArrayEquals(new LifeformEntity[] {antony, ronny, null}, game.mcp.party);

    game.key(KeyEvent.VK_2);
    assertSame(ronny, game.player());
    assertTrue(ronny.controlledByPlayer() && !antony.controlledByPlayer());
    game.key(KeyEvent.VK_1);
    assertSame(antony, game.player());
    game.leftClickAt(100, 40); // Ronny's portrait
    assertSame(ronny, game.player());
    assertFalse(antony.controlledByPlayer());

    // With Ronny in control, talking to Antony opens a dialog whose second row, reached with one
    // Down, hands control back.
    game.action(antony, 1);
    Game.waitFor(30, () -> game.mcp.dialog != null);
    game.key(KeyEvent.VK_DOWN);
    game.waitForRows(game.mcp.dialog);
    game.enter(); // "Please take the lead."
    assertSame(antony, game.player());
    assertTrue(antony.controlledByPlayer() && !ronny.controlledByPlayer());

    LifeformEntity bug = game.find(2, "bug");
    // Adding the bug fills the last slot; removing Antony moves Ronny and the bug forward and
    // frees a slot again.
    game.mcp.addPartyMember(bug);
    assertTrue(game.mcp.partyIsFull());
    game.mcp.removePartyMember(antony);
    assertArrayEquals(new LifeformEntity[] {ronny, bug, null}, game.mcp.party);
    assertFalse(game.mcp.partyIsFull());
  }
}
