/*
 * Builds a fixed, human-readable string that compares the expected authentication type with the
 * identity held on the device. The constructor does all the work and stores the text in one final
 * field. The result is two or three newline-separated sentences.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.model.access.AuthenticationType;
import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.access.JwtIdentity;

/**
 * Class containing debug information for displaying when Authentication
 * is missing or broken.
 */
final class AuthenticationDebugInfo {

    /**
     * Set once by the constructor. Example: JWT with no identity gives "The expected type of
     * authentication is jwt.\nThe local identity is not present.\n".
     */
    final String description;

    AuthenticationDebugInfo(AuthenticationType authenticationType, Identity identity) {

        StringBuilder result = new StringBuilder(160);
        result.append("The expected type of authentication is ");
        // A null type gets an extra hint about settings. Any type other than ANONYMOUS or JWT
        // appends nothing after the prefix.
        if (authenticationType == null) {
            result.append("null. ");
            result.append("Check that settings have been downloaded.");
        } else if (authenticationType == AuthenticationType.ANONYMOUS) {
            result.append("anonymous.");
        } else if (authenticationType == AuthenticationType.JWT) {
            result.append("jwt.");
        }

        result.append('\n');

        result.append("The local identity is");

        if (identity == null) {
            result.append(" not");
        }
        result.append(" present.\n");

        // The identity kind is only described when one exists. Subclasses other than the two known
        // ones are reported as unknown.
        if (identity != null) {
            result.append("The local identity is ");
            if (identity instanceof AnonymousIdentity) {
                result.append("anonymous.");
            } else if (identity instanceof JwtIdentity) {
                result.append("jwt.");
            } else {
                result.append("unknown.");
            }
        }

        description = result.toString();
    }
}
