/*
 * A family of contact values (phone, email and website), each holding one string and returning it
 * unchanged as display text. SearchResult.getContacts builds these from its string lists. Equality
 * and hash code look only at the held string, compared null-safely. Two Phone objects with the
 * same number are therefore equal, while a Phone and an Email with the same text are not, because
 * of the instanceof check.
 */
package com.sysator.common.services.search2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchContact implements Serializable {
    private SearchContact() {

    }

    public abstract CharSequence getText();

    public final static class Phone extends SearchContact {
        public final String phone;
        private final String raw;

        public Phone(final String phone) {
            this.phone = phone;
            // raw is the same reference as phone and exists only to serve getText.
            this.raw = this.phone;
        }

        @Override
        public final CharSequence getText() {
            return this.raw;
        }

        public final boolean equals(final Object obj) {
            // Intrinsics.areEqual treats two nulls as equal, so two Phone objects wrapping null
            // compare equal.
            if (this != obj) {
                if (obj instanceof Phone) {
                    Phone other = (Phone)obj;
                    if (Intrinsics.areEqual(this.phone, other.phone)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            // A null phone hashes to 0, which stays consistent with equals treating two null
            // phones as equal.
            return this.phone != null ? this.phone.hashCode() : 0;
        }

        public final String toString() {
            return "Phone(phone=" + this.phone + ")";
        }
    }

    public final static class Email extends SearchContact {
        public final String email;
        private final String raw;

        public Email(final String email) {
            this.email = email;
            // Like Phone, the display text is the stored email string itself.
            this.raw = this.email;
        }

        @Override
        public final CharSequence getText() {
            return this.raw;
        }

        public final boolean equals(final Object obj) {
            // Matches only other Email instances whose addresses are equal or both null.
            if (this != obj) {
                if (obj instanceof Email) {
                    Email other = (Email)obj;
                    if (Intrinsics.areEqual(this.email, other.email)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            // Hash depends only on email, with 0 for null, in step with equals.
            return this.email != null ? this.email.hashCode() : 0;
        }

        public final String toString() {
            return "Email(email=" + this.email + ")";
        }
    }

    public final static class Website extends SearchContact {
        public final String url;
        private final String raw;

        public Website(final String url) {
            this.url = url;
            // The display text is the URL string unchanged, with no formatting applied.
            this.raw = this.url;
        }

        @Override
        public final CharSequence getText() {
            return this.raw;
        }

        public final boolean equals(final Object obj) {
            // Equality depends on the url string alone, compared null-safely.
            if (this != obj) {
                if (obj instanceof Website) {
                    Website other = (Website)obj;
                    if (Intrinsics.areEqual(this.url, other.url)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            return this.url != null ? this.url.hashCode() : 0;
        }

        public final String toString() {
            return "Website(url=" + this.url + ")";
        }
    }

    /**
     * The byte argument is ignored; this constructor only chains to the private no-argument one.
     */
    public SearchContact(byte marker) {
        this();
    }
}
