package meadow;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import meadow.core.LifeformEntity;
import meadow.core.SolidEntity;

/** Speech blocks follow one another for their durations times the talking speed; '.' and a click in a dialog cut them short. */
class SpeechTest
{
  static Game game;

  @BeforeAll
  static void start()
  {
    game = Game.start(Begin.class);
  }

  @Test
  void blocksLastTheirScaledDurationsAndDotOrAClickInADialogCutsTheCurrentOne()
  {
    LifeformEntity antony = game.player();
    SolidEntity nest = game.find(1, "nest");
    game.key(KeyEvent.VK_F9);
    game.key(KeyEvent.VK_F9);
    Game.waitToSay(antony, "Slowest"); // talking speed 1.8

    // the nest's two blocks last 20 ticks each, 36 at this speed
    game.action(nest, 0);
    Game.waitToSay(antony, "This sign points");
    int start = game.mcp.count;
    Game.waitToSay(antony, "I should better");
    int lasted = game.mcp.count - start;
    assertTrue(Math.abs(lasted - 36) <= 3, "the first block lasted " + lasted + " ticks");
    game.key(KeyEvent.VK_PERIOD, '.', 0);
    game.ticks(3);
    assertFalse(antony.isTalking(), "'.' cut the last block short");

    // the microchip menu opens before the look takes effect, so the lines come during the dialog
    game.action(nest, 0);
    game.key(KeyEvent.VK_ESCAPE);
    Game.waitFor(10, () -> game.mcp.dialog != null);
    Game.waitToSay(antony, "This sign points");
    game.leftClick();
    game.ticks(3);
    assertTrue(Game.says(antony).contains("I should better"), "a click during the dialog cut the first block short");
  }
}
