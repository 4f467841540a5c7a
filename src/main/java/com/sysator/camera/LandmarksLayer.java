/*
 * Forwards start and stop following requests for a NavigationMonitor as asynchronous service
 * calls. It is registered as the child LandmarksLayer of the given parent over the supplied
 * multiplexer and keeps no state of its own.
 */
package com.sysator.camera;

import com.sysator.json.JsonNamedValue;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.navigation.instruction.NavigationMonitor;

public final class LandmarksLayer extends ServiceBase implements NavigationFollower {

    public LandmarksLayer(JsonNamedValue parent, Multiplexer cor3Mux) {
        super(parent, "LandmarksLayer", cor3Mux);
    }

    @Override
    public final void startFollowing(NavigationMonitor navigationMonitor) {
        callAsync("StartFollowingNavigationMonitor", navigationMonitor);
    }

    @Override
    public final void stopFollowing(NavigationMonitor navigationMonitor) {
        callAsync("StopFollowingNavigationMonitor", navigationMonitor);
    }
}
