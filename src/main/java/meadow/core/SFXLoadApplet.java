package meadow.core;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;

/**
 * Loads the step sounds (sound/steps/step<n>.wav) and the other sound effects
 * (sound/sfx/sound<n>.wav) from the working directory as audio clips.
 */
public class SFXLoadApplet {

    static String separator = System.getProperty("file.separator");

    public AudioClip getStep(int n) {
        return load("sound" + separator + "steps" + separator + "step" + n + ".wav");
    }

    public AudioClip getSound(int n) {
        return load("sound" + separator + "sfx" + separator + "sound" + n + ".wav");
    }

    /**
     * Returns null when the file does not exist or cannot be turned into a URL.
     */
    private AudioClip load(String filename) {
        File file = new File(filename);
        if (!file.isFile()) {
            return null;
        }
        try {
            return Applet.newAudioClip(file.toURI().toURL());
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
