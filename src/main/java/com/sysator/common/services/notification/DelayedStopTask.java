/*
 * Runnable posted after the power-save delay; it stops background navigation without cancelling
 * the route.
 */
package com.sysator.common.services.notification;

final class DelayedStopTask implements Runnable {

  final BackgroundNavigationServiceImpl service;

  @Override public void run() {
    service.stopNavigation(false);
  }

  DelayedStopTask(BackgroundNavigationServiceImpl service) {
    this.service = service;
  }
}
