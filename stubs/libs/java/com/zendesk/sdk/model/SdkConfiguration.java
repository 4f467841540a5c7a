// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model;

import com.zendesk.sdk.model.settings.SafeMobileSettings;

/** The access token and settings every provider call is made with. */
public class SdkConfiguration {

    private final String accessToken;
    private final SafeMobileSettings mobileSettings;

    public SdkConfiguration(String accessToken, SafeMobileSettings mobileSettings) {
        this.accessToken = accessToken;
        this.mobileSettings = mobileSettings;
    }

    public String getBearerAuthorizationHeader() {
        return "Bearer " + accessToken;
    }
}
