/*
 * Lists the native engine's voices, pairing each voice's language with its parsed locale string,
 * and returns an empty list when the engine returns null.
 */
package com.sysator.common.services.tts

import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni

internal object AvailableVoicesQuery : () -> List<Voice> {

    override fun invoke(): List<Voice> {
        val availableVoices = SoundManagerJni.getAvailableVoices()

        return availableVoices?.map {
            val language = it.language
            val locale = it.locale
            val localeParsed = locale.parseLocale()

            Voice(language, localeParsed)
        } ?: emptyList()
    }
}
