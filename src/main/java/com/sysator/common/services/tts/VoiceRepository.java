/*
 * Contract for the voice store: setup, license and voice-list notifications, reading the current
 * list, manual reload and a ready signal.
 */
package com.sysator.common.services.tts;

import android.content.Context;

import com.sysator.libmi9.liblicensing.objects.File;

import java.util.List;

public interface VoiceRepository {
    boolean setUp(Context context);

    void onLicenseFileChanged(File file);

    void onVoicesChanged(List<VoiceSettingsData> list);

    List<VoiceSettingsData> getVoices();

    void reload();

    rx.Observable<Void> getReadyObservable();
}
