/*
 * Holds the Android context and a new client configuration built from the callback and fleet id,
 * and publishes the country code lists as shared static arrays.
 */
package com.melrinex.alerts;

import android.content.Context;

import com.melrinex.alerts.config.ClientConfig;

public final class WwdClient {
    public static final String[] supportedCountries = new String[]{"AT", "BE", "CH", "CZ", "DE", "DK", "ES", "FI", "FR", "GB", "GR", "IE", "IT", "LT", "LU", "NL", "NO", "PL", "PT", "SE"};
    /**
     * Holds the same twenty codes as supportedCountries but is a separate array, so writing to one
     * leaves the other unchanged.
     */
    public static final String[] allowedCountries = new String[]{"AT", "BE", "CH", "CZ", "DE", "DK", "ES", "FI", "FR", "GB", "GR", "IE", "IT", "LT", "LU", "NL", "NO", "PL", "PT", "SE"};
    public static final String[] germanCountries = {"DE"};

    public final Context context;
    public final ClientConfig config;

    public WwdClient(Context context, WwdClientCallback wwdClientCallback, String fleetId) {
        if (context == null || fleetId == null || wwdClientCallback == null) {
            throw new IllegalArgumentException("Context, WDWClientCallback or FleetID should not be Null");
        }
        this.context = context;
        this.config = new ClientConfig(wwdClientCallback, fleetId);
    }

}
