/*
 * Defines how to read connectivity and the network type, both as current values and as Flowable
 * streams of changes.
 */
package com.sysator.common.services;

import io.reactivex.Flowable;

public interface NetworkMonitor {

  Flowable<Boolean> connectivityChanges();
  boolean isConnected();

  enum NetworkType {
    WIFI, MOBILE, NONE
  }
  NetworkType getType();
  Flowable<NetworkType> typeChanges();
}
