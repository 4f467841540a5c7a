package com.sysator.common.services.tts

/**
 * Output order differs from field order: (level, maxTti, prompt, targetDistance) becomes
 * [targetDistance, maxTti, prompt, level].
 */
internal object PromptConfigConverter : (List<AnnouncementsConfigData>) -> Array<Array<Any>> {

    override fun invoke(data: List<AnnouncementsConfigData>): Array<Array<Any>> {
        return data
                .map { (level, maxTti, prompt, targetDistance) ->
                    arrayOf<Any>(
                            targetDistance,
                            maxTti,
                            prompt.orEmpty(),
                            level
                    )
                }.toTypedArray()
    }
}
