package meadow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.SolidEntity;

/**
 * A match lit at the matchbox burns out; the pin pierces the foil; sugar, stomach juice,
 * filtered gelatin and river water go into the cup; the wire anchored at the battery follows its
 * holder into the cafeteria and powers the popcorn machine, which makes the glue that mends the
 * soldier.
 */
class StorageRoomTest
{
  @Test
  void theGlueIsMixedHeatedOnThePopcornMachineFedByTheWireAndMendsTheSoldier()
  {
    Game game = Game.start(Begin.class);
    LifeformEntity antony = game.player();
    game.walkInto(1000, 340, 3);

    Matchbox box = game.find(3, "matchbox");
    game.action(box, 3);
    Game.waitFor(30, () -> antony.owns("match"));
    Match match = (Match)antony.getInventory().findItem("match");
    game.silence();
    game.useWith(box, match);
    Game.waitFor(30, () -> match.status() == 1);

    Wire wire = game.find(3, "wire");
    Pin pin = game.find(3, "pin");
    Gi gi = game.find(3, "gi");
    for (SolidEntity e : new SolidEntity[] {wire, pin, gi})
    {
      game.silence();
      game.action(e, 3);
      Game.waitFor(30, () -> antony.owns(e));
    }

    // the cafeteria's sugar, foil and gelatin and a drop of Centi's stomach juice
    ((Sugar)game.find(5, "sugar")).isTakenBy(antony);
    new Juice(game.level(5), 572, 692, "juice").isTakenBy(antony);
    Alu alu = game.find(5, "alu");
    Gelo gelo = game.find(5, "gelo");
    alu.isTakenBy(antony);
    gelo.isTakenBy(antony);
    game.silence();
    game.useWithInInventory(alu, pin);
    Game.waitFor(30, () -> alu.getState(0) == 1);
    alu.isUsedByWith(antony, gelo);

    Cup cup = game.find(3, "cup");
    for (String ingredient : new String[] {"sugar", "juice", "gelo"})
    {
      SolidEntity i = antony.getInventory().findItem(ingredient);
      game.silence();
      game.useWith(cup, i);
      Game.waitFor(30, () -> !antony.owns(i));
    }
    game.silence();
    game.action(cup, 3);
    Game.waitFor(30, () -> antony.owns(cup));
    assertFalse(cup.isPrepared(), "the water is missing");

    game.walkInto(40, 780, 1);
    game.walkInto(540, 40, 4);
    River river = null;
    for (Object r : game.level(4).getEntities().getMultiple("river"))
      if (((River)r).visible())
        river = (River)r;
    game.useWith(river, cup);
    Game.waitFor(30, () -> cup.isPrepared());

    game.walkInto(600, 970, 1);
    Battery battery = game.find(1, "battery");
    game.silence();
    game.useWith(battery, wire);
    Game.waitFor(30, () -> battery.getState(0) == 1);
    game.walkInto(40, 300, 5);
    Game.waitFor(30, () -> !game.level(5).getEntities().getMultiple("wire").isEmpty());

    Pop pop = game.find(5, "pop");
    game.silence();
    game.useWith(pop, cup);
    Game.waitToSay(antony, "This won't work!");
    game.silence();
    game.useWith(pop, wire);
    Game.waitFor(60, () -> !antony.owns(wire));
    assertTrue(pop.isElectrified());
    game.silence();
    game.useWith(pop, cup);
    Game.waitFor(30, () -> cup.isGlue());

    game.silence();
    game.useWithInInventory(gi, cup);
    Game.waitFor(30, () -> !gi.isBroken());
    Game.waitFor(60, () -> match.status() == 2);
  }
}
