/*
 * Fetches the available files for each offer produced inside FullOfferPublisherMapper, using that
 * mapper's license manager.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class OfferPublisherMapper(private val mapper: FullOfferPublisherMapper) : Function<Offer, Publisher<*>> {

  override fun apply(offer: Offer): Publisher<*> = mapper.licenseManager.libLicensingRx.getAvailableFiles(offer.id)
}
