/*
 * Stand-in for a sound card. This machine has none, so Java Sound lists no mixer and no line
 * opens. This provider, registered in META-INF/services, offers one mixer (SilentMixer) whose
 * output lines and clips take sound at the pace of its format and drop it.
 */
package meadow.stubs.sound;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SilentMixerProvider extends MixerProvider {

    private static final SilentMixer MIXER = new SilentMixer();

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] { MIXER.getMixerInfo() };
    }

    /**
     * null asks for this provider's default mixer, which is its only one.
     */
    public Mixer getMixer(Mixer.Info info) {
        if (info == null || info.equals(MIXER.getMixerInfo())) {
            return MIXER;
        }
        throw new IllegalArgumentException("no such mixer: " + info);
    }
}
