/*
 * Wraps a licensing package offer into the store's Offer model through Offer's constructor.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.libmi9.liblicensing.objects.PackageOffer
import io.reactivex.functions.Function

internal object PackageToFullOfferMapper : Function<PackageOffer, Offer> {
  override fun apply(offer: PackageOffer): Offer = Offer(offer)
}
