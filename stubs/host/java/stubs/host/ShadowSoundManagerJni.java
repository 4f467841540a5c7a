package stubs.host;

import com.sysator.json.ConfigParser;
import com.sysator.json.JsonObject;
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native sound manager behind SoundManagerJni (host runs under Robolectric only):
 * no voice data. Custom prompts are handed straight to the Java speech synthesizer given to
 * construct; roadbook entries and route states are put in words from their maneuver code. Once the
 * instructions resource opens, the language set by setLocale is listed for the platform voice, and
 * each new route instruction of the observer messages (and the arrival) becomes a prompt built from
 * its fields, while instructions are on and the volume is not 0 (sound off).
 */
@Implements(SoundManagerJni.class)
public class ShadowSoundManagerJni {
    private static SoundManagerJni.SpeechSynthesizerJniCallback synthesizer;
    private static SoundManagerJni.SpeakListenerJniCallback speakListener;
    private static boolean instructions;
    private static String locale;
    private static float volume = 1f;
    /**
     * The instruction last announced ("" for an arrival), so each is spoken once; the engine forgets
     * it when a navigation starts (every route's instructions have the same ids).
     */
    static String announced;

    @Implementation
    protected static boolean construct(SoundManagerJni.SpeechSynthesizerJniCallback synth, SoundManagerJni.SpeakListenerJniCallback listener) {
        // each program's sound engine starts fresh: Robolectric calls the @Resetter only of shadows
        // a ShadowProvider lists
        reset();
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

    /** A plain path, or "apk://file:offset:size" for a span of the app's package file. */
    @Implementation
    protected static boolean openInstructionsResource(String path) {
        if (path != null && path.startsWith("apk://")) {
            String[] parts = path.substring("apk://".length()).split(":");
            File file = new File(parts[0]);
            instructions = parts.length == 3 && file.isFile()
                    && Long.parseLong(parts[1]) + Long.parseLong(parts[2]) <= file.length();
        } else {
            instructions = path != null && new File(path).exists();
        }
        return instructions;
    }

    @Implementation
    protected static void setLocale(String locale) {
        ShadowSoundManagerJni.locale = locale;
    }

    @Implementation
    protected static void setVolume(float volume) {
        ShadowSoundManagerJni.volume = volume;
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

    /** The language of the locale set (e.g. "pt_PT" as "pt-PT"), once the instructions are open. */
    @Implementation
    protected static SoundManagerJni.Voice[] getAvailableVoices() {
        if (!instructions || locale == null || locale.isEmpty()) {
            return new SoundManagerJni.Voice[0];
        }
        String[] parts = locale.split("_");
        Locale l = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        String tag = parts.length > 1 ? parts[0] + "-" + parts[1] : parts[0];
        return new SoundManagerJni.Voice[]{new SoundManagerJni.Voice(l.getDisplayLanguage(Locale.ENGLISH), tag)};
    }

    /**
     * Takes the app's arguments (metric, -, instructions on, ..., message "id,D,{...}"): a route
     * message whose current instruction differs from the one last announced is spoken, e.g.
     * "GoAhead, 370 m, Main Street"; one with no instruction left is the arrival ("Destination").
     */
    @Implementation
    @SuppressWarnings("unchecked")
    protected static boolean navigationObserver(boolean metric, boolean unused, boolean instructionsOn, boolean cameras, boolean speedLimit,
                                                boolean streetNames, boolean traffic, String message, int one, int two,
                                                int three, int four) {
        int payload = message.indexOf(",D,");
        if (!instructions || !instructionsOn || volume == 0f || synthesizer == null || payload < 0) {
            return true;
        }
        List<Object> args = EngineText.parseArgs(message.substring(payload + 3));
        Map<String, Object> state = args.isEmpty() || !(args.get(0) instanceof Map) ? null : (Map<String, Object>) args.get(0);
        if (state == null || state.get("route_instruction") == null) {
            return true;
        }
        List<Object> next = (List<Object>) state.get("instructions");
        Map<String, Object> current = next == null || next.isEmpty() ? null : (Map<String, Object>) next.get(0);
        String id = current == null ? "" : String.valueOf(current.get("instruction_id"));
        if (id.equals(announced)) {
            return true;
        }
        announced = id;
        String prompt = String.valueOf(state.get("route_instruction"));
        if (current != null) {
            double metres = EngineText.num(state.get("distance_to_instruction"), 0);
            prompt += metric ? ", " + Math.round(metres) + " m" : ", " + Math.round(metres / 0.3048) + " ft";
            String street = String.valueOf(current.get("instruction_next_street"));
            prompt += streetNames && !street.isEmpty() ? ", " + street : "";
        }
        return enqueueCustomPrompt(prompt, 0, null);
    }

    @Implementation
    protected static String translateRoadBookEntry(String entry) {
        // a roadbook data line ("0,D,{route_instruction:...}"): its maneuver code in words, then the
        // street it leads onto when there is one
        JsonObject fields = new ConfigParser(entry).asDict();
        return words(fields.getString("route_instruction"), fields.getString("destination_street_name"));
    }

    /** A route state data line ("1,D,{...,route_instruction:...}"): its maneuver code in words; another line has none. */
    @Implementation
    @SuppressWarnings("unchecked")
    protected static String translateSimplifiedNotification(String notification) {
        int payload = notification.indexOf(",D,");
        List<Object> args = payload < 0 ? Collections.emptyList() : EngineText.parseArgs(notification.substring(payload + 3));
        Object instruction = args.isEmpty() || !(args.get(0) instanceof Map) ? null : ((Map<String, Object>) args.get(0)).get("route_instruction");
        return instruction == null ? "" : words(String.valueOf(instruction), null);
    }

    private static String words(String instruction, String street) {
        String words = instruction.replaceAll("(?<=[a-z])(?=[A-Z])", " ").toLowerCase(Locale.US);
        words = Character.toUpperCase(words.charAt(0)) + words.substring(1);
        return street == null || street.isEmpty() ? words : words + " onto " + street;
    }

    @Implementation
    protected static boolean voiceOpenHasSupportForFeet() {
        return false;
    }

    @Resetter
    public static void reset() {
        synthesizer = null;
        speakListener = null;
        instructions = false;
        locale = null;
        volume = 1f;
        announced = null;
    }
}
