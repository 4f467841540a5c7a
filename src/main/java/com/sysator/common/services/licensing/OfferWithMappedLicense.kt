/*
 * Pairs each incoming ProductOffer with a previously known Offer that has the same id, producing a
 * new Offer from that Offer's licensingOffer and the fresh ProductOffer.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function

internal class OfferWithMappedLicense(private val licensesById: Map<Long, Offer>) : Function<ProductOffer, Offer> {
    override fun apply(licensingOffer: ProductOffer): Offer {
        // getValue throws NoSuchElementException when the id is absent, so every incoming offer's
        // id must already be a key in licensesById.
        val licenseOffer = licensesById.getValue(licensingOffer.id)
        return Offer(licenseOffer.licensingOffer, licensingOffer)
    }
}
