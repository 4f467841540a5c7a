/*
 * Holds in-app billing listing details and purchases in two maps, each keyed by product id.
 * Package code fills them through the add methods, and getSkusOfType reads only the purchase map.
 */
package com.sysator.common.services.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an inventory of in-app billing items: their details and purchases.
 */
public final class Inventory {
    Inventory() {}

    /**
     * Only purchases are scanned, so a product with details but no purchase is never returned.
     * Order follows HashMap iteration.
     */
    public final List<String> getSkusOfType(final String itemType) {
        final List<String> result = new ArrayList<>();
        for (final Purchase p : this.purchaseMap.values()) {
            if (p.itemType.equals(itemType)) {
                result.add(p.productId);
            }
        }
        return result;
    }

    final void addSkuDetails(final SkuDetails d) {
        this.skuDetailsMap.put(d.productId, d);
    }

    /**
     * A later purchase with the same productId replaces the earlier one.
     */
    final void addPurchase(final Purchase p) {
        this.purchaseMap.put(p.productId, p);
    }

    public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    public Map<String, Purchase> purchaseMap = new HashMap<>();
}
