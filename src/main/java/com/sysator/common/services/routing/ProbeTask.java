package com.sysator.common.services.routing;

/**
 * The probe upload task: samples probes while it runs and uploads them (ServiceModule builds it
 * as ProbeUploaderImpl).
 */
public interface ProbeTask {

    /**
     * Starts sampling and uploading (boot, when the setting is on).
     */
    void load();

    /**
     * Probe state as text for the debug info.
     */
    String getInfo();
}
