package com.sysator.common.services.billing.model;

/**
 * A store purchase as sent to the backend: its SKU, the store's original receipt JSON and the
 * store's signature of it.
 */
public final class Purchase {
    public final String sku;
    public final String originalJson;
    public final String signature;

    public Purchase(String sku, String originalJson, String signature) {
        this.sku = sku;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "Purchase(sku=" + sku + ")";
    }
}
