/*
 * Stand-in for a sound card: what the silent output lines and clips share, the mixer that gave
 * them out, their line info and the format and open and running state their playing sets.
 */
package meadow.stubs.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;

abstract class BareDataLine extends BareLine {

    final SilentMixer mixer;
    private final DataLine.Info info;
    AudioFormat format;
    boolean open;
    boolean running;

    BareDataLine(SilentMixer mixer, DataLine.Info info) {
        this.mixer = mixer;
        this.info = info;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized AudioFormat getFormat() {
        return format;
    }

    public float getLevel() {
        return AudioSystem.NOT_SPECIFIED;
    }

    public Line.Info getLineInfo() {
        return info;
    }
}
