// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.request;

import java.util.List;
import java.util.Map;

/** The end user: tags and user field values. */
public class User {

    private final List<String> tags;
    private final Map<String, String> userFields;

    public User(List<String> tags, Map<String, String> userFields) {
        this.tags = tags;
        this.userFields = userFields;
    }

    public List<String> getTags() {
        return tags;
    }

    public Map<String, String> getUserFields() {
        return userFields;
    }
}
