/*
 * Turns a voice ProductOffer into a stream of VoiceSettingsData, one per available file of that
 * offer. Files without a locale are filtered out, and each remaining file is mapped. The public
 * manager lets both helper classes reach epaService and the logger.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.tts.VoiceSettingsData
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class VoiceOfferExpander(val manager: LicenseManager) : Function<ProductOffer, Publisher<VoiceSettingsData>> {
    override fun apply(productOffer: ProductOffer): Publisher<VoiceSettingsData> {
        // Filtering must precede mapping; otherwise a file without a locale would reach the
        // mapper's !! and throw.
        return manager
                .getAvailableFiles(productOffer.id)
                .filter(VoiceLocaleFilter(this))
                .map(VoiceSettingsMapper(this, productOffer))
    }
}
