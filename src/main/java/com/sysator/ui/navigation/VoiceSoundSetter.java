package com.sysator.ui.navigation;

import com.sysator.config.AppSettings;

import e.f.a.m;
import e.f.b.i;
import e.f.b.j;
import e.u;

/**
 * Two-argument callback that hands the emitted voice sound mode to the view's onProgress.
 */
final class VoiceSoundSetter extends j implements m {
    static final VoiceSoundSetter INSTANCE = new VoiceSoundSetter();

    VoiceSoundSetter() {
        super(2);
    }

    @Override
    public final Object a(Object obj, Object obj1) {
        NavigationSettingsFragment.NavigationSettingsView navigationSettingsView =
                (NavigationSettingsFragment.NavigationSettingsView) obj;
        // The second argument is cast directly, so anything other than a VoiceSoundMode throws
        // ClassCastException.
        AppSettings.VoiceSettings.VoiceSoundMode voiceSoundMode = (AppSettings.VoiceSettings.VoiceSoundMode) obj1;
        i.d(navigationSettingsView, "$receiver");
        i.b(voiceSoundMode, "it");
        navigationSettingsView.onProgress(voiceSoundMode);
        return u.a;
    }
}
