/*
 * Immutable holder for a push server address and the variant id and secret; toString prints all
 * three fields, with the two strings in single quotes.
 */
package com.melrinex.alerts;

import java.net.URI;

public final class PushConfig {
    public final URI serverUrl;
    public final String variantId;
    public final String variantSecret;

    public PushConfig(URI serverUrl, String variantId, String variantSecret) {
        this.serverUrl = serverUrl;
        this.variantId = variantId;
        this.variantSecret = variantSecret;
    }

    @Override
    public final String toString() {
        return "PushConfig{pushServerURL=" + this.serverUrl + ", variantID='" + this.variantId + '\'' + ", variantSecret='" + this.variantSecret + '\'' + '}';
    }
}
