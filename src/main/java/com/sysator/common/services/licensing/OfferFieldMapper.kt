/*
 * Maps a product offer to its Long id, the kind of key that OfferIdPublisherMapper looks offers up
 * by.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function

internal object OfferFieldMapper : Function<ProductOffer, Long> {
  override fun apply(offer: ProductOffer): Long {
    return offer.id
  }
}
