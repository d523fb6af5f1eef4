/*
 * Stand-in for a sound card: what the silent mixer, its output lines and its clips share. They
 * have no controls and send no line events.
 */
package meadow.stubs.sound;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;

abstract class BareLine implements Line {

    public Control[] getControls() {
        return new Control[0];
    }

    public boolean isControlSupported(Control.Type control) {
        return false;
    }

    public Control getControl(Control.Type control) {
        throw new IllegalArgumentException("no controls: " + control);
    }

    public void addLineListener(LineListener listener) {
    }

    public void removeLineListener(LineListener listener) {
    }

    /**
     * Frames a second; a format that leaves its frame rate open plays a frame a sample.
     */
    static float frameRate(AudioFormat format) {
        float rate = format.getFrameRate();
        return rate > 0 ? rate : format.getSampleRate();
    }
}
