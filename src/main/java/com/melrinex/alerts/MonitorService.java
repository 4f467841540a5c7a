package com.melrinex.alerts;

/**
 * Starts and stops the wrong-way monitoring built from a WwdClient's context and config.
 */
public interface MonitorService {

    void startMonitoring();

    void stopMonitoring();
}
