package com.sysator.common.services.billing;

/**
 * A purchased item as kept in an Inventory.
 */
public final class Purchase {
    final String itemType;
    final String productId;

    Purchase(String itemType, String productId) {
        this.itemType = itemType;
        this.productId = productId;
    }
}
