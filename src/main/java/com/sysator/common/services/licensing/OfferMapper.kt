/*
 * Maps an item, which must be a ProductOffer, to its tags; any other type throws.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function

internal object OfferMapper : Function<Any, Any> {
  override fun apply(offer: Any): Any = (offer as ProductOffer).tags

}
