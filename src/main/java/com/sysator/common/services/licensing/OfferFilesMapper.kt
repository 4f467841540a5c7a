/*
 * Fetches the available files for an offer's id from the licensing library; FullOfferFilesLoader
 * then collects them into one list.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class OfferFilesMapper(private val loader: FullOfferFilesLoader) : Function<Offer, Publisher<*>> {

  override fun apply(offer: Offer) = loader.licenseManager.libLicensingRx.getAvailableFiles(offer.id)
}
