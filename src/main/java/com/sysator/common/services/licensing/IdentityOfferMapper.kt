/*
 * Returns each ProductOffer unchanged, as a plain Kotlin function value.
 */
package com.sysator.common.services.licensing

import com.sysator.libmi9.liblicensing.objects.ProductOffer

internal object IdentityOfferMapper : (ProductOffer) -> ProductOffer {
    override fun invoke(offer: ProductOffer): ProductOffer = offer
}
