package com.melrinex.alerts.config.tracking;

import java.util.UUID;

/**
 * One trip, named by a random UUID; timestamp stays 0 until the device leaves the hotspot, then
 * holds that fix's time in milliseconds.
 */
public final class TripId
{

    public final UUID uuid;

    /**
     * Time of the location fix at which the device left the hotspot.
     */
    public long timestamp;

    /**
     * A wrapper class for a trip id.
     * the uniqueTripId property contains a randomly generated UUID.
     */
    public TripId(final UUID uniqueTripId)
    {
        uuid = uniqueTripId;
        timestamp = 0;
    }

    @Override
    public final String toString()
    {
        return "TripId{" +
                "uniqueTripId=" + uuid +
                ", timestamp=" + timestamp +
                '}';
    }

}
