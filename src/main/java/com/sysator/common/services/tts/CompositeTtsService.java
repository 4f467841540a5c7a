/*
 * Holds a system speech backend and an optional secondary one, and routes every SpeechCallback
 * call to whichever backend selectVoice last chose. initialize starts all backends and fires the
 * caller's callback once the number of answers equals the number of backends. listVoices joins the
 * voices each backend offers. Until selectVoice picks a backend, the callbacks do nothing and
 * their boolean queries return false. selectVoice also passes the voice locale to the sound
 * manager.
 */
package com.sysator.common.services.tts;

import android.content.Context;

import com.sysator.common.base.Callback;
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni;
import com.sysator.util.EmptyHolder;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Delegates speech to whichever backend was selected for the current voice.
 */
public final class CompositeTtsService implements TtsEngine {
    private final TtsBackend systemTts;
    private final TtsBackend secondaryTts;
    private final SpeechService soundManager;
    /**
     * Non-null backends, system first; there are one or two, because the system backend is checked
     * non-null.
     */
    final List<TtsBackend> services;
    /**
     * Null until the first voice whose flags match a backend is selected; every forwarding
     * callback reads it.
     */
    TtsBackend currentService;

    /**
     * One forwarding object, built in the constructor and returned by getCallbacks, so holders
     * keep working after currentService changes.
     */
    private final SpeechService.SpeechCallback speechCallbacks;

    @Override
    public final SpeechService.SpeechCallback getCallbacks() {
        return speechCallbacks;
    }

    @Override
    public final void initialize(final Context appContext, final Callback<Unit> ttsCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ttsCallback, "ttsCallback");
        // The counter and lock are shared by all backend callbacks, and the lock serializes the
        // increments. With two backends, the first answer sets 1 and the second sets 2, which
        // equals services.size() and fires ttsCallback.
        var counter = new Ref.IntRef();
        counter.element = 0;
        final EmptyHolder lock = new EmptyHolder();
        for (final TtsBackend service : services) {
            service.initialize(appContext, new Callback() {
                @Override
                public final void onCallback(Object result) {
                    synchronized (lock) {
                        counter.element++;
                        // Report once every backend has finished initializing
                        if (counter.element == services.size()) {
                            ttsCallback.onCallback(Unit.INSTANCE);
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
            });
        }
    }

    @Override
    public final boolean selectVoice(final VoiceSettingsData voice) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voice, "voice");

        TtsBackend tts = null;
        // The system flag wins when a voice has both flags; a voice with neither flag returns
        // false and leaves currentService unchanged.
        if (voice.isSystemTts) {
            tts = systemTts;
        } else if (voice.isNuance) {
            tts = secondaryTts;
        }
        TtsBackend tts2 = tts;
        if (tts2 == null) {
            return false;
        }
        // The backend becomes current before it accepts the voice, so it stays current even when
        // selectVoice2 fails.
        currentService = tts2;
        if (!tts2.selectVoice2(voice)) {
            return false;
        }
        return soundManager.setLocale(voice.locale);
    }

    @Override
    public final List<VoiceSettingsData> listVoices(final List<Voice> services) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(services, "voices");
        // Every backend gets the same voice list, and the results are appended in backend order,
        // system first, with no duplicate removal.
        final Iterable<TtsBackend> iterable =  this.services;
        var iterator = iterable.iterator();
        Collection collection = new ArrayList<>();
        while (iterator.hasNext()) {
            kotlin.collections.CollectionsKt.addAll(collection, (Iterable) iterator.next().listVoices(services));
        }
        return (List<VoiceSettingsData>) collection;
    }

    public CompositeTtsService(TtsBackend tts, TtsBackend tts2, SpeechService sp){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tts, "systemTtsService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sp, "soundManager");
        systemTts = tts;
        secondaryTts = tts2;
        soundManager = sp;
        // listOfNotNull drops a null secondary backend, so a setup with only the system backend
        // works.
        this.services = kotlin.collections.CollectionsKt.listOfNotNull(new TtsBackend[]{tts, tts2});
        this.speechCallbacks = new SpeechService.SpeechCallback(){
            @Override
            public final boolean isAvailable() {
                final var ref = currentService;
                if (ref != null) {
                    return ref.isAvailable();
                }
                return false;
            }

            @Override
            public final void setVolume(float volume) {
                final var ref = currentService;
                if (ref != null) {
                    ref.setVolume(volume);
                }
            }

            @Override
            public final boolean speak(final String prompt, final SoundManagerJni.SpeechSynthesizerJniCallback.TextType textType) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textType, "textType");
                final var ref = currentService;
                if (ref != null) {
                    return ref.speak(prompt, textType);
                }
                return false;
            }

            @Override
            public final void stop() {
                final var ref = currentService;
                if (ref != null) {
                    ref.stop();
                    return;
                }
            }

            @Override
            public final void pause() {
                final var ref = currentService;
                if (ref != null) {
                    ref.pause();
                    return;
                }
            }

            @Override
            public final void resume() {
                final var ref = currentService;
                if (ref != null) {
                    ref.resume();
                    return;
                }
            }

            @Override
            public final boolean isPlaying() {
                final var ref = currentService;
                if (ref != null) {
                    return ref.isPlaying();
                }
                return false;
            }
        };
    }

}
