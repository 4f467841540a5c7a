/*
 * Streams the available files for a store offer: the product offer with the same id is looked up
 * and wrapped as an optional, passed through ChildOfferExpander, and each resulting Offer is
 * mapped to its files.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.util.rx.mapToOptional
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class FullOfferPublisherMapper(val licenseManager: LicenseManager) : Function<Offer, Publisher<*>> {

  override fun apply(fullOffer: Offer): Publisher<*> {
    return licenseManager.getProductOffer(fullOffer.id)
        .mapToOptional(IdentityOfferMapper)
        .onErrorReturn(EmptyOnErrorMapper)
        .toFlowable()
        .flatMap(ChildOfferExpander(licenseManager, fullOffer)).cast(Offer::class.java)
        .flatMap(OfferPublisherMapper(this))
  }
}
