/*
 * Serves as an RxJava flatMap function that turns one Offer into a Publisher of ProductOffers,
 * built from the children list with the parent store offer prepended by startWith.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toFlowable
import org.reactivestreams.Publisher

// Emits the licensing offer itself followed by its children
internal object ChildOffersFlattener:Function<Offer, Publisher<ProductOffer>> {
    override fun apply(offer: Offer): Publisher<ProductOffer> {
        // An empty children list still emits the parent once before completing.
        return offer.storeOffer.children.toFlowable().startWith(offer.storeOffer)
    }
}
