/*
 * Accepts a product offer only when its offer type is in the OfferType set given at construction;
 * an empty set rejects every offer.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer.OfferType
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Predicate
import java.util.EnumSet

internal class EnumSetFilter(private val states: EnumSet<OfferType>) : Predicate<ProductOffer> {
  override fun test(offer: ProductOffer) = states.contains(offer.offerType)
}
