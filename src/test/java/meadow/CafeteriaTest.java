package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.MeadowArithmetics;

/**
 * The bee stops self service and serves coffee herself; salted coffee makes Centi give stomach
 * juice; leaving with her glass sets her chasing it back, and while she is away Ronny takes a glass
 * and fills it at the jug, and Centi likes that plain coffee; corn, the unpowered popcorn machine,
 * sugar, and gelatin filtered through the pierced foil.
 */
class CafeteriaTest
{
  @Test
  void theBeeServesAndChasesHerGlassWhileRonnyServesHimselfInHerAbsence()
  {
    Game game = Game.start(Begin.class);
    LifeformEntity antony = game.player();
    // Ronny joins (D_JoinRonny) and waits in the cafeteria
    Ronny ronny = game.find(2, "ronny");
    game.mcp.addPartyMember(ronny);
    MeadowArithmetics.teleport(ronny, game.level(5), 330, 700);
    game.walkInto(40, 300, 5);

    Bee bee = game.find(5, "bee");
    Glasses glasses = game.find(5, "glasses");
    Coffee jug = game.find(5, "coffee");
    game.action(glasses, 3);
    Game.waitToSay(bee, "Hey! No self service with the coffee or the glasses.");
    Game.waitFor(30, () -> {
      game.silence();
      return !bee.isTalking();
    });
    game.action(jug, 1);
    Game.waitToSay(bee, "Hey! No self service");
    assertFalse(antony.owns("glas"));

    game.silence();
    game.action(bee, 1);
    Game.waitFor(60, () -> game.mcp.dialog != null);
    game.choose(D_HiBee.class);
    game.choose(D_CofBee.class);
    Game.waitFor(90, () -> antony.owns("glas"));
    Glas served = (Glas)antony.getInventory().findItem("glas");
    assertEquals(1, served.getState(1), "filled with coffee");

    game.silence();
    game.action(game.find(5, "salt"), 3);
    Game.waitFor(30, () -> antony.owns("salt"));
    game.silence();
    game.useWithInInventory(served, antony.getInventory().findItem("salt"));
    Game.waitFor(30, () -> served.getState(2) == 1);
    Centi centi = game.find(5, "centi");
    game.silence();
    game.useWith(centi, served);
    Game.waitToSay(centi, "Tastes funny?!");
    Game.waitFor(60, () -> game.find(5, "juice") != null);
    Juice juice = game.find(5, "juice");
    game.silence();
    game.action(juice, 3);
    Game.waitFor(30, () -> antony.owns(juice));

    // out with her (empty) glass, past the waypoint by the door
    game.walkTo(1170, 600);
    Game.waitFor(60, () -> !antony.isMoving() && antony.getTasks().getCurrentTask() == null);
    game.walkInto(1500, 650, 1);
    assertEquals(1, bee.getState(0), "she chases the glass");
    game.walkTo(700, 500);
    Game.waitFor(60, () -> bee.getMeadow() != game.level(5));
    game.key(KeyEvent.VK_2, '2', 0);
    Game.waitFor(10, () -> game.player() == ronny);
    game.action(glasses, 3);
    Game.waitFor(30, () -> ronny.owns("glas"));
    Glas own = (Glas)ronny.getInventory().findItem("glas");
    game.silence();
    game.useWith(jug, own);
    Game.waitFor(30, () -> own.getState(1) == 1);
    assertTrue(bee.getMeadow() != game.level(5), "all while the bee is away");
    Game.waitFor(60, () -> !antony.owns(served));

    game.silence();
    game.useWith(centi, own);
    Game.waitToSay(centi, "Mmmhh... Tasty!");
    assertEquals(0, own.getState(1), "he drank it");

    game.silence();
    game.action(game.find(5, "corns"), 3);
    Game.waitFor(30, () -> ronny.owns("corn"));
    game.silence();
    game.useWith(game.find(5, "pop"), ronny.getInventory().findItem("corn"));
    Game.waitToSay(ronny, "This won't work!");
    game.silence();
    game.action(game.find(5, "sugar"), 3);
    Game.waitFor(30, () -> ronny.owns("sugar"));

    Alu alu = game.find(5, "alu");
    game.silence();
    game.action(alu, 3);
    Game.waitFor(30, () -> ronny.owns(alu));
    Gelo gelo = game.find(5, "gelo");
    game.silence();
    game.useWith(gelo, alu);
    Game.waitToSay(ronny, "This won't work.");
    alu.isUsedByWith(ronny, game.find(3, "pin"));
    game.silence();
    game.useWith(gelo, alu);
    Game.waitFor(30, () -> gelo.getState(0) == 1);
  }
}
