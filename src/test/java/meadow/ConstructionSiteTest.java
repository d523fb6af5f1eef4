package meadow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import meadow.core.D_Ciao;
import meadow.core.LifeformEntity;

/**
 * The construction site up to the explosion: Ronny's and the bug's dialogs, the shovel lent
 * only on the bug's coffee break, and the gap filled with corn, popped with a burning match,
 * emptied and given the firecracker.
 */
class ConstructionSiteTest
{
  @Test
  void theBugLendsHisShovelOnlyOnHisBreakAndTheGapIsReadiedForTheFirecracker()
  {
    Game game = Game.start(Begin.class);
    LifeformEntity antony = game.player();
    game.walkInto(1000, 670, 2);

    Ronny ronny = game.find(2, "ronny");
    game.action(ronny, 1);
    Game.waitFor(60, () -> game.mcp.dialog != null);
    game.choose(D_HiRonny.class);
    game.choose(D_CollapseRonny.class);
    game.choose(D_FirecRonny.class);
    Game.waitToSay(ronny, "Maybe we could use explosives.");
    game.choose(D_EnoughRonny.class);
    game.choose(D_Ciao.class);
    Game.waitFor(30, () -> game.mcp.dialog == null);

    Bug bug = game.find(2, "bug");
    game.action(bug, 1);
    Game.waitFor(60, () -> game.mcp.dialog != null);
    game.choose(D_HiBug.class);
    game.choose(D_ShovelBug.class);
    Game.waitToSay(bug, "I can't give away my equipment while I'm on duty.");
    game.choose(D_Ciao.class);
    Game.waitFor(30, () -> game.mcp.dialog == null);

    Shovel shovel = game.find(2, "shovel");
    game.action(shovel, 3);
    Game.waitToSay(bug, "that's my shovel!");
    assertFalse(antony.owns(shovel));

    // a glass of coffee as the bee hands it out (T_GetCof)
    Glas coffee = new Glas(game.level(5), 333, 370, "glas");
    coffee.setState(1, 1);
    game.level(5).getEntities().delete(coffee);
    antony.getInventory().insertItem(coffee);
    game.silence();
    game.useWith(bug, coffee);
    Game.waitToSay(bug, "I will take a break, now.");
    assertFalse(antony.owns(coffee), "the bug drinks the coffee");
    game.silence();
    game.action(shovel, 3);
    Game.waitFor(30, () -> antony.owns(shovel));

    // corn from the cafeteria, a match lit at the storage room's box, the firecracker dug out
    ((Corns)game.find(5, "corns")).isTakenBy(antony);
    Matchbox box = game.find(3, "matchbox");
    box.isTakenBy(antony);
    Match match = (Match)antony.getInventory().findItem("match");
    box.isUsedByWith(antony, match);
    game.<Rowdy>find(4, "rowdy").setState(1, 0);
    Firec firec = game.find(4, "firec");
    firec.setState(1, 0);
    firec.isTakenBy(antony);

    Gap gap = game.find(2, "gap");
    game.silence();
    game.useWith(gap, firec);
    Game.waitToSay(antony, "The gap is too narrow for the firecracker.");
    game.silence();
    game.useWith(gap, antony.getInventory().findItem("corn"));
    Game.waitFor(30, () -> gap.getState(0) == 1);
    assertFalse(antony.owns("corn"));
    game.silence();
    game.useWith(gap, match);
    Game.waitFor(30, () -> gap.getState(0) == 2);
    game.silence();
    game.action(gap, 3);
    Game.waitFor(30, () -> gap.getState(0) == 3);
    assertEquals(1, antony.getInventory().findItem("corn").getState(0), "the popcorn is taken out");
    game.silence();
    game.useWith(gap, firec);
    Game.waitFor(30, () -> gap.getState(0) == 4);
    assertFalse(antony.owns(firec));
  }
}
