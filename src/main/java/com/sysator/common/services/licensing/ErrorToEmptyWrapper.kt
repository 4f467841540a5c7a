/*
 * Replaces any error with an Offer built from the StoreProduct held at construction and a null
 * licensing offer, discarding the Throwable entirely.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import com.sysator.common.services.store.model.StoreProduct
import io.reactivex.functions.Function

internal class ErrorToEmptyWrapper(
        private val storeProduct: StoreProduct
) : Function<Throwable, Offer> {
    override fun apply(error: Throwable): Offer = Offer(storeProduct, null)
}
