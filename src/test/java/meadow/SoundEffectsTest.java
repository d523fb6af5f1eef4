package meadow;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * J11 effects: walking plays step 0 and the explosion sound 2, loaded by SFXLoadApplet on first
 * use; a number without a file stays empty and plays nothing.
 */
class SoundEffectsTest
{
  @Test
  void walkingPlaysStepsTheExplosionPlaysSound2AndAMissingNumberStaysEmpty()
  {
    Game game = Game.start(Begin.class);
    assertNull(game.mcp.steps[0]);
    game.walkTo(300, 600);
    Game.waitFor(30, () -> game.mcp.steps[0] != null);

    ((M_Baustelle)game.level(2)).explosion();
    assertNotNull(game.mcp.sounds[2]);

    game.mcp.playSound(7);
    game.mcp.playStep(7);
    assertNull(game.mcp.sounds[7]);
    assertNull(game.mcp.steps[7]);
  }
}
