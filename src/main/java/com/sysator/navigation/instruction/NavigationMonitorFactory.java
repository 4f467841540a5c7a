/*
 * Contract for creating named navigation monitors.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonNamedValue;

public interface NavigationMonitorFactory extends JsonNamedValue {
    NavigationMonitor createMonitor(String name);
}
