/*
 * Declares a provider reporting whether network and GPS are enabled, with a refresh call and
 * streams of speed, satellites and GPS state.
 */
package com.sysator.common.services.location;

import io.reactivex.Flowable;

public interface LocationProvider {

  boolean isNetworkEnabled();

  boolean isGpsEnabled();

  void refresh();

  Flowable<Float> observeSpeed();

  Flowable<Integer> observeSatellites();

  Flowable<Boolean> observeGpsEnabled();
}
