/*
 * One speech engine: it plays through the SpeechCallback operations, reports initialization
 * through a callback, accepts or rejects a voice setting and lists the voices it offers.
 */
package com.sysator.common.services.tts;

import android.content.Context;

import com.sysator.common.base.Callback;

import kotlin.Unit;

import java.util.List;

public interface TtsBackend extends SpeechService.SpeechCallback {
    void initialize(Context appContext, Callback<Unit> ttsCallback);

    boolean selectVoice2(VoiceSettingsData voiceSetting);

    List<VoiceSettingsData> listVoices(List<Voice> systemVoices);
}
