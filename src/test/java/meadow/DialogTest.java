/*
 * Drives the dialog box with key and mouse events sent to MCP, then reads the box's fields to
 * check the cursor row, the block shown, the scroll offset and when the box closes. Both tests act
 * on one shared running game.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import meadow.core.DialogBox;
import meadow.core.DialogElements;

/** Dialogs open, rows are picked by keys and mouse, blocks switch, scroll arrows, the end. */
class DialogTest
{
  static Game game;

  @BeforeAll
  static void start()
  {
    game = Game.start(Begin.class);
    game.silence();
  }

  @Test
  void talkingToRonnyOpensHisDialogAndKeysAndMousePickRows()
  {
    game.walkInto(1000, 670, 2);
    Ronny ronny = game.find(2, "ronny");
    game.action(ronny, 1);
    Game.waitFor(30, () -> game.mcp.dialog != null);
    DialogBox d = game.mcp.dialog;
    assertSame(ronny, d.getListening());
    // Opening the dialog suppresses the player thread and marks Ronny as in a dialog; the last
    // assertion checks that picking "Bye!" undoes both.
    assertTrue(game.mcp.getPlayerThread().surpressed() && ronny.isHavingDialog());

    game.key(KeyEvent.VK_DOWN);
    assertEquals(1, d.currentRow);
    game.key(KeyEvent.VK_UP);
    assertEquals(0, d.currentRow);
    // A few ticks pass before each Enter, because an Enter that comes too soon after the last
    // accepted one is dropped, as the block-switch test shows.
    game.ticks(3);
    game.enter(); // "Hello..." makes both talk and adds rows
    assertTrue(game.player().isTalking());
    assertEquals(5, d.row1.length);
    // lastReturnPressed changes only when an Enter is accepted, so an unchanged value proves the
    // second press was ignored.
    int accepted = game.mcp.lastReturnPressed;
    game.ticks(3);
    game.enter(); // ignored while somebody talks
    assertEquals(accepted, game.mcp.lastReturnPressed);

    game.waitForRows(d);
    game.clickRow(d, 4); // "Bye!"
    Game.waitFor(10, () -> game.mcp.dialog == null);
    assertFalse(game.mcp.getPlayerThread().surpressed() || ronny.isHavingDialog());
  }

  @Test
  void theMicrochipMenuSwitchesBlocksTakesEnterOnceAndScrolls()
  {
    game.key(KeyEvent.VK_ESCAPE);
    Game.waitFor(10, () -> game.mcp.dialog != null);
    DialogBox d = game.mcp.dialog;
    assertEquals(1, d.currentDialogBlock);
    game.waitForRows(d);
    game.enter(); // [LOAD / SAVE]
    assertEquals(2, d.currentDialogBlock);
    for (int i = 0; i < 4; i++)
      game.key(KeyEvent.VK_DOWN);
    game.enter(); // "<- BACK", too soon after the last Enter
    assertEquals(2, d.currentDialogBlock);
    game.ticks(3);
    game.enter();
    assertEquals(1, d.currentDialogBlock);

    // Three extra rows make block 1 longer than the box shows, so the cursor and the arrows start
    // to scroll it.
    for (int i = 0; i < 3; i++)
      d.add(new DialogElements(d), 1);
    for (int i = 0; i < 6; i++)
      game.key(KeyEvent.VK_DOWN);
    assertEquals(1, d.firstRowToShow);
    game.ticks(2);
    // A click at dialogY + 20 hits the up arrow and one at dialogY + 85 hits the down arrow; each
    // moves firstRowToShow by one.
    game.leftClickAt(game.mcp.dialogX + 20, game.mcp.dialogY + 20);
    assertEquals(0, d.firstRowToShow);
    game.leftClickAt(game.mcp.dialogX + 20, game.mcp.dialogY + 85);
    assertEquals(1, d.firstRowToShow);
    for (int i = 0; i < 6; i++)
      game.key(KeyEvent.VK_UP);
    for (int i = 0; i < 4; i++)
      game.leftClickAt(game.mcp.dialogX + 20, game.mcp.dialogY + 85);
    assertEquals(2, d.firstRowToShow, "the down arrow stops once the last of the 8 rows shows");
    // The cursor is put on the last row before a row is removed, so the check is that it is pulled
    // back to the new last index.
    d.setCurrentRowLast();
    d.remove();
    assertEquals(d.row1.length - 1, d.currentRow, "the cursor stays on the new last row");
    DialogBox empty = new DialogBox(null);
    empty.createDialog();
    assertEquals(0, empty.row1.length);

    game.key(KeyEvent.VK_ESCAPE);
    assertNull(game.mcp.dialog);
  }
}
