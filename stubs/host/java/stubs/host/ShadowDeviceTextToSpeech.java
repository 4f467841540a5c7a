package stubs.host;

import android.speech.tts.TextToSpeech;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Stand-in for the device's text-to-speech engine behind TextToSpeech (host runs under Robolectric
 * only), on top of Robolectric's shadow, which binds no engine and so answers no features: a
 * language the engine has (ShadowTextToSpeech.addLanguageAvailability) is synthesized on the
 * device; any other has no features, as with no engine bound.
 */
@Implements(TextToSpeech.class)
public class ShadowDeviceTextToSpeech extends ShadowTextToSpeech {

    @Implementation
    protected Set<String> getFeatures(Locale locale) {
        return isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE
                ? Collections.singleton(TextToSpeech.Engine.KEY_FEATURE_EMBEDDED_SYNTHESIS) : null;
    }

    @Resetter
    public static void reset() {
        ShadowTextToSpeech.reset();
    }
}
