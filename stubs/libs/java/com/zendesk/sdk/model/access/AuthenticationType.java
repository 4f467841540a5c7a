// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.access;

/** How the app's users are identified. */
public enum AuthenticationType {
    JWT,
    ANONYMOUS
}
