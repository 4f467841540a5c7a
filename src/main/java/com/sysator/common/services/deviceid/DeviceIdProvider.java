/*
 * Contract for anything that can supply a device identifier string.
 */
package com.sysator.common.services.deviceid;

public interface DeviceIdProvider {

    String getDeviceId();
}
