/*
 * Delegates each ProductOffer to the manager's getOfferChildrenFlow and returns that publisher as
 * is, which suits flatMap-style operators.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal class OfferToPublisherMapper(private val manager: LicenseManager) : Function<ProductOffer, Publisher<*>> {
    override fun apply(offer: ProductOffer): Publisher<*> = manager.getOfferChildrenFlow(offer)
}
