/*
 * Static native bridge to speech and prompt playback, plus the types that pass across that
 * boundary. Java supplies the synthesizer and speak-listener callbacks through construct; the
 * remaining static natives configure voices and locale, queue prompts, report navigation state and
 * translate text. Voice carries language and locale strings back from getAvailableVoices.
 */
package com.sysator.libmi9.commoncode.soundplayer;

public class SoundManagerJni {

    /**
     * Its constructor takes language first and locale second, although it assigns them in the
     * opposite order.
     */
    public static class Voice {
        public final String language;
        public final String locale;

        public Voice(String language, String locale) {
            this.locale = locale;
            this.language = language;
        }
    }

    /**
     * Implemented on the Java side to hear when speech is about to start for a given text and when
     * it has finished.
     */
    public interface SpeakListenerJniCallback {
        void onDidSpeak();

        void onWillSpeak(String text);
    }

    /**
     * Java-side synthesizer that the native layer drives: it speaks plain text or SSML, selects
     * voices by locale, sets volume, stops and handles interruptions.
     */
    public interface SpeechSynthesizerJniCallback {

        /**
         * Declared here but not referenced by any method of this interface.
         */
        public enum TextType {
            TEXT,
            SSML
        }

        void beginInterruption();

        void endInterruption();

        boolean isPlaying();

        boolean selectVoiceForLocale(String locale);

        void setVolume(float volume);

        boolean speak(String text);

        boolean speakSsml(String ssml);

        void stop();

        boolean supportsSsml();
    }

    public static native void beginInterruption();

    public static native boolean changePromptConfig(Object[][] promptConfig, Object[][] promptSettings);

    /**
     * Passes both Java callback objects to native code in a single call.
     */
    public static native boolean construct(SpeechSynthesizerJniCallback speechSynthesizerJniCallback, SpeakListenerJniCallback speakListenerJniCallback);

    public static native void endInterruption();

    public static native boolean enqueueCustomPrompt(String prompt, int priority, String[][] parameters);

    public static native Voice[] getAvailableVoices();

    /**
     * Sends one snapshot of navigation state: seven flags, the current instruction text and four
     * integer readings.
     */
    public static native boolean navigationObserver(boolean navigating, boolean simulating, boolean paused, boolean muted, boolean arrived, boolean offRoute, boolean inTunnel, String instruction, int distance, int duration, int speed, int speedLimit);

    public static native boolean openInstructionsResource(String path);

    public static native boolean openSystemVoiceWithLocale(String locale);

    public static native boolean openVoice(String path);

    public static native void setLocale(String locale);

    public static native void setVolume(float volume);

    public static native String translateRoadBookEntry(String entry);

    public static native String translateSimplifiedNotification(String notification);

    public static native boolean voiceOpenHasSupportForFeet();

    public static native void closeVoice();

    public static native void closeSystemVoice();
}
