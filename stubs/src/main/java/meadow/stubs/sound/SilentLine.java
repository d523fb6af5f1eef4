/*
 * Stand-in for a sound card. This machine has none, so Java Sound lists no mixer and no line
 * opens. This output line takes the bytes written to it at the pace of their format and drops
 * them: write blocks while more than one buffer of sound is still to play, drain until all of it
 * has played. The clock runs from the first write, whether or not the line was started.
 */
package meadow.stubs.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class SilentLine extends BareDataLine implements SourceDataLine {

    private int bufferSize;
    // frames written since opening, and the System.nanoTime() when the last of them has played
    private long framesWritten;
    private long playedAt;

    SilentLine(SilentMixer mixer, DataLine.Info info) {
        super(mixer, info);
    }

    public void open(AudioFormat format, int bufferSize) {
        synchronized (this) {
            if (open) {
                return;
            }
            this.format = format;
            // half a second when the caller leaves the size open
            this.bufferSize = bufferSize > 0 ? bufferSize : (int) (frameRate(format) / 2) * format.getFrameSize();
            framesWritten = 0;
            playedAt = System.nanoTime();
            open = true;
        }
        mixer.opened(this);
    }

    public void open(AudioFormat format) {
        open(format, AudioSystem.NOT_SPECIFIED);
    }

    public void open() {
        open(new AudioFormat(44100, 16, 2, true, false));
    }

    public void close() {
        synchronized (this) {
            open = false;
            running = false;
        }
        mixer.closed(this);
    }

    public int write(byte[] b, int off, int len) {
        long wait;
        synchronized (this) {
            if (!open) {
                return 0;
            }
            if (len % format.getFrameSize() != 0) {
                throw new IllegalArgumentException("not a whole number of frames: " + len);
            }
            long now = System.nanoTime();
            int frames = len / format.getFrameSize();
            playedAt = Math.max(playedAt, now) + nanos(frames);
            framesWritten += frames;
            wait = playedAt - nanos(bufferSize / format.getFrameSize()) - now;
        }
        sleep(wait);
        return len;
    }

    public void drain() {
        long wait;
        synchronized (this) {
            wait = playedAt - System.nanoTime();
        }
        sleep(wait);
    }

    /**
     * Drops what is still to play.
     */
    public synchronized void flush() {
        long now = System.nanoTime();
        framesWritten -= pendingFrames(now);
        playedAt = Math.min(playedAt, now);
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized boolean isActive() {
        return running && pendingFrames(System.nanoTime()) > 0;
    }

    public synchronized int getBufferSize() {
        return bufferSize;
    }

    public synchronized int available() {
        if (!open) {
            return 0;
        }
        long pending = pendingFrames(System.nanoTime()) * format.getFrameSize();
        return (int) Math.max(0, bufferSize - pending);
    }

    public int getFramePosition() {
        return (int) getLongFramePosition();
    }

    public synchronized long getLongFramePosition() {
        return open ? framesWritten - pendingFrames(System.nanoTime()) : 0;
    }

    public long getMicrosecondPosition() {
        synchronized (this) {
            if (!open) {
                return 0;
            }
        }
        return (long) (getLongFramePosition() * 1000000.0 / frameRate(format));
    }

    private long nanos(long frames) {
        return (long) (frames * 1e9 / frameRate(format));
    }

    private long pendingFrames(long now) {
        return Math.max(0, (long) ((playedAt - now) * frameRate(format) / 1e9));
    }

    private static void sleep(long nanos) {
        if (nanos > 0) {
            try {
                Thread.sleep(nanos / 1000000, (int) (nanos % 1000000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
