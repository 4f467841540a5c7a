// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter.help;

import java.util.List;

/** The categories, sections and articles answering a HelpRequest. */
public class HelpResponse {

    private final List<CategoryItem> categories;
    private final List<SectionItem> sections;
    private final List<ArticleItem> articles;

    public HelpResponse(List<CategoryItem> categories, List<SectionItem> sections, List<ArticleItem> articles) {
        this.categories = categories;
        this.sections = sections;
        this.articles = articles;
    }

    public List<CategoryItem> getCategories() {
        return categories;
    }

    public List<SectionItem> getSections() {
        return sections;
    }

    public List<ArticleItem> getArticles() {
        return articles;
    }
}
