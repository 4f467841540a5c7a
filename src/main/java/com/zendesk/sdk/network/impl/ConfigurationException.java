package com.zendesk.sdk.network.impl;

/**
 * An exception thrown when any configuration exception is encountered.
 */
final class ConfigurationException extends RuntimeException {

    ConfigurationException() {
        super("Zendesk configuration error occurred");
    }

    ConfigurationException(String message) {
        super(message);
    }
}
