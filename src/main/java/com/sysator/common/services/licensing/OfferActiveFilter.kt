/*
 * An RxJava Predicate that passes only offers whose hasLicensingOffer() returns true.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.functions.Predicate

internal object OfferActiveFilter:Predicate<Offer> {

    override fun test(offer: Offer): Boolean {
        return offer.hasLicensingOffer()
    }

}
