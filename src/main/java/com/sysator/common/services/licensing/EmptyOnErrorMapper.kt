/*
 * Error fallback that swaps any Throwable for an empty Optional<ProductOffer>, ignoring the
 * error's type and message.
 */
package com.sysator.common.services.licensing

import com.sysator.common.base.optional.Optional
import com.sysator.libmi9.liblicensing.objects.ProductOffer
import io.reactivex.functions.Function

internal object EmptyOnErrorMapper : Function<Throwable, Optional<ProductOffer>> {
    override fun apply(error: Throwable): Optional<ProductOffer> = Optional.empty()
}
