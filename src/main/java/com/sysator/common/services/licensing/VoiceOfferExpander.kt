package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class VoiceOfferExpander(val manager: LicenseManager) : Function<ProductOffer, Publisher<*>> {
    override fun apply(productOffer: ProductOffer): Publisher<*> {
        return LicenseManager.getLibLicensing(manager)
                .getOfferFiles(productOffer.id)
                .filter(VoiceLocaleFilter(this))
                .map(VoiceSettingsMapper(this, productOffer))
    }
}
