// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.settings;

/** The account's mobile SDK settings. */
public class SafeMobileSettings {

    private final boolean helpCenterEnabled;

    public SafeMobileSettings(boolean helpCenterEnabled) {
        this.helpCenterEnabled = helpCenterEnabled;
    }

    public boolean isHelpCenterEnabled() {
        return helpCenterEnabled;
    }
}
