// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.request;

import java.util.Map;

/** User field values to set. */
public class UserFieldRequest {

    private final Map<String, String> userFields;

    public UserFieldRequest(Map<String, String> userFields) {
        this.userFields = userFields;
    }

    public Map<String, String> getUserFields() {
        return userFields;
    }
}
