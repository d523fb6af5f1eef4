package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;
import meadow.core.SolidEntity;

/**
 * BeginTest starts Ronny as the player in the corridor with the battery and the wire; the wire
 * used with the battery is anchored there and laid out behind Ronny as he walks off.
 */
class ReducedStartTest
{
  @Test
  void ronnyAnchorsTheWireAtTheBatteryAndLaysItOut()
  {
    Game game = Game.start(BeginTest.class);
    LifeformEntity ronny = game.player();
    assertTrue(ronny instanceof Ronny);
    assertSame(game.level(1), ronny.getMeadow());
    SolidEntity battery = game.find(1, "battery");
    Wire wire = game.find(1, "wire");

    game.action(wire, 3);
    Game.waitFor(30, () -> ronny.getInventory().findItem("wire") == wire);
    game.useWith(battery, wire);
    Game.waitFor(30, () -> battery.getState(0) == 1);
    Wire start = (Wire)wire.getEntity(0);
    assertSame(game.level(1), start.getMeadow());
    assertEquals(battery.originX + 141, start.originX);
    assertSame(ronny, start.getLast().getEntity(1));

    Wire last = start.getLast();
    game.walkTo(900, 500);
    Game.waitFor(60, () -> !ronny.isMoving() && ronny.originX > 800);
    Wire end = start.getLast();
    assertTrue(end.originX > last.originX + 300, "the wire was laid out behind Ronny");
    assertSame(ronny, end.getEntity(1));
  }

  @Test
  void aWireAnchoredJustNowFollowsRonnyThroughATeleporter()
  {
    Game game = Game.start(BeginTest.class);
    LifeformEntity ronny = game.player();
    Wire wire = game.find(1, "wire");
    game.action(wire, 3);
    Game.waitFor(30, () -> ronny.getInventory().findItem("wire") == wire);
    // anchored and through a door before the wire can grow a piece
    wire.isUsedByWith(ronny, game.find(1, "battery"));
    MeadowArithmetics.teleport(ronny, game.level(2), 300, 300);
    Wire start = (Wire)wire.getEntity(0);
    Game.waitFor(30, () -> start.getLast().getMeadow() == game.level(2));
    assertSame(ronny, start.getLast().getEntity(1));
  }
}
