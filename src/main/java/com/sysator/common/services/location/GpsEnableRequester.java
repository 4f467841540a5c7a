package com.sysator.common.services.location;

import com.sysator.common.base.Callback;

/**
 * GpsEnableController reports errors as false rather than throwing.
 */
public interface GpsEnableRequester {

  /**
   * Request to enable GPS, activity dialog may pop up
   * @param callback may be null.
   */
  void requestEnable(Callback<Boolean> callback);
}
