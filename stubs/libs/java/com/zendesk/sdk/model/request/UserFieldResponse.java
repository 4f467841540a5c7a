// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.request;

import java.util.List;

/** The user fields endpoint's answer. */
public class UserFieldResponse {

    private final List<UserField> userFields;

    public UserFieldResponse(List<UserField> userFields) {
        this.userFields = userFields;
    }

    public List<UserField> getUserFields() {
        return userFields;
    }
}
