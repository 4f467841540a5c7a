/*
 * Creates a MonitorService bound to the given WdwStateProvider.
 */
package com.sysator.common.services.wdw;

public interface WdwSdkFactory {
    com.melrinex.alerts.MonitorService createSdk(WdwStateProvider wdwSdkService);
}
