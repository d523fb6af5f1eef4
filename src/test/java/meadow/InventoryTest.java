/*
 * Checks the inventory in two ways: the first test takes, selects and drops a disc in a running
 * game through the HUD button and the action bar, and the others fill a bare Inventory with
 * Battery items and call it directly. All of them use the same cell geometry inside the 800 by 600
 * window, with cells from (88, 116) at a pitch of 64 pixels, ten to a row and sixty to a page.
 */
package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import meadow.core.Disc;
import meadow.core.Inventory;
import meadow.core.LifeformEntity;
import meadow.core.PlayerThread;
import meadow.core.SolidEntity;

/** The inventory through the HUD button and the action bar, and the rules of its pages and cells. */
class InventoryTest
{
  static Game game;

  @BeforeAll
  static void start()
  {
    game = Game.start(Begin.class);
  }

  @Test
  void aTakenItemIsShownSelectedAndDroppedBackIntoTheLevel()
  {
    LifeformEntity antony = game.player();
    PlayerThread pt = game.mcp.getPlayerThread();
    SolidEntity disc = game.find(1, "disc");
    // This is the upper-left corner of the inventory window centred on the screen; adding 20 to a
    // cell's corner points inside that cell.
    int invX = (game.mcp.screenX - 800) / 2, invY = (game.mcp.screenY - 600) / 2;

    game.action(disc, 3);
    Game.waitFor(30, () -> antony.owns(disc));
    // Taking the disc removes it from the level's entities, so find no longer returns it.
    assertNull(game.find(1, "disc"), "the disc left the level");

    game.leftClickAt(game.mcp.screenX - 40, 40);
    assertTrue(pt.inventory, "the HUD button opens the inventory");
    game.moveMouse(invX + 88 + 20, invY + 116 + 20);
    Game.waitFor(10, () -> game.mcp.getNextToPlayer() == disc);
    // Column 3, row 2 is position 23, an empty cell, because the disc is the only item.
    game.leftClickAt(invX + 88 + 3 * 64 + 20, invY + 116 + 2 * 64 + 20);
    assertSame(disc, antony.getInventory().getCurrentItem(), "a click on an empty cell keeps the selection");
    game.leftClickAt(invX + 88 + 20, invY + 116 + 20);
    assertTrue(pt.inventory);
    assertSame(disc, antony.getInventory().getCurrentItem());
    game.leftClickAt(invX + 800 + 5, invY + 10);
    assertFalse(pt.inventory, "a click outside the window closes it");

    // Slot 3 drops the item, and the disc returns to level 1 at the player's own origin.
    game.inventoryAction(disc, 3);
    Game.waitFor(30, () -> game.find(1, "disc") == disc);
    assertFalse(antony.owns(disc));
    assertEquals(antony.originX, disc.originX);
    assertEquals(antony.originY, disc.originY);
    game.leftClickAt(game.mcp.screenX - 40, 40);
    assertFalse(pt.inventory, "an empty inventory does not open");
  }

  @Test
  void theSixtyFirstItemGoesToPageTwoAndTheShownPageFollowsTheSelection()
  {
    // A standalone Inventory needs no running game; sixty-one items overflow the first page by
    // one.
    Inventory inv = new Inventory();
    SolidEntity[] items = new SolidEntity[61];
    for (int i = 0; i < items.length; i++)
      inv.insertItem(items[i] = new Battery());
    assertEquals(60, inv.findPosition(items[60]));
    assertSame(items[0], inv.getCurrentItem());
    // getItemAt takes points relative to the window, and (88, 116) is the corner of cell 0 on the
    // selected item's page.
    assertSame(items[0], inv.getItemAt(88, 116));

    inv.deleteItem(items[1]);
    assertSame(items[0], inv.getCurrentItem(), "deleting another item keeps the selection");
    for (int i = 0; i < 60; i++)
      inv.deleteItem(items[i]);
    // Deleting the selected item moves the selection to the one left on page two, and getItemAt
    // then reads that page, so its cell 0 holds item 60.
    assertSame(items[60], inv.getCurrentItem(), "the selection moves to a remaining item");
    assertSame(items[60], inv.getItemAt(88, 116), "the cells are those of the selected item's page");

    // Reinserting item 5 takes free position 0 on page one, while the selection stays on item 60.
    inv.insertItem(items[5]);
    assertEquals(0, inv.findPosition(items[5]), "a new item fills the first free cell");
    assertSame(items[60], inv.getCurrentItem());
    inv.deleteItem(items[60]);
    assertSame(items[5], inv.getCurrentItem());
    inv.deleteItem(items[5]);
    assertNull(inv.getCurrentItem());
  }

  @Test
  void cellsAreHitOnlyInsideTheirSquaresAndSetItemRefusesPointsOutsideTheWindow()
  {
    Inventory inv = new Inventory();
    SolidEntity[] items = new SolidEntity[20];
    for (int i = 0; i < items.length; i++)
      inv.insertItem(items[i] = new Battery());
    // position 19: row 1, column 9
    assertSame(items[19], inv.getItemAt(88 + 9 * 64, 116 + 64));
    // A cell is a 48-pixel square: offsets 0 to 47 hit it, and 48 falls into the 16-pixel gap
    // before the next column or row.
    assertSame(items[19], inv.getItemAt(88 + 9 * 64 + 47, 116 + 64 + 47));
    assertNull(inv.getItemAt(88 + 9 * 64 + 48, 116 + 64), "gap between columns");
    assertNull(inv.getItemAt(88 + 9 * 64, 116 + 64 + 48), "gap between rows");
    assertNull(inv.getItemAt(87, 116));
    assertNull(inv.getItemAt(88, 115));
    assertNull(inv.getItemAt(88 + 10 * 64, 116), "no eleventh column");

    // setItem returns true for any point inside the 800 by 600 window and changes the selection
    // only when a cell is hit; x = 800, y = 600 and a negative x are outside.
    assertTrue(inv.setItem(88 + 9 * 64 + 10, 116 + 64 + 10));
    assertSame(items[19], inv.getCurrentItem());
    assertTrue(inv.setItem(799, 599), "inside the window, on no cell");
    assertSame(items[19], inv.getCurrentItem());
    assertFalse(inv.setItem(800, 10));
    assertFalse(inv.setItem(10, 600));
    assertFalse(inv.setItem(-1, 10));
  }

  @Test
  void findPositionByIdentityOrByIdAndFindItemsNeverNull()
  {
    Inventory inv = new Inventory();
    Battery b1 = new Battery(), b2 = new Battery();
    inv.insertItem(b1);
    inv.insertItem(new Disc());
    inv.insertItem(b2);
    assertEquals(2, inv.findPosition(b2));
    assertEquals(0, inv.findPosition("battery"));
    assertSame(b1, inv.findItem("battery"));
    assertEquals(List.of(b1, b2), inv.findItems("battery"));
    // findPosition with an object matches by identity, so a new Battery is not found even though
    // batteries are in the inventory.
    assertEquals(-1, inv.findPosition(new Battery()));
    assertEquals(-1, inv.findPosition("wire"));
    assertNull(inv.findItem("wire"));
    assertTrue(inv.findItems("wire").isEmpty());
  }
}
