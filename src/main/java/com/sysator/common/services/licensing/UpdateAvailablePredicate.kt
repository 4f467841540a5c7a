/*
 * Keeps an Offer only when its storeOffer reports UPDATE_AVAILABLE. An Offer with a null
 * storeOffer throws NullPointerException and errors the stream, so callers must supply a
 * storeOffer.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate

internal object UpdateAvailablePredicate : Predicate<Offer> {
    override fun test(offer: Offer): Boolean {
        val productOffer = offer.storeOffer
        return productOffer!!.installStatus == ProductOffer.InstallStatus.UPDATE_AVAILABLE
    }
}
