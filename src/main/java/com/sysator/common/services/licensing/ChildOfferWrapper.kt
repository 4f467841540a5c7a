/*
 * Wraps a child ProductOffer in an Offer through the single-argument constructor, for
 * ChildOfferExpander's MAP-child branch.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function

internal object ChildOfferWrapper : Function<ProductOffer, Offer> {
    override fun apply(offer: ProductOffer): Offer = Offer(offer)
}
