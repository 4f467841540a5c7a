/*
 * Contract for persisting the current trip and reading it back as TripData.
 */
package com.sysator.automotive.trip;

public interface TripStore {

    TripData loadTripData();

    void save();
}
