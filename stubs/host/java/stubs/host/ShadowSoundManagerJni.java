package stubs.host;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonObject;
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni;

import java.io.File;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native sound manager behind SoundManagerJni (host runs under Robolectric only):
 * no voice data and no prompt engine. Prompts are handed straight to the Java speech synthesizer
 * given to construct; roadbook entries are put in words from their maneuver code; no voices are
 * installed.
 */
@Implements(SoundManagerJni.class)
public class ShadowSoundManagerJni {
    private static SoundManagerJni.SpeechSynthesizerJniCallback synthesizer;
    private static SoundManagerJni.SpeakListenerJniCallback speakListener;

    @Implementation
    protected static boolean construct(SoundManagerJni.SpeechSynthesizerJniCallback synth, SoundManagerJni.SpeakListenerJniCallback listener) {
        synthesizer = synth;
        speakListener = listener;
        return true;
    }

    @Implementation
    protected static boolean openVoice(String path) {
        return path != null && new File(path).exists();
    }

    @Implementation
    protected static boolean openSystemVoiceWithLocale(String locale) {
        return synthesizer != null && synthesizer.selectVoiceForLocale(locale);
    }

    @Implementation
    protected static void closeVoice() {
    }

    @Implementation
    protected static void closeSystemVoice() {
    }

    @Implementation
    protected static boolean openInstructionsResource(String path) {
        return path != null && new File(path).exists();
    }

    @Implementation
    protected static void setLocale(String locale) {
    }

    @Implementation
    protected static void setVolume(float volume) {
        if (synthesizer != null) {
            synthesizer.setVolume(volume);
        }
    }

    @Implementation
    protected static void beginInterruption() {
        if (synthesizer != null) {
            synthesizer.beginInterruption();
        }
    }

    @Implementation
    protected static void endInterruption() {
        if (synthesizer != null) {
            synthesizer.endInterruption();
        }
    }

    @Implementation
    protected static boolean changePromptConfig(Object[][] promptConfig, Object[][] promptSettings) {
        return true;
    }

    @Implementation
    protected static boolean enqueueCustomPrompt(String prompt, int priority, String[][] parameters) {
        if (synthesizer == null) {
            return false;
        }
        if (speakListener != null) {
            speakListener.onWillSpeak(prompt);
        }
        boolean spoken = synthesizer.speak(prompt);
        if (speakListener != null) {
            speakListener.onDidSpeak();
        }
        return spoken;
    }

    @Implementation
    protected static SoundManagerJni.Voice[] getAvailableVoices() {
        return new SoundManagerJni.Voice[0];
    }

    @Implementation
    protected static boolean navigationObserver(boolean navigating, boolean simulating, boolean paused, boolean muted, boolean arrived,
                                                boolean offRoute, boolean inTunnel, String instruction, int distance, int duration,
                                                int speed, int speedLimit) {
        return true;
    }

    @Implementation
    protected static String translateRoadBookEntry(String entry) {
        // a roadbook data line ("0,D,{route_instruction:...}"): its maneuver code in words, then the
        // street it leads onto when there is one
        JsonObject fields = new ConfigParser(entry).asDict();
        String words = fields.getString("route_instruction").replaceAll("(?<=[a-z])(?=[A-Z])", " ").toLowerCase(Locale.US);
        String street = fields.getString("destination_street_name");
        words = Character.toUpperCase(words.charAt(0)) + words.substring(1);
        return street == null || street.isEmpty() ? words : words + " onto " + street;
    }

    @Implementation
    protected static String translateSimplifiedNotification(String notification) {
        return notification;
    }

    @Implementation
    protected static boolean voiceOpenHasSupportForFeet() {
        return false;
    }

    @Resetter
    public static void reset() {
        synthesizer = null;
        speakListener = null;
    }
}
