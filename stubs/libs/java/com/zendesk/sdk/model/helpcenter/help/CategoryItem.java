// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter.help;

import java.util.ArrayList;
import java.util.List;

/** A category row; holds its sections. */
public class CategoryItem implements HelpItem {

    private final Long id;
    private final String name;
    private List<SectionItem> sections = new ArrayList<>();

    public CategoryItem(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int getViewType() {
        return TYPE_CATEGORY;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public Long getParentId() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setSections(List<SectionItem> sections) {
        this.sections = sections;
    }
}
