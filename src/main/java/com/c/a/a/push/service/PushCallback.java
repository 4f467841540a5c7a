package com.c.a.a.push.service;

/**
 * Interface for callbacks
 */
public interface PushCallback {

    /**
     * Registration event from the push dispatcher
     */
    void onRegistered();

    /**
     * Incoming push message
     * @param msg Message
     */
    void onMessage(String msg);
}
