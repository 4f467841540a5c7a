// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model;

/** The access token and settings every provider call is made with. */
public class SdkConfiguration {

    private final String accessToken;

    public SdkConfiguration(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getBearerAuthorizationHeader() {
        return "Bearer " + accessToken;
    }
}
