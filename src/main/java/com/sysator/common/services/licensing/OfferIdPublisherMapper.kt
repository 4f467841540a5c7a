/*
 * Looks up a product offer by id through the license manager and exposes the lookup as a Flowable
 * for use in flatMap.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class OfferIdPublisherMapper(val licenseManager: LicenseManager): Function<Long, Publisher<*>> {
  override fun apply(t: Long): Publisher<ProductOffer> {
    return licenseManager.getProductOffer(t).toFlowable()
  }
}
