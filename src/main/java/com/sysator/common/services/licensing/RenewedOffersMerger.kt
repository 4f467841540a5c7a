/*
 * Merges a renewed list of Offers with the current ones keyed by id, emitting the result as a
 * Flowable.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.store.model.Offer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toFlowable
import org.reactivestreams.Publisher

internal class RenewedOffersMerger(private val currentOffers: Map<Long, Offer>) : Function<List<Offer>, Publisher<*>> {
    override fun apply(renewedOffers: List<Offer>): Publisher<*> {
        val mappedRenewedOffers = renewedOffers.map { it.id to it }.toMap()
        // current offers that are missing from the renewed ones are kept
        val onlyMissingIds = currentOffers.keys.filter { mappedRenewedOffers.keys.contains(it).not() }
        val onlyMissingOffers = onlyMissingIds.map { currentOffers.getValue(it) }
        // Renewed offers come first in list order, followed by the missing current ones in key
        // order; in the example above that emits 2, 4, 1, 3. Duplicate ids inside renewedOffers
        // are all emitted.
        return (renewedOffers + onlyMissingOffers).toFlowable()
    }
}
