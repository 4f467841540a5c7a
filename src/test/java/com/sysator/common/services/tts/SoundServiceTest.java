/*
 * Checks SoundService together with CompositeTtsService and a recording TtsBackend. After
 * initialize and selectVoice, speakPrompt reaches the back end's speak, and once the announcement
 * mode becomes MUTE, later prompts are not spoken. A second test drives the call-state listener on
 * TelephonyManager through ringing, off-hook and idle and checks the pause and resume calls on the
 * back end. The sound helper builds the service for both tests and reads the mode field through a
 * supplier, so a test can change it after construction.
 */
package com.sysator.common.services.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.sysator.common.base.Callback;
import com.sysator.common.services.address.LocaleManager;
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni;
import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.IntPreference;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Voice guidance: prompts go through the sound engine to the selected speech back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoundServiceTest {

    /**
     * Read on each call through the supplier in sound(); the muting test changes it mid-test.
     */
    private SpeechService.AnnouncementMode mode = SpeechService.AnnouncementMode.ALL;

    @Test
    public void promptIsSpokenByTheSystemVoiceUnlessMuted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Backend system = new Backend();
        SoundService sound = sound(context);
        CompositeTtsService tts = new CompositeTtsService(system, null, sound);
        // The service is initialised with the composite's callbacks before a voice is selected.
        assertTrue(sound.initialize(context, context.getFilesDir().getPath(), tts.getCallbacks()));
        assertTrue(tts.selectVoice(new VoiceSettingsData("system", "System", null, true, true, false, Locale.US)));

        // The prompt key reaches speak unchanged. Speaking may finish on another thread, so the
        // loop polls up to 100 times at 20 ms.
        sound.speakPrompt(new SpeechService.Prompt("turn_left", Collections.<String, String>emptyMap()));
        for (int i = 0; i < 100 && system.spoken.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Collections.singletonList("turn_left"), system.spoken);

        mode = SpeechService.AnnouncementMode.MUTE;
        sound.speakPrompt(new SpeechService.Prompt("turn_right", Collections.<String, String>emptyMap()));
        sound.getVoiceName("wait for the queue");
        // Only the first prompt may have been spoken; the muted turn_right must never reach speak.
        assertEquals(Collections.singletonList("turn_left"), system.spoken);
    }

    @Test
    public void aPhoneCallPausesTheVoiceUntilHangUp() {
        Context context = RuntimeEnvironment.getApplication();
        Backend system = new Backend();
        SoundService sound = sound(context);
        CompositeTtsService tts = new CompositeTtsService(system, null, sound);
        sound.initialize(context, context.getFilesDir().getPath(), tts.getCallbacks());
        tts.selectVoice(new VoiceSettingsData("system", "System", null, true, true, false, Locale.US));
        // The listener that the service registered on TelephonyManager, invoked directly to
        // simulate calls.
        PhoneStateListener calls = Shadows.shadowOf(context.getSystemService(TelephonyManager.class)).getListener();
        // An idle state is sent first and the record is then cleared, so only the sequence below
        // is checked.
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        system.interruptions.clear();

        calls.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "");
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");

        // Ringing and off-hook each pause the voice, and idle resumes it once.
        assertEquals(Arrays.asList("pause", "pause", "resume"), system.interruptions);
    }

    private SoundService sound(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("voice", Context.MODE_PRIVATE);
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // The system hands call-state listeners an empty number when it shows none; Robolectric
        // keeps a number only for a ringing call.
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "");
        // The mode supplier reads the field on each call, so later changes to mode take effect.
        return new SoundService(telephony, () -> false, new LocaleManager(context),
                () -> mode,
                new IntPreference(Observable.<String>never(), prefs, "volume", 80),
                Flowable.just(false),
                on(prefs, "instructions"), on(prefs, "cameras"), on(prefs, "speed_limit"), on(prefs, "traffic"), on(prefs, "streets"),
                false, context, Collections.<SpeechService.PromptType, Integer>emptyMap());
    }

    /**
     * Every such flag defaults to true and receives no change keys.
     */
    private static BooleanPreference on(SharedPreferences prefs, String key) {
        return new BooleanPreference(Observable.<String>never(), prefs, key, true);
    }

    /** The device's own text-to-speech, as the sound engine reaches it. */
    private static final class Backend implements TtsBackend {
        /**
         * Copy-on-write because speech may be recorded on a thread other than the test's.
         */
        final List<String> spoken = new CopyOnWriteArrayList<>();
        final List<String> interruptions = new CopyOnWriteArrayList<>();

        @Override public void initialize(Context appContext, Callback<Unit> ttsCallback) { ttsCallback.onCallback(Unit.INSTANCE); }
        @Override public boolean selectVoice2(VoiceSettingsData voiceSetting) { return true; }
        @Override public List<VoiceSettingsData> listVoices(List<Voice> systemVoices) { return Collections.emptyList(); }
        @Override public boolean isAvailable() { return true; }
        /**
         * List.add returns true, so each speak call reports success.
         */
        @Override public boolean speak(String prompt, SoundManagerJni.SpeechSynthesizerJniCallback.TextType textType) { return spoken.add(prompt); }
        @Override public void stop() { }
        /**
         * Pause and resume are recorded as words in call order for the call-state assertion.
         */
        @Override public void pause() { interruptions.add("pause"); }
        @Override public void resume() { interruptions.add("resume"); }
        @Override public boolean isPlaying() { return false; }
        @Override public void setVolume(float volume) { }
    }
}
