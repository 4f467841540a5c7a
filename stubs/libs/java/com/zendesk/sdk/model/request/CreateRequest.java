// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.request;

import java.util.List;

/** A support request as the app sends it: subject, description, requester email, attachment tokens. */
public class CreateRequest {

    private String id;
    private String subject;
    private String description;
    private String email;
    private List<String> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    /** Upload tokens of the attachments. */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
