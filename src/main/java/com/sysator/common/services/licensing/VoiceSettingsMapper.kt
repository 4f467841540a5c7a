/*
 * Builds a VoiceSettingsData for one voice file of a product offer, reading the file's "locale"
 * and "type" EPA properties through the manager's service. The offer's id in string form, its name
 * and the file are carried into the result.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.tts.VoiceSettingsData
import com.sysator.common.services.tts.parseLocale
import com.sysator.libmi9.liblicensing.objects.File
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function

internal class VoiceSettingsMapper(
        private val expander: VoiceOfferExpander,
        private val productOffer: ProductOffer
) : Function<File, VoiceSettingsData> {
    override fun apply(voiceFile: File): VoiceSettingsData {
        // The non-null assertion relies on VoiceLocaleFilter having already rejected files without
        // a locale.
        val localeStr = expander.manager.epaService.getEpaProperty(voiceFile, "locale")!!
        val typeStr = expander.manager.epaService.getEpaProperty(voiceFile, "type")

        // Only the exact string "nuance" counts. A null or any other type gives false, so both
        // flags that take isNuance become false.
        val isNuance = (typeStr == "nuance")

        val locale = localeStr.parseLocale()

        // The log line uses the parsed locale and the raw, possibly null, type string.
        expander.manager.logger.debug("Adding voice productOffer: %s type:%s locale:%s", productOffer.name, typeStr, locale)

        // Nuance voices are spoken by the TTS engine; all others are recorded prompts. None is
        // a system TTS voice.
        return VoiceSettingsData(
                productOffer.id.toString(),
                productOffer.name,
                voiceFile,
                isNuance,
                false,
                isNuance,
                locale
        )
    }
}
