/*
 * An RxJava Predicate that passes only offers whose store offer is not marked active.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.functions.Predicate

internal object UnlicensedOfferFilter:Predicate<Offer> {
    override fun test(offer: Offer): Boolean {
        return !offer.storeOffer.isActive
    }
}
