// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.helpcenter;

import java.util.List;

/** A help center article; the body is HTML. */
public class Article {

    private final Long id;
    private final Long sectionId;
    private final String title;
    private final String body;
    private final List<String> labelNames;

    public Article(Long id, Long sectionId, String title, String body, List<String> labelNames) {
        this.id = id;
        this.sectionId = sectionId;
        this.title = title;
        this.body = body;
        this.labelNames = labelNames;
    }

    public Long getId() {
        return id;
    }

    public Long getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<String> getLabelNames() {
        return labelNames;
    }
}
