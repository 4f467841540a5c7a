// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.SdkConfiguration;
import com.zendesk.service.ZendeskCallback;

/** Gives every provider call the configuration (access token, settings) it is made with. */
public interface BaseProvider {
    void configureSdk(ZendeskCallback<SdkConfiguration> callback);
}
