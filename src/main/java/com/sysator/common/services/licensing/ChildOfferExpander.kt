/*
 * For a parent Offer, turns its optional licensing ProductOffer into a stream of store Offers.
 * When the manager's package status for that offer is above 1, the offer's children are streamed,
 * only MAP-type children pass MapOfferPredicate, and each becomes an Offer through
 * ChildOfferWrapper. The parent itself is then not emitted. In every other case, including an
 * empty Optional, a single Offer pairing the parent's licensingOffer with the possibly null
 * ProductOffer is emitted.
 */
package com.sysator.common.services.licensing

import com.sysator.common.base.optional.Optional
import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toFlowable
import org.reactivestreams.Publisher

internal class ChildOfferExpander(
        private val manager: LicenseManager,
        private val parentOffer: Offer
) : Function<Optional<*>, Publisher<*>> {
    override fun apply(licensingOfferOpt: Optional<*>): Publisher<*> {
        // The cast throws ClassCastException if the Optional holds anything other than a
        // ProductOffer.
        val licensingOffer = licensingOfferOpt.orNull() as ProductOffer?
        return if (licensingOffer != null && manager.getPackageStatus(licensingOffer, null) > 1) { // product has children
            licensingOffer.children.toFlowable()
                    .filter(MapOfferPredicate)
                    .map(ChildOfferWrapper)
        }
        else {
            // Turn the offer into a one element flowable containing an `Offer` instance
            Flowable.just(Offer(parentOffer.licensingOffer, licensingOffer))
        }
    }
}
