// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.settings.SafeMobileSettings;
import com.zendesk.service.ZendeskCallback;

/** Loads the account's mobile settings. */
public interface SettingsHelper {
    void loadSetting(ZendeskCallback<SafeMobileSettings> callback);
}
