/*
 * Single entry point, start, which RouteSoundController implements to begin speaking route
 * messages.
 */
package com.sysator.common.services.routing;

public interface SoundController {
    void start();
}
