/*
 * Gives two time readings: elapsed milliseconds and wall-clock milliseconds, as AndroidClock
 * supplies them.
 */
package com.sysator.common.services.address;

public interface Clock {
    long elapsedMillis();

    long currentTimeMillis();
}
