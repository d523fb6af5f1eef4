/*
 * Stand-in for a sound card. This machine has none, so Java Sound lists no mixer and no line
 * opens. This mixer hands out output lines (SilentLine, SourceDataLine) and clips (SilentClip)
 * for any PCM format; they take sound at the pace of its format and drop it. It has no input
 * lines and no controls.
 */
package meadow.stubs.sound;

import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;

public class SilentMixer extends BareLine implements Mixer {

    private static final int ANY = AudioSystem.NOT_SPECIFIED;

    private final Mixer.Info mixerInfo = new Mixer.Info("Silent output", "stand-in",
            "Stand-in sound card: plays nothing, at the pace of the sound", "1.0") {
    };

    // signed or unsigned PCM, any rate, size, channels and byte order
    private final AudioFormat[] formats = new AudioFormat[] {
            new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, ANY, ANY, ANY, ANY, ANY, false),
            new AudioFormat(AudioFormat.Encoding.PCM_UNSIGNED, ANY, ANY, ANY, ANY, ANY, false) };
    private final DataLine.Info sourceInfo = new DataLine.Info(SourceDataLine.class, formats, ANY, ANY);
    private final DataLine.Info clipInfo = new DataLine.Info(Clip.class, formats, ANY, ANY);

    private final List<Line> openLines = new ArrayList<Line>();
    private boolean open;

    public Mixer.Info getMixerInfo() {
        return mixerInfo;
    }

    public Line.Info[] getSourceLineInfo() {
        return new Line.Info[] { sourceInfo, clipInfo };
    }

    public Line.Info[] getTargetLineInfo() {
        return new Line.Info[0];
    }

    /**
     * Whenever either line type matches, this gives both the output-line and the clip entries,
     * whereas the JDK's own mixers list only the entries that match the requested type.
     */
    public Line.Info[] getSourceLineInfo(Line.Info info) {
        return isLineSupported(info) ? getSourceLineInfo() : new Line.Info[0];
    }

    public Line.Info[] getTargetLineInfo(Line.Info info) {
        return new Line.Info[0];
    }

    public boolean isLineSupported(Line.Info info) {
        return info.matches(sourceInfo) || info.matches(clipInfo);
    }

    public Line getLine(Line.Info info) {
        if (info.matches(sourceInfo)) {
            return new SilentLine(this, sourceInfo);
        }
        if (info.matches(clipInfo)) {
            return new SilentClip(this, clipInfo).asAutoClosingClip();
        }
        throw new IllegalArgumentException("line not supported: " + info);
    }

    public int getMaxLines(Line.Info info) {
        return isLineSupported(info) ? ANY : 0;
    }

    public synchronized Line[] getSourceLines() {
        return openLines.toArray(new Line[0]);
    }

    public Line[] getTargetLines() {
        return new Line[0];
    }

    synchronized void opened(Line line) {
        open = true;
        openLines.add(line);
    }

    synchronized void closed(Line line) {
        openLines.remove(line);
    }

    public void synchronize(Line[] lines, boolean maintainSync) {
        throw new IllegalArgumentException("synchronization not supported");
    }

    public void unsynchronize(Line[] lines) {
        throw new IllegalArgumentException("synchronization not supported");
    }

    public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) {
        return false;
    }

    public Line.Info getLineInfo() {
        return new Line.Info(Mixer.class);
    }

    public synchronized void open() {
        open = true;
    }

    public synchronized void close() {
        open = false;
    }

    public synchronized boolean isOpen() {
        return open;
    }
}
