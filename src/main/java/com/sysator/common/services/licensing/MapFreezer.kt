/*
 * Copies the collected offer map into a new Map with toMap, so later changes to the mutable source
 * map do not show through.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.PackageOffer
import io.reactivex.functions.Function

internal object MapFreezer : Function<Map<Long, PackageOffer>, Map<Long, PackageOffer>> {
    override fun apply(offerMap: Map<Long, PackageOffer>): Map<Long, PackageOffer> = offerMap.toMap()
}
