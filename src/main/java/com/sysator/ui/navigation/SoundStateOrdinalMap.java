/*
 * Builds a table indexed by VoiceSoundMode ordinal: SOUND_OFF maps to 1, SOUND_ON maps to 2, and
 * any other mode keeps 0.
 */
package com.sysator.ui.navigation;

import com.sysator.config.AppSettings;

public final class SoundStateOrdinalMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AppSettings.VoiceSettings.VoiceSoundMode.values().length];
        $EnumSwitchMapping$0 = mapping;
        mapping[AppSettings.VoiceSettings.VoiceSoundMode.SOUND_OFF.ordinal()] = 1;
        $EnumSwitchMapping$0[AppSettings.VoiceSettings.VoiceSoundMode.SOUND_ON.ordinal()] = 2;
    }
}
