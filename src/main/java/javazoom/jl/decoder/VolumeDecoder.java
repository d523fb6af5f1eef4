package javazoom.jl.decoder;

/**
 * A decoder whose output level can be lowered step by step, for fading out a track.
 */
public class VolumeDecoder extends Decoder
{
  // factor applied to every decoded sample; each decreaseVolume call multiplies it
  private volatile float volume = 1.0f;

  /**
   * Multiplies the output level by f; the calls add up, so two calls with 0.5 give a quarter.
   */
  public void decreaseVolume(float f)
  {
    volume *= f;
  }

  public Obuffer decodeFrame(Header header, Bitstream stream) throws DecoderException
  {
    Obuffer output = super.decodeFrame(header, stream);
    float v = volume;
    if (v != 1.0f && output instanceof SampleBuffer)
    {
      SampleBuffer samples = (SampleBuffer) output;
      short[] buffer = samples.getBuffer();
      for (int i = 0; i < samples.getBufferLength(); i++)
        buffer[i] = (short) (buffer[i] * v);
    }
    return output;
  }
}
