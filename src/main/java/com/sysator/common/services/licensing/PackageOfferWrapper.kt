/*
 * Builds Offer(storeProduct, offer) for each ProductOffer; every Offer it builds shares the
 * StoreProduct instance given at construction.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.common.services.store.model.StoreProduct
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function

internal class PackageOfferWrapper(
        private val storeProduct: StoreProduct
) : Function<ProductOffer, Offer> {
    override fun apply(packageOffer: ProductOffer): Offer = Offer(storeProduct, packageOffer)
}
