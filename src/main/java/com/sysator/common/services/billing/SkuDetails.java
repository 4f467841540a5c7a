/*
 * Parses one product listing from its JSON text and keeps the raw string for toString. The item
 * type comes from the caller, not from the JSON.
 */
package com.sysator.common.services.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public final class SkuDetails {
    public SkuDetails(final String itemType, final String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        this.json = jsonSkuDetails;
        // Malformed JSON throws JSONException here. The optString calls below do not throw when a
        // key is absent.
        final JSONObject o = new JSONObject(this.json);
        this.productId = o.optString("productId");
        this.type = o.optString("type");
        this.price = o.optString("price");
        this.title = o.optString("title");
        this.description = o.optString("description");
    }

    @Override
    public final String toString() {
        return "SkuDetails:" + this.json;
    }

    String productId;
    String type;
    public String price;
    String title;
    String description;
    String itemType;
    String json;
}
