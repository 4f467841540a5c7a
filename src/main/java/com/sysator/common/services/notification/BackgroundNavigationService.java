package com.sysator.common.services.notification;

/**
 * Navigation that goes on in a foreground service while the main activity is stopped.
 */
public interface BackgroundNavigationService {

    /**
     * Ends background navigation: cancels a quick route and stops the service.
     */
    void stop();
}
