// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter.help;

import java.util.ArrayList;
import java.util.List;

/** A section row; holds its article rows. */
public class SectionItem implements HelpItem {

    private final Long id;
    private final Long categoryId;
    private final String name;
    private final int totalArticlesCount;
    private final List<HelpItem> children = new ArrayList<>();

    public SectionItem(Long id, Long categoryId, String name, int totalArticlesCount) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.totalArticlesCount = totalArticlesCount;
    }

    @Override
    public int getViewType() {
        return TYPE_SECTION;
    }

    @Override
    public Long getId() {
        return id;
    }

    /** The category the section belongs to. */
    @Override
    public Long getParentId() {
        return categoryId;
    }

    @Override
    public String getName() {
        return name;
    }

    /** All articles of the section, also those not listed under it. */
    public int getTotalArticlesCount() {
        return totalArticlesCount;
    }

    public void addChildren(List<HelpItem> items) {
        children.addAll(items);
    }
}
