// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter.help;

/** The "see all articles" row after a section that lists only some of its articles. */
public class SeeAllArticlesItem implements HelpItem {

    private final SectionItem section;

    public SeeAllArticlesItem(SectionItem section) {
        this.section = section;
    }

    @Override
    public int getViewType() {
        return TYPE_SEE_ALL;
    }

    @Override
    public Long getId() {
        return null;
    }

    @Override
    public Long getParentId() {
        return section.getId();
    }

    @Override
    public String getName() {
        return section.getName();
    }
}
