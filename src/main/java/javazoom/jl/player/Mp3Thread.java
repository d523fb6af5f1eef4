/*
 * Plays numbered MP3 background tracks on a thread of its own, with one registered player kept in
 * the static mp3 field. setTrack either starts the first player or raises the change flag on the
 * running one. run decodes frame by frame until it sees that flag or the stream ends, then closes
 * its audio device and starts a fresh Mp3Thread, whose no-argument constructor opens the file for
 * whatever currentTrack holds at that moment. setTrackFadeOut lowers the volume through eq before
 * switching.
 */
package javazoom.jl.player;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.JavaLayerException;

/**
 * This class extends Player with a loop calling decodeFrame() inside 
 * a thread.
 */
public class Mp3Thread extends Player implements Runnable     
{
  Thread t;
	boolean change = false;
	/**
	 * Track number shared by all instances; it is -1 until the first setTrack and is read by
	 * filename() whenever a new player opens its stream.
	 */
	static int currentTrack = -1;
	static String filename = "sound" + System.getProperty("file.separator") + "muzac" + System.getProperty("file.separator") + "muzac";
	static Mp3Thread mp3;
	/**
	* Creates a new <code>Player</code> instance.
	*/
  public Mp3Thread() throws JavaLayerException 
  {
		super (getInputStream(), getAudioDevice());
		mp3 = this;
		t = new Thread(this);
		t.start();
  }

  public Mp3Thread(InputStream stream) throws JavaLayerException 
  {
    this(stream, null);
  }

  public Mp3Thread(InputStream stream, AudioDevice device)
	    throws JavaLayerException 
  {
    super(stream, device);
    
    t = new Thread(this);
    t.start();
  }

  public void play() throws JavaLayerException 
  {
    play(Integer.MAX_VALUE);
  }

  public boolean play(int frames) throws JavaLayerException 
  {
    boolean ret = true;
    while (frames-- > 0 && ret)
      ret = decodeFrame();
    
    if (!ret) {
      // last frame, ensure all data flushed to the audio device.
      AudioDevice out = audio;
      if (out!=null) 
			{
        out.flush();
        synchronized (this) 
        {
          complete = (!closed);
          close();
        }
      }
    }
    
    return ret;
  }

  public static void setTrack(int number)
  {
		// Asking for the track already set does nothing, so repeated calls do not restart
		// playback.
		if (Mp3Thread.currentTrack == number) return;
		Mp3Thread.currentTrack = number;
		if (mp3 == null)
		{
			try 
			{
				mp3 = new Mp3Thread();
			}				
			catch (Exception e)
			{
				System.out.println("Mp3Thread:Song cannot be initialized");
			}
		}
		else
		{
 			// The running thread checks this flag before its next frame, closes its device and
 			// starts a player for the new currentTrack.
 			mp3.change = true;
		}
  }

	public static void setTrackFadeOut(int number)
	{
		if (currentTrack == number) return;
		// Fader lowers the volume over about two seconds and only then calls setTrack.
		Fader f = new Fader(number);
		f.start();
	}
  
  public void run()
  {
		// Opens a device and the current track's file itself when none was set up before the loop
		// starts.
		if (audio == null)
			audio = getAudioDevice();
		if (bitstream == null)
			bitstream = new Bitstream(getInputStream());
		
		boolean ret = true;
		while (ret)
		{
			if (change)
			{
				AudioDevice out = audio;
				if (out!=null)
				{
					out.flush();
					synchronized (this) 
					{
						complete = (!closed);
						close();
					}
				}
				try 
				{
					mp3 = new Mp3Thread();
				}				
				catch (Exception e)
				{
					// No player runs now, so the next setTrack starts a new one.
					mp3 = null;
					System.out.println("Mp3Thread:Song cannot be initialized");
				}
				change = false;
				ret = false;
			}
			else
			{
		    try 
		    {
					ret = decodeFrame();
		    } 
				catch (JavaLayerException e) 
				{
					System.out.println("Mp3Thread::JavaLayerException");
					t.interrupt();
					ret = false;
				}
			}
		}
	   
			AudioDevice out = audio;
			if (out!=null)
			{
        out.flush();
        synchronized (this) 
        {
          complete = (!closed);
          close();
        }
      }
		try
		{
			// Only the registered player starts a successor, so when decodeFrame returns false at
			// the end of the file the same track restarts. A player already replaced through a
			// track change starts nothing here.
			if (mp3 == this)
				mp3 = new Mp3Thread();
		}
		catch (Exception e)
		{
			mp3 = null;
			System.out.println("Mp3Thread:Song cannot be initialized");
		}
		try
		{
			finalize();
		}
		catch (Throwable e)
		{
		}
  }

	private static String filename()
	{
		// For track 3 this gives sound/muzac/muzac3.mp3 where the separator is a forward slash.
		return filename+currentTrack+".mp3";
	}

	protected static InputStream getInputStream()
	{
		try
		{
			FileInputStream fin = new FileInputStream(filename());
			return new BufferedInputStream(fin);
		}
		catch (IOException e)
		{
		System.out.println("Mp3Thread::IOException");
			return null;
		}
	}

	protected static AudioDevice getAudioDevice()
	{
		try
		{
			return FactoryRegistry.systemRegistry().createAudioDevice();
		}
		catch (JavaLayerException e)
		{
		System.out.println("Mp3Thread::JavaLayerException");
			return null;
		}
	}

	static class Fader extends Thread
	{
		private int number;

		public Fader(int number)
		{
			this.number = number;
		}
		
		public void run()
		{
			// Twenty calls 100 ms apart, about two seconds, each passing 0.915 to eq.
			for (int i=0; i<20; i++)
			{
				try
				{
					Mp3Thread.eq(0.915f);
					Thread.sleep(100);
				}
				catch(Exception e)
				{
				}
			}
			Mp3Thread.setTrack(number);
		}
	}

	public static void eq(float volume)
	{
		mp3.decoder.decreaseVolume(volume);
	}
}
