/*
 * Contract for objects that start and stop following a NavigationMonitor; LandmarksLayer
 * implements it through service calls.
 */
package com.sysator.camera;

import com.sysator.json.JsonNamedValue;
import com.sysator.navigation.instruction.NavigationMonitor;

public interface NavigationFollower extends JsonNamedValue {

    void startFollowing(NavigationMonitor navigationMonitor);

    void stopFollowing(NavigationMonitor navigationMonitor);
}
