/*
 * Declares a location provider that can also record fixes to a file and report where the replay
 * and save logs are and whether they exist.
 */
package com.sysator.common.services.location;

import android.location.Location;

import com.sysator.common.services.location.provider.LocationProvider;

public interface LocationLog extends LocationProvider {
  boolean hasReadableLog();

  boolean hasSavedLog();

  String getLogDirectory();

  String getReadLogPath();

  String getSaveLogPath();

  void write(Location location);
}
