package com.sysator.common.services.address;

/**
 * Decides whether metric units apply.
 */
public interface UnitsPolicy {

    boolean usesMetric();
}
