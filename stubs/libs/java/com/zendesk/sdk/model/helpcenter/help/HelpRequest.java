// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter.help;

import java.util.List;

/** What part of the help center to list. */
public class HelpRequest {

    private final List<Long> categoryIds;
    private final boolean includeCategories;
    private final boolean includeSections;
    private final int articlesPerSectionLimit;

    private HelpRequest(Builder builder) {
        this.categoryIds = builder.categoryIds;
        this.includeCategories = builder.includeCategories;
        this.includeSections = builder.includeSections;
        this.articlesPerSectionLimit = builder.articlesPerSectionLimit;
    }

    public List<Long> getCategoryIds() {
        return categoryIds;
    }

    public boolean includesCategories() {
        return includeCategories;
    }

    public boolean includesSections() {
        return includeSections;
    }

    public int getArticlesPerSectionLimit() {
        return articlesPerSectionLimit;
    }

    public static class Builder {
        private List<Long> categoryIds;
        private boolean includeCategories;
        private boolean includeSections;
        private int articlesPerSectionLimit = 5;

        public Builder withCategoryIds(List<Long> categoryIds) {
            this.categoryIds = categoryIds;
            return this;
        }

        public Builder includeCategories() {
            this.includeCategories = true;
            return this;
        }

        public Builder includeSections() {
            this.includeSections = true;
            return this;
        }

        public Builder withArticlesPerSectionLimit(int limit) {
            this.articlesPerSectionLimit = limit;
            return this;
        }

        public HelpRequest build() {
            return new HelpRequest(this);
        }
    }
}
