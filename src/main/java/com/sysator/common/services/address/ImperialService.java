package com.sysator.common.services.address;

/**
 * Tells whether distances and speeds are shown in imperial units (yards/feet/miles, mph).
 */
public interface ImperialService {

    boolean isImperial();
}
