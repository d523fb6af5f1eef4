package meadow;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.jupiter.api.Test;

/**
 * Sound effects: walking plays step 0 and the explosion sound 2, loaded by SFXLoadApplet on first
 * use and played on a clip of the sound device; a number without a file stays empty and plays
 * nothing.
 */
class SoundEffectsTest
{
  @Test
  void walkingPlaysStepsTheExplosionPlaysSound2AndAMissingNumberStaysEmpty() throws Exception
  {
    Game game = Game.start(Begin.class);
    assertNull(game.mcp.steps[0]);
    long step = frames("sound/steps/step0.wav");
    game.walkTo(300, 600);
    Game.waitFor(30, () -> game.mcp.steps[0] != null && playing(step));

    long explosion = frames("sound/sfx/sound2.wav");
    ((M_Baustelle)game.level(2)).explosion();
    assertNotNull(game.mcp.sounds[2]);
    Game.waitFor(10, () -> playing(explosion));

    game.mcp.playSound(7);
    game.mcp.playStep(7);
    assertNull(game.mcp.sounds[7]);
    assertNull(game.mcp.steps[7]);
  }

  static long frames(String file) throws Exception
  {
    return AudioSystem.getAudioInputStream(new File(file)).getFrameLength();
  }

  /** Whether a clip of a sound device that holds the given number of frames is open and running. */
  static boolean playing(long frames)
  {
    for (Mixer.Info info : AudioSystem.getMixerInfo())
      for (Line line : AudioSystem.getMixer(info).getSourceLines())
        if (line instanceof Clip && ((Clip)line).isRunning() && ((Clip)line).getFrameLength() == frames)
          return true;
    return false;
  }
}
