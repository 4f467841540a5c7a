// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter;

/** A search hit: the article with its section. */
public class SearchArticle {

    private final Article article;
    private final Section section;

    public SearchArticle(Article article, Section section) {
        this.article = article;
        this.section = section;
    }

    public Article getArticle() {
        return article;
    }

    public Section getSection() {
        return section;
    }
}
