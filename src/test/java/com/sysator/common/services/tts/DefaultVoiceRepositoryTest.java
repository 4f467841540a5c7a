/*
 * Checks which voice DefaultVoiceRepository picks, with the default locale set to pt_PT and a
 * local TtsBackend that offers an en-US and a pt-BR voice and records each voice it is asked to
 * select. With no stored name the repository selects the pt-BR voice and stores its id. Writing
 * another id to the preference then makes it select that voice. A SharedPreferences listener
 * republishes each changed key through a PublishSubject, which is how StringPreference learns of
 * the change, and await idles the main looper between checks so main-thread work runs.
 */
package com.sysator.common.services.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sysator.common.base.Callback;
import com.sysator.common.services.address.LocaleManager;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni;
import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.IntPreference;
import com.sysator.preferences.StringPreference;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The voice in use: the stored choice, else one in the device's language, opened on its back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultVoiceRepositoryTest {

    /**
     * Captured at construction and restored after each test, since Locale.setDefault changes the
     * whole JVM.
     */
    private final Locale saved = Locale.getDefault();
    private final PublishSubject<String> changes = PublishSubject.create();
    /**
     * Kept in a field because SharedPreferences does not hold a strong reference to registered
     * listeners; a lambda held nowhere else could be collected and stop forwarding keys.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener changed = (prefs, key) -> changes.onNext(key);

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void picksAVoiceInTheDeviceLanguageUntilTheUserChoosesOne() throws Exception {
        // No installed voice is pt_PT, so the expected pick, pt-BR, matches on language alone;
        // en-US matches neither language nor country.
        Locale.setDefault(new Locale("pt", "PT"));
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("voice", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(changed);
        // An empty default means the user has made no choice.
        StringPreference voiceName = new StringPreference(changes, prefs, "voice_name", "");
        VoiceSettingsData english = new VoiceSettingsData("tts-en-US", "English", null, true, true, false, Locale.US);
        VoiceSettingsData brazilian = new VoiceSettingsData("tts-pt-BR", "Português", null, true, true, false, new Locale("pt", "BR"));
        Backend system = new Backend(Arrays.asList(english, brazilian));
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        // The system hands call-state listeners an empty number when it shows none; Robolectric
        // keeps a number only for a ringing call.
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "");
        // Announcement mode is ALL, volume 80, and the five BooleanPreferences default to true.
        SoundService sound = new SoundService(telephony, () -> false, new LocaleManager(context), () -> SpeechService.AnnouncementMode.ALL,
                new IntPreference(Observable.<String>never(), prefs, "volume", 80), Flowable.just(false),
                on(prefs, "a"), on(prefs, "b"), on(prefs, "c"), on(prefs, "d"), on(prefs, "e"), false, context,
                Collections.<SpeechService.PromptType, Integer>emptyMap());
        // The second back end is null, so only the local back end can be selected.
        DefaultVoiceRepository voices = new DefaultVoiceRepository(context, sound, new CompositeTtsService(system, null, sound),
                instructions(context), "", voiceName);

        assertTrue(voices.setUp(context));
        // no licensed voice files
        voices.onVoicesChanged(Collections.<VoiceSettingsData>emptyList());
        // Voice selection may happen asynchronously, hence the wait.
        await(() -> !system.selected.isEmpty());
        assertEquals("tts-pt-BR", system.selected.get(0));
        // The picked voice's id is written back to the stored choice.
        assertEquals("tts-pt-BR", voiceName.get());

        // The write reaches the repository through the listener, the subject and the
        // StringPreference, and it causes a second selection.
        voiceName.set("tts-en-US");
        await(() -> system.selected.size() == 2);
        assertEquals("tts-en-US", system.selected.get(1));
        // Both voices come from listVoices, with no licensed voice added.
        assertEquals(2, voices.getVoices().size());
    }

    /**
     * Up to 250 rounds of idling the main looper and sleeping 20 ms (about 5 seconds), then
     * asserts the condition, so a timeout fails here.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static BooleanPreference on(SharedPreferences prefs, String key) {
        // Every such flag defaults to true and receives no change keys.
        return new BooleanPreference(Observable.<String>never(), prefs, key, true);
    }

    /** The bundled assets, as far as the voice needs them: the instruction texts. */
    private static AssetSource instructions(Context context) {
        // getInstructionsUri returns this path under the files directory, and any other call
        // returns null.
        String path = context.getFilesDir().getPath() + "/instructions.epa";
        return (AssetSource) Proxy.newProxyInstance(AssetSource.class.getClassLoader(), new Class<?>[]{AssetSource.class},
                (proxy, method, args) -> method.getName().equals("getInstructionsUri") ? path : null);
    }

    /** The device's text-to-speech with its installed voices. */
    private static final class Backend implements TtsBackend {
        /**
         * Returned by listVoices whatever system voices are passed in.
         */
        final List<VoiceSettingsData> installed;
        /**
         * Voice ids in selection order; copy-on-write because the test thread reads it while
         * another thread may add to it.
         */
        final List<String> selected = new CopyOnWriteArrayList<>();

        Backend(List<VoiceSettingsData> installed) {
            this.installed = installed;
        }

        /**
         * Calls back at once, so initialisation completes synchronously.
         */
        @Override public void initialize(Context appContext, Callback<Unit> ttsCallback) { ttsCallback.onCallback(Unit.INSTANCE); }
        /**
         * List.add returns true, so each selection reports success.
         */
        @Override public boolean selectVoice2(VoiceSettingsData voiceSetting) { return selected.add(voiceSetting.voiceId); }
        @Override public List<VoiceSettingsData> listVoices(List<Voice> systemVoices) { return installed; }
        @Override public boolean isAvailable() { return true; }
        @Override public boolean speak(String prompt, SoundManagerJni.SpeechSynthesizerJniCallback.TextType textType) { return true; }
        @Override public void stop() { }
        @Override public void pause() { }
        @Override public void resume() { }
        @Override public boolean isPlaying() { return false; }
        @Override public void setVolume(float volume) { }
    }
}
