/*
 * Holds an immutable flattened copy of an Android Location: coordinates as floats, -1 for missing
 * speed, accuracy and bearing, altitude set only when both accuracy and altitude exist, and
 * elapsed time in milliseconds. equals and hashCode compare every field, including the wrapped
 * Location itself.
 */
package com.sysator.common.services.location;

import android.location.Location;

import com.sysator.common.services.search2.GeoPoint;

public final class LocationSnapshot {

  public final String provider;
  public final float longitude;
  public final float latitude;
  public final float accuracy;
  public final Float altitude; // defined if accuracy is defined
  /**
   * The -1 sentinel used for speed, accuracy and bearing when the Location lacks them.
   */
  public final float unset = -1;
  public final float speed;
  public final float bearing;
  public final long time;
  public final long elapsedMillis;
  /**
   * The original Location is kept as well, so full precision and any extra fields stay reachable.
   */
  public final Location location;

  public LocationSnapshot(final Location location) {
    provider = location.getProvider();
    this.location = location;
    // Narrowing to float keeps about seven significant digits; for example, 13.4049541 becomes
    // roughly 13.404954.
    longitude = Double.valueOf(location.getLongitude()).floatValue();
    latitude = Double.valueOf(location.getLatitude()).floatValue();
    speed = location.hasSpeed() ? location.getSpeed() : unset;
    if (location.hasAccuracy()) {
      accuracy = location.getAccuracy();
      altitude = location.hasAltitude() ? (float) location.getAltitude() : null;
    } else {
      accuracy = unset;
      altitude = null;
    }
    bearing = location.hasBearing() ? location.getBearing() : unset;
    time = location.getTime();
    // Converts nanoseconds to milliseconds by integer division; for example, 5000000000 ns becomes
    // 5000 ms.
    elapsedMillis = location.getElapsedRealtimeNanos() / 1000000L;
  }

  public final GeoPoint toGeoPoint() {
    return new GeoPoint(longitude, latitude);
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final LocationSnapshot that = (LocationSnapshot) o;

    // Float.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0.
    return Float.compare(that.longitude, longitude) == 0
        && Float.compare(that.latitude, latitude) == 0
        && Float.compare(that.accuracy, accuracy) == 0
        && Float.compare(that.unset, unset) == 0
        && Float.compare(that.speed, speed) == 0
        && Float.compare(that.bearing, bearing) == 0
        && time == that.time
        && elapsedMillis == that.elapsedMillis
        && !(provider != null ? !provider.equals(that.provider) : that.provider != null)
        && !(altitude != null ? !altitude.equals(that.altitude) : that.altitude != null)
        && !(location != null ? !location.equals(that.location) : that.location != null);
  }

  @Override
  public final int hashCode() {
    int result = provider != null ? provider.hashCode() : 0;
    // Both 0.0 and -0.0 compare equal to +0.0f here and hash to 0, which still matches equals
    // because equal snapshots always get the same hash.
    result = 31 * result + (longitude != +0.0f ? Float.floatToIntBits(longitude) : 0);
    result = 31 * result + (latitude != +0.0f ? Float.floatToIntBits(latitude) : 0);
    result = 31 * result + (accuracy != +0.0f ? Float.floatToIntBits(accuracy) : 0);
    result = 31 * result + (null != altitude ? altitude.hashCode() : 0);
    result = 31 * result + (Float.floatToIntBits(unset));
    result = 31 * result + (speed != +0.0f ? Float.floatToIntBits(speed) : 0);
    result = 31 * result + (bearing != +0.0f ? Float.floatToIntBits(bearing) : 0);
    // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves.
    result = 31 * result + (int) (time ^ (time >>> 32));
    result = 31 * result + (int) (this.elapsedMillis ^ (elapsedMillis >>> 32));
    result = 31 * result + (location != null ? location.hashCode() : 0);
    return result;
  }
}
