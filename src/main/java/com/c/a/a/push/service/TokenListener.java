package com.c.a.a.push.service;

/**
 * Interface for push message callback
 */
public interface TokenListener {

    /**
     * Called with each incoming push message.
     * @param token Push message
     */
    public void onToken(final String token);
}
