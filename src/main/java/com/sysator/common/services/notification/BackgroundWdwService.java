package com.sysator.common.services.notification;

import io.reactivex.Flowable;

/**
 * The running state is true after the background service starts and false after it is stopped.
 */
public interface BackgroundWdwService {

  /** Observe the current running state of the BackgroundService */
  Flowable<Boolean> observeRunning();

  /** Stop the service if it is currently active */
  void stop();
  
}
