// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter.help;

/** An article row. */
public class ArticleItem implements HelpItem {

    private final Long id;
    private final Long sectionId;
    private final String name;

    public ArticleItem(Long id, Long sectionId, String name) {
        this.id = id;
        this.sectionId = sectionId;
        this.name = name;
    }

    @Override
    public int getViewType() {
        return TYPE_ARTICLE;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Long getParentId() {
        return sectionId;
    }

    @Override
    public String getName() {
        return name;
    }
}
