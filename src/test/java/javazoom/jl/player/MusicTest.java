package javazoom.jl.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.SampleBuffer;
import javazoom.jl.decoder.VolumeDecoder;
import meadow.Begin;
import meadow.core.MCP;
import meadow.core.ParentFrame;

/**
 * Music: Begin plays track 0, then fades over to track 1; Ctrl+2 fades over to track 2, and a
 * track starts again at its end. All of it through the stand-in sound device.
 */
class MusicTest
{
  @Test
  void beginPlaysTrack0ThenTrack1AndCtrl2FadesOverToTrack2WhichLoops() throws Exception
  {
    Thread game = new Thread(() -> Begin.main(new String[0]));
    game.setDaemon(true);
    game.start();
    waitFor(120, () -> Mp3Thread.currentTrack == 0 && Mp3Thread.mp3 != null);
    long track0 = System.currentTimeMillis();
    waitFor(60, () -> Mp3Thread.currentTrack == 1);
    assertTrue(System.currentTimeMillis() - track0 > 8000, "track 1 follows after ten seconds");

    Player before = Mp3Thread.mp3;
    ctrl2(mcp());
    waitFor(30, () -> Mp3Thread.currentTrack == 2 && before.closed);
    // the fade lowered the level of what the old player's decoder gives out
    int full = peak(new VolumeDecoder()), faded = peak(before.decoder);
    assertTrue(full > 1000 && faded < 0.95 * full, "the fade lowered the level: " + faded + " of " + full);

    // the next player plays track 2 to its end (at the pace of the sound) and starts it again
    Player old = Mp3Thread.mp3;
    waitFor(30, () -> Mp3Thread.mp3 != old);
    Player track2 = Mp3Thread.mp3;
    long started = System.currentTimeMillis();
    waitFor(30, () -> Mp3Thread.mp3 != track2);
    assertEquals(2, Mp3Thread.currentTrack);
    assertTrue(System.currentTimeMillis() - started > 3000, "the track of about 5 s played at its pace");
  }

  /** The loudest sample the decoder makes of a loud MPEG-1 Layer I frame (mono, 448 kbit/s). */
  static int peak(VolumeDecoder decoder) throws Exception
  {
    byte[] frame = new byte[484];
    Arrays.fill(frame, (byte)0x55);
    frame[0] = (byte)0xFF; frame[1] = (byte)0xFF; frame[2] = (byte)0xE0; frame[3] = (byte)0xC0;
    byte[] two = new byte[968];
    System.arraycopy(frame, 0, two, 0, 484);
    System.arraycopy(frame, 0, two, 484, 484);
    Bitstream stream = new Bitstream(new ByteArrayInputStream(two));
    SampleBuffer out = (SampleBuffer)decoder.decodeFrame(stream.readFrame(), stream);
    int peak = 0;
    for (int i = 0; i < out.getBufferLength(); i++)
      peak = Math.max(peak, Math.abs(out.getBuffer()[i]));
    return peak;
  }

  static MCP mcp()
  {
    for (Frame f : Frame.getFrames())
      if (f instanceof ParentFrame && ((ParentFrame)f).mcp != null)
        return ((ParentFrame)f).mcp;
    throw new AssertionError("no game window");
  }

  static void ctrl2(MCP mcp)
  {
    KeyEvent e = new KeyEvent(mcp, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_2, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener l : mcp.getKeyListeners())
      l.keyPressed(e);
  }

  static void waitFor(int seconds, BooleanSupplier condition) throws InterruptedException
  {
    long end = System.currentTimeMillis() + seconds * 1000L;
    while (!condition.getAsBoolean())
    {
      if (System.currentTimeMillis() > end)
        throw new AssertionError("timed out after " + seconds + " s");
      Thread.sleep(20);
    }
  }
}
