/*
 * Picks a small placeholder drawable for an offer. It checks the product type of the licensing
 * offer first and falls back to the offer type of the store offer. Anything it cannot match gets
 * the extra placeholder.
 */
package com.sysator.ui.store;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.store.model.Offer;

public final class ProductPlaceholderIcons {

    public static int placeholderIconFor(Offer offer) {
        if (offer != null) {
            // The licensing offer takes precedence. When it is present, the store offer is never
            // consulted, even if its product type matches no case.
            if (offer.licensingOffer != null) {
                switch (offer.licensingOffer.productType) {
                    // MAP_PACKAGE shares the map icon with MAP. Only the licensing branch has this
                    // case.
                    case MAP_PACKAGE:
                    case MAP:
                        return R.drawable.ic_map_placeholder_small;
                    case VOICE:
                        return R.drawable.ic_voice_placeholder_small;
                    case ADS:
                        return R.drawable.ic_removeads_small;
                    case MIXED:
                        return R.drawable.ic_mixed_placeholder_small;
                }
            } else if (offer.storeOffer != null) {
                switch (offer.storeOffer.getOfferType()) {
                    case MAP:
                        return R.drawable.ic_map_placeholder_small;
                    case VOICE:
                        return R.drawable.ic_voice_placeholder_small;
                    case ADS:
                        return R.drawable.ic_removeads_small;
                    case MIXED:
                        return R.drawable.ic_mixed_placeholder_small;
                }
            }
        }
        // Reached for a null offer, for an offer with neither sub-offer, or for a type that no
        // case above handles.
        return R.drawable.ic_extra_placeholder_small;
    }
}
