package com.sysator.common.services.push;

/**
 * Gives the device's push token, sent to the backend with the session.
 */
public interface PoiService {

    /**
     * The last known push token, or null when push is off or no token is known yet.
     */
    String getPushToken();
}
