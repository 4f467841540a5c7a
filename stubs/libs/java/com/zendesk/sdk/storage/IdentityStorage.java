// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.access.Identity;

/** Holds the identity the SDK acts for. */
public class IdentityStorage {

    private Identity identity;

    public synchronized Identity getIdentity() {
        return identity;
    }

    public synchronized void storeIdentity(Identity identity) {
        this.identity = identity;
    }
}
