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
        // Non-null because VoiceLocaleFilter runs first; without it a missing locale throws here.
        val localeStr = LicenseManager.getEpaService(expander.manager).getFileAttribute(voiceFile, "locale")!!
        val typeStr = LicenseManager.getEpaService(expander.manager).getFileAttribute(voiceFile, "type")

        // Any type other than exactly "nuance", null included, counts as not built in.
        val isNuance = (typeStr == "nuance")

        val locale = localeStr.parseLocale()

        LicenseManager.getLogger(expander.manager).debug("Adding voice productOffer: %s type:%s locale:%s", productOffer.name, typeStr, locale)

        // Nuance voices are both built in and downloaded; all others are neither.
        return VoiceSettingsData(
                id = productOffer.id.toString(),
                name = productOffer.name,
                zipFile = voiceFile,
                isBuiltIn = isNuance,
                isLegacy = false,
                isDownloaded = isNuance,
                locale = locale
        )
    }
}
