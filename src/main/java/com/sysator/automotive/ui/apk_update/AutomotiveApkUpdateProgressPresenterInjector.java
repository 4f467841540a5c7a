/*
 * Sets the four dependency fields of an AutomotiveApkUpdateProgressPresenter from providers passed
 * to create. After rejecting a null presenter, injectMembers calls get() on every provider itself
 * and assigns each result directly, in a fixed order.
 */
package com.sysator.automotive.ui.apk_update;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.update.ApkDownloader;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AutomotiveApkUpdateProgressPresenterInjector implements MembersInjector<AutomotiveApkUpdateProgressPresenter> {
  private final Provider<Scheduler> scheduler;

  private final Provider<TrackingService> downloadServiceProvider;

  private final Provider<ApkDownloader> serviceProvider;

  private final Provider<NetworkMonitor> appServiceProvider;

  private AutomotiveApkUpdateProgressPresenterInjector(
      Provider<Scheduler> scheduler,
      Provider<TrackingService> downloadServiceProvider,
      Provider<ApkDownloader> serviceProvider,
      Provider<NetworkMonitor> appServiceProvider) {
    // These null checks are assert statements and run only when assertions are enabled.
    assert scheduler != null;
    this.scheduler = scheduler;
    assert downloadServiceProvider != null;
    this.downloadServiceProvider = downloadServiceProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  @Override
  public void injectMembers(final AutomotiveApkUpdateProgressPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs once per injectMembers call, so reinjecting a presenter replaces all four
    // fields with the providers' current results.
    instance.mainScheduler = scheduler.get();
    instance.dataService = downloadServiceProvider.get();
    instance.apkUpdateService = serviceProvider.get();
    instance.connectivityService = appServiceProvider.get();
  }

  /**
   * Public factory; the constructor is private.
   */
  public static MembersInjector<AutomotiveApkUpdateProgressPresenter> create(Provider<Scheduler> scheduler, Provider<TrackingService> downloadServiceProvider, Provider<ApkDownloader> serviceProvider, Provider<NetworkMonitor> appServiceProvider) {
    return new AutomotiveApkUpdateProgressPresenterInjector(scheduler, downloadServiceProvider, serviceProvider, appServiceProvider);
  }
}
