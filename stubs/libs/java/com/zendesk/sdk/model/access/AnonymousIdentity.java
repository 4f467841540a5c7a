// Stand-in for the Zendesk support SDK 1.x (com.zendesk:sdk, not served by Maven Central): only the
// members this app calls. It answers from local data and keeps what the app sends on the device.
package com.zendesk.sdk.model.access;

/** A user known only by what the app tells: name, email, external id (each may be null). */
public class AnonymousIdentity implements Identity {

    private final String name;
    private final String email;
    private final String externalId;

    private AnonymousIdentity(Builder builder) {
        this.name = builder.name;
        this.email = builder.email;
        this.externalId = builder.externalId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getExternalId() {
        return externalId;
    }

    public static class Builder {
        private String name;
        private String email;
        private String externalId;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Builder withExternalIdentifier(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(this);
        }
    }
}
