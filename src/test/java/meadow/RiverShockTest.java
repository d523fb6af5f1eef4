package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.MCP;

/**
 * The empty soldier box lures Rowdy across the salted river; once the wire's end lies in the
 * water he is shocked on his way back and flees, leaving the firecracker unguarded.
 */
class RiverShockTest
{
  @Test
  void theBoxLuresRowdyAcrossTheRiverThatTheWireAndSaltElectrify()
  {
    Game game = Game.start(Begin.class);
    LifeformEntity antony = game.player();
    Wire wire = game.find(3, "wire");
    wire.isTakenBy(antony);
    wire.isUsedByWith(antony, game.find(1, "battery"));
    game.<Salt>find(5, "salt").isTakenBy(antony);
    Gibox box = game.find(3, "gibox");
    box.isTakenBy(antony);
    game.silence();
    game.walkInto(540, 40, 4);

    River river = null;
    for (Object r : game.level(4).getEntities().getMultiple("river"))
      if (((River)r).visible())
        river = (River)r;
    River water = river;
    game.useWith(water, antony.getInventory().findItem("salt"));
    Game.waitFor(30, () -> water.getState(1) == 1);

    // south of the river the box is put down; Rowdy comes over to it
    Rowdy rowdy = game.find(4, "rowdy");
    game.silence();
    game.walkTo(740, 625);
    Game.waitFor(30, () -> !antony.isMoving() && antony.getTasks().getCurrentTask() == null);
    game.inventoryAction(box, 3);
    Game.waitFor(30, () -> !antony.owns(box));
    game.selectItem(wire);
    Game.waitToSay(rowdy, "Hey! The box is empty.");
    assertEquals(0, rowdy.getState(0));

    // the wire's end into the water, pointed at beside the figures
    MCP mcp = game.mcp;
    game.hover(685, 520);
    Game.waitFor(10, () -> mcp.getNextToPlayer() == water);
    mcp.mousePressed(new MouseEvent(mcp, MouseEvent.MOUSE_PRESSED, 0, 0, mcp.mouseX, mcp.mouseY, 1, false, MouseEvent.BUTTON3));
    mcp.mouseMoved(new MouseEvent(mcp, MouseEvent.MOUSE_MOVED, 0, 0, mcp.actionBarX + 24, mcp.actionBarY + 24 + 96, 0, false));
    mcp.mouseReleased(new MouseEvent(mcp, MouseEvent.MOUSE_RELEASED, 0, 0, mcp.mouseX, mcp.mouseY, 1, false, MouseEvent.BUTTON3));
    Game.waitFor(30, () -> !antony.owns(wire));

    Game.waitToSay(rowdy, "AH, THAT HURTS!");
    assertEquals(1, rowdy.getState(0), "shocked south of the river's middle, he no longer guards");
    Game.waitFor(60, () -> rowdy.getMeadow() != game.level(4));
  }
}
