/*
 * Injects five dependencies into an UpdatesMenuFragment. The static create method stores five
 * providers, and injectMembers later pulls one value from each provider and writes it into a
 * package-visible field of the fragment. The provider fields keep names that differ from the
 * fields they fill: navigationService supplies mainScheduler and settingsService supplies
 * dataService.
 */
package com.sysator.automotive.ui.main_menu;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.update.ApkDownloader;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MainMenu_MembersInjector implements MembersInjector<UpdatesMenuFragment> {
  /**
   * Because this constant is true, the constructor's null checks never run. A null provider is
   * stored as given and only fails when injectMembers calls get() on it.
   */
  private static final boolean $assertionsDisabled = true;

  private final Provider<Scheduler> navigationService;

  private final Provider<TrackingService> settingsService;

  private final Provider<StoreService> storeService;

  private final Provider<ApkDownloader> apkUpdateService;

  private final Provider<NetworkMonitor> connectivityService;

  @Override
  public final void injectMembers(UpdatesMenuFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no dependency is
    // created for it.
    if (instance == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Each get() runs during every injection. Whether it returns a shared or a new instance
    // depends on how the provider was built.
    instance.mainScheduler = navigationService.get();
    instance.dataService = settingsService.get();
    instance.storeService = storeService.get();
    instance.apkUpdateService = apkUpdateService.get();
    instance.connectivityService = connectivityService.get();
  }

  private MainMenu_MembersInjector(Provider<Scheduler> navigationService,
      Provider<TrackingService> settingsService, Provider<StoreService> storeService,
      Provider<ApkDownloader> apkUpdateService,
      Provider<NetworkMonitor> connectivityService) {
    if (!$assertionsDisabled && navigationService == null) {
      throw new AssertionError();
    }
    this.navigationService = navigationService;
    if (!$assertionsDisabled && settingsService == null) {
      throw new AssertionError();
    }
    this.settingsService = settingsService;
    if (!$assertionsDisabled && storeService == null) {
      throw new AssertionError();
    }
    this.storeService = storeService;
    if (!$assertionsDisabled && apkUpdateService == null) {
      throw new AssertionError();
    }
    this.apkUpdateService = apkUpdateService;
    if (!$assertionsDisabled && connectivityService == null) {
      throw new AssertionError();
    }
    this.connectivityService = connectivityService;
  }

  /**
   * This is the only way to build the injector, since the constructor is private. The arguments
   * are stored in the same order they are passed.
   */
  public static MembersInjector<UpdatesMenuFragment> create(Provider<Scheduler> navigationService,
      Provider<TrackingService> settingsService, Provider<StoreService> storeService,
      Provider<ApkDownloader> apkUpdateService,
      Provider<NetworkMonitor> connectivityService) {
    return new MainMenu_MembersInjector(navigationService, settingsService, storeService, apkUpdateService, connectivityService);
  }
}
