/*
 * Keeps a voice File only when the EPA service returns a non-null, non-empty "locale" property.
 * VoiceSettingsMapper's !! on that property depends on this filter running first.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.File
import io.reactivex.functions.Predicate

internal class VoiceLocaleFilter(private val expander: VoiceOfferExpander) : Predicate<File> {
    override fun test(voiceFile: File): Boolean =
            !expander.manager.epaService.getEpaProperty(voiceFile, "locale").isNullOrEmpty()
}
