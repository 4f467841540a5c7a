/*
 * Expands an Offer whose storeOffer has several children into one Offer per child, built by
 * FullChildOfferWrapper. Otherwise the incoming Offer itself is re-emitted unchanged.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toFlowable
import org.reactivestreams.Publisher

internal object FullOfferExpander : Function<Offer, Publisher<*>> {
    override fun apply(fullOffer: Offer): Publisher<*> {
        val licensingOffer = fullOffer.storeOffer
        // The test is size > 1, so an offer with exactly one child takes the else branch, and so
        // does one with a null storeOffer. Three children yield three Offers and no parent.
        return if (licensingOffer != null && licensingOffer.children.size > 1) { // product has children
            licensingOffer.children.toFlowable()
                    .map(FullChildOfferWrapper)
        }
        else {
            Flowable.just(fullOffer)
        }
    }
}
