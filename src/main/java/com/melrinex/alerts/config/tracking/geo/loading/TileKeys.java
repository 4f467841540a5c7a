package com.melrinex.alerts.config.tracking.geo.loading;

import com.melrinex.alerts.config.tracking.geo.HotspotIndex;

import java.util.Locale;

/**
 * Class to compute the tile keys for in- and decrementing memory usage
 * on demand, based on a location.
 */
public final class TileKeys {

  final HotspotIndex store = new HotspotIndex();

  /**
   * Calculate the key of the tile containing the given point.
   * @param lat Latitude of the point.
   * @param lon Longitude of the point.
   * @return Tile name as string.
   */
  static String tileKey(final double lat, final double lon) {
    // "% 1." on an integral value is always 0, so latTile is floor(lat), giving 1-degree rows.
    // Longitude snaps down to an even degree. Example: lat 48.7, lon 11.3 gives "E010_N48"; lon
    // -2.5 gives floor -3, then -3 - 1 = -4, so "W004".
    final double latTile = Math.floor(lat) - (Math.abs(Math.floor(lat)) % 1.);
    final double lonTile = Math.floor(lon) - (Math.abs(Math.floor(lon)) % 2.);
    final String latIndicator = latTile >= 0 ? "N" : "S";
    final String lonIndicator = lonTile >= 0 ? "E" : "W";
    final String result = String.format(Locale.US, "%s%03d_%s%02d", lonIndicator, (int) Math.abs(lonTile),
        latIndicator, (int) Math.abs(latTile));

    return result;
  }

}
