/*
 * Turns announcement config entries into positional four-element arrays (targetDistance, maxTti,
 * prompt or "", level) for changePromptConfig; a null maxTti throws NullPointerException.
 */
package com.sysator.common.services.tts

internal object PromptConfigConverter : (List<SpeechService.AnnouncementsConfigData>) -> Array<Array<Any>> {

    override fun invoke(data: List<SpeechService.AnnouncementsConfigData>): Array<Array<Any>> {
        return data
                .map { entry ->
                    arrayOf<Any>(
                            entry.targetDistance,
                            entry.maxTti!!,
                            entry.prompt.orEmpty(),
                            entry.level
                    )
                }.toTypedArray()
    }
}
