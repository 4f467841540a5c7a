package com.sysator.common.services.tts;

import android.content.Context;

import com.sysator.common.base.Callback;

import kotlin.Unit;

import java.util.List;

/**
 * Initializes the speech backends, picks voices and exposes the speech callbacks.
 */
public interface TtsEngine {
    /**
     * Initialize the text to speech engines.
     */
    void initialize(Context appContext, Callback<Unit> ttsCallback);

    /**
     * Select the given voice for speech synthesis
     * @return false if the voice selection failed
     */
    boolean selectVoice(VoiceSettingsData voice);

    /**
     * Lists the voices offered for the given system voices
     */
    List<VoiceSettingsData> listVoices(List<Voice> systemVoices);

    /**
     * Callbacks used to speak, stop and query playback.
     */
    SpeechService.SpeechCallback getCallbacks();
}
