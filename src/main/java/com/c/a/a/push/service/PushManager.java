package com.c.a.a.push.service;

import com.melrinex.alerts.ErrorCode;

import java.util.List;

/**
 * Lifecycle of push registration plus token listeners; checkPermissions returns an empty list when
 * nothing is missing.
 */
public interface PushManager {

    /**
     * Start push manager
     */
    public void start();

    /**
     * Stop push manager
     */
    public void stop();

    /**
     * Add token listener
     */
    public void addListener(TokenListener listener);

    /**
     * Remove token listener
     */
    public void removeListener(TokenListener listener);

    /**
     * Function to check for permissions
     */
    public List<ErrorCode> checkPermissions();
}
