// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter.help;

/** One row of the flattened help center list. */
public interface HelpItem {

    int TYPE_CATEGORY = 1;
    int TYPE_SECTION = 2;
    int TYPE_ARTICLE = 3;
    int TYPE_SEE_ALL = 4;

    int getViewType();

    Long getId();

    Long getParentId();

    String getName();
}
