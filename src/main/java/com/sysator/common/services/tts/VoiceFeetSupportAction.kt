/*
 * Wraps the native voiceOpenHasSupportForFeet check as a Boolean function that SoundService runs
 * on its queue from isReady.
 */
package com.sysator.common.services.tts

import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni

internal object VoiceFeetSupportAction : () -> Boolean {

    override fun invoke(): Boolean {
        return SoundManagerJni.voiceOpenHasSupportForFeet()
    }
}
