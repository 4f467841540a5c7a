package com.sysator.common.services.location;

import io.a.f_2;

/**
 * Enabled checks return at once; speed, satellites and GPS state are observed as streams.
 */
public interface LocationProvider {

  boolean isNetworkEnabled();

  boolean isGpsEnabled();

  void refresh();

  f_2<Float> observeSpeed();

  f_2<Integer> observeSatellites();

  f_2<Boolean> observeGpsEnabled();
}
