/*
 * Wraps SoundManagerJni.closeVoice as a function object that SoundService queues from pause.
 */
package com.sysator.common.services.tts

import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni

internal object CloseVoiceAction : () -> Unit {

    override fun invoke() = SoundManagerJni.closeVoice()
}
