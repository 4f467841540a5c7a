// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.network;

/** Told about what the user does with the SDK. */
public interface ZendeskTracker {

    void rateMyAppRated();

    void rateMyAppFeedbackSent();

    void helpCenterLoaded();

    void helpCenterSearched(String query);

    void helpCenterArticleViewed();

    void requestCreated();

    void requestUpdated();
}
