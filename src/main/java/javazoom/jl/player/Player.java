package javazoom.jl.player;

import java.io.InputStream;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.decoder.SampleBuffer;
import javazoom.jl.decoder.VolumeDecoder;

/**
 * Decodes an MPEG audio stream frame by frame into an audio device. It takes the place of the
 * library's Player so that Mp3Thread can reach the stream, decoder and device, and lower the
 * volume through the decoder.
 */
public class Player
{
  protected Bitstream bitstream;
  protected VolumeDecoder decoder;
  protected AudioDevice audio;
  protected boolean closed = false;
  protected boolean complete = false;

  /**
   * A null stream leaves bitstream null and a null device leaves audio null; Mp3Thread.run
   * fills in both before decoding.
   */
  public Player(InputStream stream, AudioDevice device) throws JavaLayerException
  {
    if (stream != null)
      bitstream = new Bitstream(stream);
    decoder = new VolumeDecoder();
    audio = device;
  }

  /**
   * Decodes the next frame and writes its samples to the device, which is opened on first use.
   * Returns false at the end of the stream or once the player is closed.
   */
  protected boolean decodeFrame() throws JavaLayerException
  {
    try
    {
      if (audio == null)
        return false;
      Header h = bitstream.readFrame();
      if (h == null)
        return false;
      SampleBuffer output = (SampleBuffer) decoder.decodeFrame(h, bitstream);
      synchronized (this)
      {
        AudioDevice out = audio;
        if (out != null)
        {
          if (!out.isOpen())
            out.open(decoder);
          out.write(output.getBuffer(), 0, output.getBufferLength());
        }
      }
      bitstream.closeFrame();
    }
    catch (RuntimeException e)
    {
      throw new JavaLayerException("Exception decoding audio frame", e);
    }
    return true;
  }

  /**
   * Closes the device and the stream; decodeFrame returns false from then on.
   */
  public synchronized void close()
  {
    AudioDevice out = audio;
    if (out != null)
    {
      closed = true;
      audio = null;
      out.close();
      try
      {
        bitstream.close();
      }
      catch (BitstreamException e)
      {
      }
    }
  }
}
