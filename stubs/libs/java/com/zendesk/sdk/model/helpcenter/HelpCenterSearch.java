// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter;

import java.util.List;

/** An article search: the query text, optionally limited to categories, sections and labels. */
public class HelpCenterSearch {

    private final String query;
    private final List<Long> categoryIds;
    private final List<Long> sectionIds;
    private final String[] labelNames;

    private HelpCenterSearch(Builder builder) {
        this.query = builder.query;
        this.categoryIds = builder.categoryIds;
        this.sectionIds = builder.sectionIds;
        this.labelNames = builder.labelNames;
    }

    public String getQuery() {
        return query;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public List<Long> getSectionIds() {
        return sectionIds;
    }

    public String[] getLabelNames() {
        return labelNames;
    }

    public static class Builder {
        private String query;
        private List<Long> categoryIds;
        private List<Long> sectionIds;
        private String[] labelNames;

        public Builder withQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder withCategoryIds(List<Long> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Builder withSectionIds(List<Long> sectionIds) {
            this.sectionIds = sectionIds;
            return this;
        }

        public Builder withLabelNames(String... labelNames) {
            this.labelNames = labelNames;
            return this;
        }

        public HelpCenterSearch build() {
            return new HelpCenterSearch(this);
        }
    }
}
