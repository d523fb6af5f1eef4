/*
 * Stand-in for a sound card. This machine has none, so Java Sound lists no mixer and no line
 * opens. This clip takes its frames on open and plays them silently at the pace of their format:
 * once it is started its frame position moves on until the end (or round and round while it
 * loops), and it stops there by itself. Its loop points are the whole clip.
 */
package meadow.stubs.sound;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;

public class SilentClip extends BareDataLine implements Clip {

    private byte[] data;
    private boolean autoClosing;
    // while running: the frame it started at, the System.nanoTime() then and the loops it plays
    // after the first pass (LOOP_CONTINUOUSLY for no end); while stopped, the frame it stands at
    private long startFrame;
    private long startedAt;
    private int loops;

    SilentClip(SilentMixer mixer, DataLine.Info info) {
        super(mixer, info);
    }

    /**
     * The JDK's AudioClip takes a clip only when it is of the JDK's own package-private type
     * com.sun.media.sound.AutoClosingClip, else it falls back to an output line. So the mixer
     * hands this clip out behind a proxy of that type, which passes every call on to the clip.
     */
    Clip asAutoClosingClip() {
        Class<?> type;
        try {
            type = Class.forName("com.sun.media.sound.AutoClosingClip");
        } catch (ClassNotFoundException e) {
            return this;
        }
        return (Clip) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            if (method.getName().equals("isAutoClosing")) {
                return isAutoClosing();
            }
            if (method.getName().equals("setAutoClosing")) {
                setAutoClosing((Boolean) args[0]);
                return null;
            }
            try {
                return method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    public synchronized boolean isAutoClosing() {
        return autoClosing;
    }

    public synchronized void setAutoClosing(boolean autoClosing) {
        this.autoClosing = autoClosing;
    }

    public void open(AudioFormat format, byte[] data, int offset, int bufferSize) {
        synchronized (this) {
            if (open) {
                return;
            }
            if (bufferSize % format.getFrameSize() != 0) {
                throw new IllegalArgumentException("not a whole number of frames: " + bufferSize);
            }
            this.format = format;
            this.data = Arrays.copyOfRange(data, offset, offset + bufferSize);
            startFrame = 0;
            running = false;
            open = true;
        }
        mixer.opened(this);
    }

    public void open(AudioInputStream stream) throws IOException {
        byte[] frames = stream.readAllBytes();
        open(stream.getFormat(), frames, 0, frames.length);
    }

    public void open() {
        throw new IllegalArgumentException("a clip opens with its frames");
    }

    public void close() {
        synchronized (this) {
            open = false;
            running = false;
        }
        mixer.closed(this);
    }

    public void start() {
        play(0);
    }

    public void loop(int count) {
        play(count);
    }

    private synchronized void play(int count) {
        if (open && !isRunning()) {
            startedAt = System.nanoTime();
            loops = count;
            running = true;
        }
    }

    public synchronized void stop() {
        startFrame = position();
        running = false;
    }

    public void drain() {
        while (isRunning()) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * A clip has no buffer ahead of the device: all of its frames stay.
     */
    public void flush() {
    }

    public synchronized boolean isRunning() {
        position();
        return running;
    }

    public boolean isActive() {
        return isRunning();
    }

    /**
     * Where the clip stands now; a clip that has played its last pass stops at its end.
     */
    private synchronized long position() {
        if (!running) {
            return startFrame;
        }
        long frames = getFrameLength();
        long played = startFrame + (long) ((System.nanoTime() - startedAt) * frameRate(format) / 1e9);
        if (loops != LOOP_CONTINUOUSLY && played >= frames * (loops + 1L)) {
            startFrame = frames;
            running = false;
            return frames;
        }
        return frames == 0 ? 0 : played % frames;
    }

    public synchronized void setFramePosition(int frames) {
        startFrame = Math.max(0, Math.min(frames, getFrameLength()));
        startedAt = System.nanoTime();
    }

    public void setMicrosecondPosition(long microseconds) {
        setFramePosition((int) (microseconds * frameRate(format) / 1e6));
    }

    public void setLoopPoints(int start, int end) {
        if (start != 0 || (end != -1 && end != getFrameLength() - 1)) {
            throw new IllegalArgumentException("only the whole clip loops");
        }
    }

    public int getFramePosition() {
        return (int) position();
    }

    public long getLongFramePosition() {
        return position();
    }

    public synchronized long getMicrosecondPosition() {
        return open ? (long) (position() * 1e6 / frameRate(format)) : 0;
    }

    public synchronized int getFrameLength() {
        return open ? data.length / format.getFrameSize() : AudioSystem.NOT_SPECIFIED;
    }

    public synchronized long getMicrosecondLength() {
        return open ? (long) (getFrameLength() * 1e6 / frameRate(format)) : AudioSystem.NOT_SPECIFIED;
    }

    public synchronized int getBufferSize() {
        return open ? data.length : 0;
    }

    public int available() {
        return 0;
    }
}
