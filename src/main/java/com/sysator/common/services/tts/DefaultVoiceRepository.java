/*
 * Keeps the list of selectable voices and the one open voice, and rebuilds both when the licensing
 * side sends voices, when the engine finishes starting, when setup completes, when the voice
 * preference changes or when new TTS data is installed. Every trigger goes through scheduleReload,
 * which runs the synchronized reloadVoices. That method merges the last received list with engine
 * voices, picks a best voice and stores its id in the preference. It then switches the open voice
 * if needed, republishes the list and signals readySubject. Nothing is built until a list has
 * arrived, the engine is ready and setUp has succeeded.
 */
package com.sysator.common.services.tts;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sysator.common.base.VoidTask;
import com.sysator.common.services.assets.AssetSource;
import com.sysator.libmi9.liblicensing.objects.File;
import com.sysator.preferences.StringPreference;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DefaultVoiceRepository implements VoiceRepository {
    private final Logger2 logger;
    private final SpeechService licensing;
    private final AssetSource settings;
    private final StringPreference prefs;
    private final TtsEngine voiceSource;
    private final String defaultVoiceName;
    /**
     * Emits after every completed reload; as a BehaviorSubject it also hands the last signal to
     * subscribers that arrive later.
     */
    private final rx.subjects.BehaviorSubject<Void> readySubject;
    /**
     * Published copy of the merged list, guarded by its own monitor so getVoices can copy it
     * without waiting for a reload that holds this object's lock.
     */
    private final List<VoiceSettingsData> voices;
    /**
     * Last list delivered through onVoicesChanged; a reload with a null argument reuses it, and
     * while it is still null no reload does anything.
     */
    private List<VoiceSettingsData> pendingVoices;
    /**
     * Voice that was last opened successfully, or null when none is open or opening failed.
     */
    private VoiceSettingsData currentVoice;
    private boolean engineReady;
    private boolean setUpDone;

    public DefaultVoiceRepository(Context context, SpeechService licensing, TtsEngine voiceSource, AssetSource settings, String defaultVoiceName, StringPreference prefs) {
        AppLogger.Builder loggerBuilder = AppLogger.tag(this);
        loggerBuilder.enabled = false;
        logger = loggerBuilder.build();
        readySubject = rx.subjects.BehaviorSubject.create();
        voices = new ArrayList<>();
        pendingVoices = null;
        currentVoice = null;
        engineReady = false;
        setUpDone = false;
        this.licensing = licensing;
        this.voiceSource = voiceSource;
        this.settings = settings;
        this.defaultVoiceName = defaultVoiceName;
        this.prefs = prefs;
        // A broadcast that new TTS data was installed triggers a reload so newly installed locales
        // can be offered.
        RxUtils.fromBroadcast(context, new IntentFilter("android.speech.tts.engine.TTS_DATA_INSTALLED")).subscribe(intent -> this.onTtsInstalled(intent));
    }

    private void onTtsInstalled(Intent intent) {
        this.logger.debug("New TTS installed");
        this.scheduleReload(null);
    }

    @Override
    public boolean setUp(Context context) {
        this.logger.debug("setup");
        // Seeds the preference only when it is empty and a non-empty default exists, so a stored
        // choice is never overwritten.
        if (TextUtils.isEmpty(this.prefs.get()) && !TextUtils.isEmpty(this.defaultVoiceName)) {
            this.prefs.set(this.defaultVoiceName);
        }
        this.voiceSource.initialize(context, unit -> this.onEngineReady(unit));
        // If licensing fails to start, setUpDone stays false and every later reload returns
        // without building anything.
        if (!this.licensing.initialize(context, this.settings.getInstructionsUri(), this.voiceSource.getCallbacks())) {
            return false;
        }
        this.setUpDone = true;
        this.scheduleReload(null);
        // skip(1) ignores the first emitted value; distinctUntilChanged stops repeated writes of
        // the same id, such as reloadVoices storing an unchanged best voice, from scheduling more
        // reloads.
        this.prefs.observeRx().skip(1).distinctUntilChanged().subscribe(voice -> onVoiceSelected(voice));
        return true;
    }

    private void onVoiceSelected(String voice) {
        this.logger.debug("selected voice, trigger reload");
        this.scheduleReload(null);
    }

    @Override
    public List<VoiceSettingsData> getVoices() {
        synchronized (this.voices) {
            // Returns a copy, so callers can iterate while a reload replaces the contents.
            return new ArrayList<>(this.voices);
        }
    }

    /**
     * Synchronized so overlapping scheduled reloads run one after another; a non-null list
     * replaces pendingVoices, and null keeps the previous one.
     */
    final synchronized void reloadVoices(List<VoiceSettingsData> list) {
        if (list != null) {
            this.pendingVoices = list;
        }
        if (this.pendingVoices != null && this.engineReady && this.setUpDone) {
            this.logger.info("reloadingVoices");

            List<VoiceSettingsData> allVoices = new ArrayList<>();
            allVoices.addAll(this.pendingVoices);
            // Licensing voices are added first, so at the same tier findVoice and the first-voice
            // fallback prefer them over engine voices.
            allVoices.addAll(this.voiceSource.listVoices(this.licensing.getVoices()));

            VoiceSettingsData bestVoice = this.findBestVoice(allVoices);
            if (bestVoice != null) {
                // Storing the chosen id makes it the preference, so later reloads match it on the
                // first pass of findBestVoice.
                this.prefs.set(bestVoice.voiceId);
            }

            // True when going from no voice to one, from one to none, or to a different id;
            // current "a" with best "a" gives false and the open voice is left alone.
            boolean voiceChanged = currentVoice == null ? bestVoice != null : bestVoice == null || !this.currentVoice.voiceId.equals(bestVoice.voiceId);
            if (voiceChanged) {
                this.closeVoice();
                if (bestVoice != null) {
                    this.logger.info("openVoice %s", bestVoice.displayName);
                    boolean voiceReady = false;
                    if (bestVoice.isTts) {
                        voiceReady = this.voiceSource.selectVoice(bestVoice);
                    } else {
                        voiceReady = this.licensing.isSupported(bestVoice.file.path);
                    }
                    // A failed open leaves currentVoice null, so the next reload sees a change
                    // again and retries.
                    this.currentVoice = voiceReady ? bestVoice : null;
                }
            }
            synchronized (this.voices) {
                this.voices.clear();
                this.voices.addAll(allVoices);
            }
            this.readySubject.onNext((Void) null);
        }
    }

    /**
     * Order: the voice whose id matches the preference; then the device language by tier
     * (TTS+Nuance, TTS only, neither), each with the device country first and then any country;
     * then English by the same tiers, ignoring country; then the first voice. Returns null only
     * for an empty list. E.g. on de_AT a TTS+Nuance de_DE voice beats a TTS-only de_AT voice,
     * because the Nuance tier is tried with any country before the TTS-only tier. Voices with
     * isNuance set and isTts clear are reached only by id or as the first entry.
     */
    private VoiceSettingsData findBestVoice(List<VoiceSettingsData> voices) {
        for (VoiceSettingsData voice : voices) {
            if (voice.voiceId.equals(this.prefs.get())) {
                return voice;
            }
        }
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        // Norwegian Bokmål is matched against the generic "no" language code
        if (lang.equals("nb")) {
            lang = "no";
        }
        String country = locale.getCountry();
        VoiceSettingsData bestVoice = findVoice(voices, true, true, lang, country);
        if (bestVoice == null) {
            bestVoice = findVoice(voices, true, true, lang, null);
        }
        if (bestVoice == null) {
            bestVoice = findVoice(voices, true, false, lang, country);
        }
        if (bestVoice == null) {
            bestVoice = findVoice(voices, true, false, lang, null);
        }
        if (bestVoice == null) {
            bestVoice = findVoice(voices, false, false, lang, country);
        }
        if (bestVoice == null) {
            bestVoice = findVoice(voices, false, false, lang, null);
        }

        lang = Locale.ENGLISH.getLanguage();
        if (bestVoice == null) {
            bestVoice = findVoice(voices, true, true, lang, null);
        }
        if (bestVoice == null) {
            bestVoice = findVoice(voices, true, false, lang, null);
        }
        if (bestVoice == null) {
            bestVoice = findVoice(voices, false, false, lang, null);
        }
        if (bestVoice == null) {
            Iterator<VoiceSettingsData> voiceIterator = voices.iterator();
            if (voiceIterator.hasNext()) {
                bestVoice = voiceIterator.next();
            }
        }

        return bestVoice;
    }

    /**
     * Returns the first voice with exactly the given two flags and the given language; a null or
     * empty country matches any country, otherwise the voice's country must also match.
     */
    private static VoiceSettingsData findVoice(List<VoiceSettingsData> voices, boolean isTts, boolean isNuance, String language, String country) {
        for (VoiceSettingsData voice : voices) {
            if (voice.isTts == isTts && voice.isNuance == isNuance) {
                String voiceLang = voice.getLanguage();
                String voiceCountry = voice.getCountry();
                if (TextUtils.equals(voiceLang, language) && (TextUtils.isEmpty(country) || TextUtils.equals(voiceCountry, country))) {
                    return voice;
                }
            }
        }
        return null;
    }

    @Override
    public void reload() {
        this.scheduleReload(null);
    }

    /**
     * Every trigger ends here, and reloadVoices runs inside a VoidTask rather than directly in the
     * caller.
     */
    private void scheduleReload(List<VoiceSettingsData> voices) {
        new VoidTask() {
            @Override
            public final void run() {
                reloadVoices(voices);
            }
        }.execute();
    }

    /**
     * Stops the engine for TTS voices and pauses it for others, then forgets the voice so the next
     * reload treats any best voice as a change.
     */
    private void closeVoice() {
        if (this.currentVoice != null) {
            this.logger.info("closingVoice");
            if (this.currentVoice.isTts) {
                this.licensing.stop();
            } else {
                this.licensing.pause();
            }
            this.currentVoice = null;
        }
    }

    @Override
    public void onLicenseFileChanged(File file) {
        // Read once into a local so the null checks and the name comparison use the same voice;
        // only a voice backed by a file of the same name is closed, and no reload is scheduled
        // here.
        VoiceSettingsData voice = this.currentVoice;
        if (voice != null && voice.file != null && TextUtils.equals(voice.file.name, file.name)) {
            this.closeVoice();
        }
    }

    @Override
    public void onVoicesChanged(List<VoiceSettingsData> voices) {
        this.logger.info("onLicensingChanged: %s", voices.size());
        this.scheduleReload(voices);
    }

    @Override
    public rx.Observable<Void> getReadyObservable() {
        return this.readySubject;
    }

    /**
     * Marks the engine ready and retries a reload that may have been skipped while the engine was
     * still starting.
     */
    private void onEngineReady(Unit unit) {
        this.engineReady = true;
        this.scheduleReload(null);
    }
}
