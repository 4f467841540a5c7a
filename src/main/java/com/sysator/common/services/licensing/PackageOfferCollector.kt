/*
 * Accumulator for collecting PackageOffers into a map keyed by id; it mutates and returns the same
 * map instance it is given.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.PackageOffer
import io.reactivex.functions.BiFunction

internal object PackageOfferCollector : BiFunction<MutableMap<Long, PackageOffer>, PackageOffer, MutableMap<Long, PackageOffer>> {
    override fun apply(outputMap: MutableMap<Long, PackageOffer>, packageOffer: PackageOffer): MutableMap<Long, PackageOffer> {
        // A duplicate id replaces the earlier entry, so the last offer seen for an id wins.
        outputMap.put(packageOffer.id, packageOffer)
        return outputMap
    }
}
