/*
 * Drives the Android TextToSpeech engine as a speech backend. initialize creates the engine and
 * hooks the utterance callbacks, and the engine's init status becomes the readiness flag that the
 * other methods check. listVoices turns candidate Voices into entries for locales the engine can
 * speak offline, and selectVoice2 sets the engine language and remembers the locale. speak queues
 * text with the shared parameter map. When an utterance starts, audio focus is requested and the
 * native audio loop is told it is starting; when it finishes or fails, focus is released, the loop
 * is stopped and speakingState gets false.
 */
package com.sysator.common.services.tts;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.sysator.common.base.Callback;
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni;
import com.sysator.libmi9.commoncode.soundplayer.SpeechSynthesizerJni;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.text.TextHelper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class SystemTtsSynthesizer implements TtsBackend {
    /**
     * The exact es_ES locale that gets comma normalization in speak; other Spanish variants are
     * not equal to it.
     */
    private static final Locale SPANISH;
    final AudioFocusHelper callbacks;
    final Logger2 logger;
    /**
     * Parameters sent with every speak call: the utterance id, which the engine needs in order to
     * report progress for an utterance, and an optional volume.
     */
    private final HashMap<String, String> utteranceParams;
    /**
     * True after an utterance is queued, false after one finishes or fails.
     */
    private final rx.subjects.BehaviorSubject<Boolean> speakingState;
    private TextToSpeech tts;
    /**
     * Init status from the engine; -1 until onInit runs, and only 0 (TextToSpeech.SUCCESS) counts
     * as ready.
     */
    private int ttsStatus;
    /**
     * Locale from the last setLanguage call; speak will not talk while it is null.
     */
    private Locale voiceLocale;

    static {
        SPANISH = new Locale("es", "ES");
    }

    public SystemTtsSynthesizer(AudioFocusHelper callbacks) {
        AppLogger.Builder loggerBuilder = AppLogger.tag(this);
        loggerBuilder.minLevel = 5;
        logger = loggerBuilder.build();
        utteranceParams = new HashMap<>();
        this.tts = null;
        this.ttsStatus = -1;
        this.voiceLocale = null;
        this.speakingState = rx.subjects.BehaviorSubject.create();
        this.callbacks = callbacks;
    }

    @Override
    public void initialize(Context context, Callback<Unit> callback) {
        // Engine creation is asynchronous; onInit later records the status and calls back even
        // when init fails.
        this.tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            public final void onInit(int status) {
                SystemTtsSynthesizer.this.onTtsInitialized(callback, status);
            }
        });
        UtteranceProgressListener utteranceProgressListener;
        int result;
        // UtteranceProgressListener exists from API 15; older systems only get the completion
        // listener, so no start event requests focus there.
        if (Build.VERSION.SDK_INT >= 15) {
            utteranceProgressListener = new UtteranceProgressListener() {
                public final void onStart(String utteranceId) {
                    SystemTtsSynthesizer.this.logger.debug("onUtteranceStart");
                    SystemTtsSynthesizer.this.callbacks.requestFocus();
                    SpeechSynthesizerJni.audioLoopWillStart();
                }

                public final void onDone(String utteranceId) {
                    SystemTtsSynthesizer.this.onUtteranceFinished(true);
                }

                public final void onError(String utteranceId) {
                    SystemTtsSynthesizer.this.onUtteranceFinished(false);
                }

                // Newer engines report errors with a code; both error forms end the utterance as
                // failed.
                public final void onError(String utteranceId, int errorCode) {
                    SystemTtsSynthesizer.this.onUtteranceFinished(false);
                }
            };
            result = this.tts.setOnUtteranceProgressListener(utteranceProgressListener);
        } else {
            result = this.tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                public final void onUtteranceCompleted(String utteranceId) {
                    SystemTtsSynthesizer.this.onUtteranceCompleted(utteranceId);
                }
            });
        }
        // 0 is TextToSpeech.SUCCESS; a failed registration is only logged and initialization
        // continues.
        if (result != 0) {
            this.logger.warn("failed to add utterance progress listener");
        }
    }

    private void onTtsInitialized(Callback<Unit> callback, int status) {
        this.ttsStatus = status;
        this.logger.debug("SpeechSynthesizerService initialized with %d", Integer.valueOf(this.ttsStatus));
        if (this.ttsStatus == 0) {
            // The id is stored only after a successful init, and clear() also drops any volume put
            // into the map before this point.
            this.utteranceParams.clear();
            this.utteranceParams.put("utteranceId", "SpeechSynthesizerServiceUtteranceId");
        }
        // The callback runs for failed inits too; callers then see isReady false in every method.
        callback.onCallback(Unit.INSTANCE);
    }

    private boolean isReady() {
        return this.ttsStatus == 0;
    }

    /**
     * Keeps a Voice only if its locale reports an available status and the engine's feature set
     * for it is empty or contains embeddedTts (offline synthesis); a null feature set rejects it.
     * Each kept locale becomes an entry with id locale.toString(), e.g. "pt_BR", and no file.
     * Returns an empty list before the engine is ready.
     */
    @Override
    public List<VoiceSettingsData> listVoices(List<Voice> list) {
        List<VoiceSettingsData> arrayList = new ArrayList<>();
        if (!isReady()) {
            return arrayList;
        }
        for (Voice voice : list) {
            Locale locale = voice.locale;
            boolean isReady = isReady();
            boolean supported = false;
            if (isReady) {
                int isLanguageAvailable = this.tts.isLanguageAvailable(locale);
                this.logger.debug("Status for locale %s is %d", locale.toString(), Integer.valueOf(isLanguageAvailable));
                if (isSuccessStatus(isLanguageAvailable)) {
                    Set<String> features = this.tts.getFeatures(locale);
                    if (features != null) {
                        this.logger.debug("Features for locale %s are %s", locale.toString(), features.toString());
                        if (features.isEmpty() || features.contains("embeddedTts")) {
                            supported = true;
                        }
                    }
                }
            }
            if (supported) {
                this.logger.verbose("Locale %s is supported by system tts", locale.toString());
                // isTts and isSystemTts are true and isNuance is false, so DefaultVoiceRepository
                // reaches these entries on its TTS-only tier.
                arrayList.add(new VoiceSettingsData(locale.toString(), TextHelper.capitalize(locale.getDisplayName()), null, true, true, false, locale));
            } else {
                this.logger.verbose("Locale %s not supported by system tts", locale.toString());
            }
        }
        return arrayList;
    }

    /**
     * Returns true only when the engine accepts the locale with an available status; an exception
     * from setLanguage counts as failure. voiceLocale is updated even when the status is
     * unavailable.
     */
    @Override
    public boolean selectVoice2(VoiceSettingsData voiceSettingsData) {
        this.logger.debug("selectVoice(%s)", voiceSettingsData);
        if (!isReady()) {
            return false;
        }
        Locale locale = voiceSettingsData.locale;
        int language;
        try {
            language = this.tts.setLanguage(locale);
        } catch (Throwable e) {
            this.logger.info(e, "Error setting locale %s", locale);
            return false;
        }
        this.logger.debug("setLanguage(%s) with status %d", locale.toString(), Integer.valueOf(language));
        this.voiceLocale = locale;
        return isSuccessStatus(language);
    }

    /**
     * Returns false before init or while no locale has been selected.
     */
    @Override
    public boolean speak(String text, SoundManagerJni.SpeechSynthesizerJniCallback.TextType textType) {
        if (!isReady()) {
            this.logger.info("speak called but service is not ready");
            return false;
        } else if (this.voiceLocale == null) {
            this.logger.debug("There is no voice selected.");
        } else {
            // Only for es_ES every comma becomes a space, e.g. "Gire, luego" becomes "Gire
            // luego".
            if (this.voiceLocale.equals(SPANISH)) {
                this.logger.debug("Applying punctuation normalization!");
                text = text.replaceAll(",", " ");
                this.logger.debug("Normalized prompt is %s", text);
            }
            this.logger.debug("Speaking [%s] with voice locale (%s)", text, this.voiceLocale);
            // 1 is TextToSpeech.QUEUE_ADD, so the text is appended after anything already queued;
            // a result of 0 means the request was accepted.
            if (this.tts.speak(text, 1, this.utteranceParams) != 0) {
                this.logger.debug("Failed to enqueue new utterance for %s", text);
                return true;
            }
            this.speakingState.onNext(Boolean.TRUE);
            return true;
        }
        return false;
    }

    @Override
    public void setVolume(float volume) {
        this.logger.debug("SetVolume(%f)", Float.valueOf(volume));
        // Stored as a string in the parameter map and applied from the next speak call; the engine
        // reads volume as 0.0 to 1.0, e.g. 0.5f is stored as "0.5".
        this.utteranceParams.put("volume", Float.toString(volume));
    }

    @Override
    public void stop() {
        this.logger.debug("stop()");
        // Local copy and null check let stop run before initialize has created the engine.
        TextToSpeech tts = this.tts;
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public boolean isPlaying() {
        // Guards against calling an engine that has not finished initialization or that failed it.
        if (!isReady()) {
            return false;
        }
        return this.tts.isSpeaking();
    }

    @Override
    public void pause() {
        this.logger.debug("onInterruptionBegin");
    }

    @Override
    public void resume() {
        this.logger.debug("onInterruptionEnd");
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    private void onUtteranceCompleted(String utteranceId) {
        onUtteranceFinished(true);
    }

    /**
     * Shared ending for every utterance, whether it succeeded or not.
     */
    private void onUtteranceFinished(boolean success) {
        this.logger.debug("onUtteranceFinished %s", Boolean.valueOf(success));
        this.callbacks.abandonFocus();
        this.speakingState.onNext(Boolean.FALSE);
        SpeechSynthesizerJni.audioLoopDidStop();
    }

    // LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE or LANG_COUNTRY_VAR_AVAILABLE
    private static boolean isSuccessStatus(int status) {
        return status == 0 || status == 1 || status == 2;
    }
}
