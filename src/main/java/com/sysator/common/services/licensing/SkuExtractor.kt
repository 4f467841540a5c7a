/*
 * Maps a LocalEpa to its sku string, with no transformation.
 */
package com.sysator.common.services.licensing

import com.sysator.common.services.assets.LocalEpa
import io.reactivex.functions.Function

internal object SkuExtractor : Function<LocalEpa, String> {
    override fun apply(epa: LocalEpa): String = epa.sku
}
