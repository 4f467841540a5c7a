/*
 * Fills the fields of an AutomotiveStorePresenter from ten injected providers. create builds the
 * injector once from the providers. Each injectMembers call then sets two fields directly, hands
 * most of the rest to the RxFragmentMembersInjector and ProductListPresenter_MembersInjector
 * helpers, and sets connectivityService last. The field names do not follow the provided types, so
 * match providers by type and position, not by name.
 */
package com.sysator.automotive.ui.store;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.config.ScreenConfig;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;
import com.sysator.ui.store.ProductListPresenter_MembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import java.util.Objects;

import javax.inject.Provider;


/**
 * Implements the MembersInjector contract for AutomotiveStorePresenter. The constructor is
 * private, so instances come only from create.
 */
public final class StoreFragmentMembersInjector implements MembersInjector<AutomotiveStorePresenter> {
  private final Provider<Scheduler> scheduler;
  private final Provider<TrackingService> sessionService;
  private final Provider<rx.Scheduler> rxSubscriptions;
  private final Provider<StoreService> storeFilter;
  private final Provider<LicensingApiRx> configService;
  private final Provider<Environment2> locationService;
  private final Provider<InstallationManager> adService;
  private final Provider<AdvertisementService> advertisementManager;
  private final Provider<ScreenConfig> trackingService;
  private final Provider<NetworkMonitor> appService;

  @Override
  public void injectMembers(AutomotiveStorePresenter instance) {
    // A null presenter fails here with a NullPointerException carrying this message, before any
    // provider is queried.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get() is called again on every injection, so whether two presenters share a Scheduler
    // depends on how that provider is bound.
    instance.mainScheduler = scheduler.get();
    instance.dataService = sessionService.get();
    // The helper injectors receive the providers themselves, not their values, and set the
    // inherited fields.
    RxFragmentMembersInjector.injectScheduler(instance, rxSubscriptions);
    ProductListPresenter_MembersInjector.injectOfferService(instance, storeFilter);
    ProductListPresenter_MembersInjector.injectSyncService(instance, configService);
    ProductListPresenter_MembersInjector.injectNetworkService(instance, locationService);
    ProductListPresenter_MembersInjector.injectInstaller(instance, adService);
    ProductListPresenter_MembersInjector.injectAdService(instance, advertisementManager);
    ProductListPresenter_MembersInjector.injectStorage(instance, trackingService);
    // appService feeds both injectSettings and, on the next line, connectivityService, so it is
    // read twice per injection.
    ProductListPresenter_MembersInjector.injectSettings(instance, appService);
    instance.connectivityService = appService.get();
  }

  private StoreFragmentMembersInjector(Provider<Scheduler> scheduler,
      Provider<TrackingService> sessionService,
      Provider<rx.Scheduler> rxSubscriptions,
      Provider<StoreService> storeFilter,
      Provider<LicensingApiRx> configService,
      Provider<Environment2> locationService,
      Provider<InstallationManager> adService,
      Provider<AdvertisementService> advertisementManager,
      Provider<ScreenConfig> trackingService,
      Provider<NetworkMonitor> appService) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces only when it is used.
    assert scheduler != null;
    this.scheduler = scheduler;
    assert sessionService != null;
    this.sessionService = sessionService;
    assert rxSubscriptions != null;
    this.rxSubscriptions = rxSubscriptions;
    assert storeFilter != null;
    this.storeFilter = storeFilter;
    assert configService != null;
    this.configService = configService;
    assert locationService != null;
    this.locationService = locationService;
    assert adService != null;
    this.adService = adService;
    assert advertisementManager != null;
    this.advertisementManager = advertisementManager;
    assert trackingService != null;
    this.trackingService = trackingService;
    assert appService != null;
    this.appService = appService;
  }

  /**
   * Static factory that forwards all ten providers unchanged, in the same order, to the private
   * constructor.
   */
  public static MembersInjector<AutomotiveStorePresenter> create(Provider<Scheduler> scheduler,
      Provider<TrackingService> sessionService,
      Provider<rx.Scheduler> rxSubscriptions,
      Provider<StoreService> storeFilter,
      Provider<LicensingApiRx> configService,
      Provider<Environment2> locationService,
      Provider<InstallationManager> adService,
      Provider<AdvertisementService> advertisementManager,
      Provider<ScreenConfig> trackingService,
      Provider<NetworkMonitor> appService) {  
      return new StoreFragmentMembersInjector(scheduler, sessionService, rxSubscriptions, storeFilter, configService, locationService, adService, advertisementManager, trackingService, appService);
  }
}
