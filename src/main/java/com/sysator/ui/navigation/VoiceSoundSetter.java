/*
 * Shared two-argument Kotlin lambda that receives the attached view and a voice sound mode. It
 * forwards the mode to the view's onProgress callback and returns Unit.
 */
package com.sysator.ui.navigation;

import com.sysator.config.AppSettings;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class VoiceSoundSetter extends Lambda implements Function2 {
    static final VoiceSoundSetter INSTANCE = new VoiceSoundSetter();

    VoiceSoundSetter() {
        // The arity of 2 passed to Lambda matches the two arguments that invoke expects.
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        NavigationSettingsFragment.NavigationSettingsView navigationSettingsView =
                (NavigationSettingsFragment.NavigationSettingsView) obj;
        AppSettings.VoiceSettings.VoiceSoundMode voiceSoundMode = (AppSettings.VoiceSettings.VoiceSoundMode) obj1;
        Intrinsics.checkNotNullParameter(navigationSettingsView, "$receiver");
        // A null mode fails here with an exception instead of reaching the view.
        Intrinsics.checkNotNullExpressionValue(voiceSoundMode, "it");
        navigationSettingsView.onProgress(voiceSoundMode);
        return Unit.INSTANCE;
    }
}
