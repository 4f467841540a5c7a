/*
 * Copies services into a DetailsPresenter from fifteen providers that are stored once and read
 * again on every injection. create is the public entry: it forwards its arguments to the private
 * constructor, which checks and stores each one in a final field. injectMembers then writes the
 * presenter in a fixed order. First come mainScheduler and the dataService that BasePresenter
 * declares. Next, the rx.Scheduler provider goes to the RxFragment helper. Last come the
 * presenter's own services. Nothing changes after construction, so one injector can serve many
 * presenters.
 */
package com.sysator.ui.details;

import com.sysator.common.intent.PremiumManager;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.deeplink.DeepLinkProvider;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;


import javax.inject.Provider;


/**
 * Fills DetailsPresenter fields from fifteen providers, calling get() once per field on each
 * injection. Each provider field is wired by its type, not its name. For example,
 * scheduleRepository supplies the TrackingService that goes into dataService.
 */
public final class DetailsPresenterMembersInjector implements MembersInjector<DetailsPresenter> {
  /**
   * Holds the io.reactivex Scheduler. The rx.Scheduler provider further down has the same simple
   * name and differs only by package, so swapping the two in create fails to compile.
   */
  private final Provider<io.reactivex.Scheduler> ioScheduler;

  /**
   * Its TrackingService goes into dataService as BasePresenter declares it, through the cast in
   * injectMembers.
   */
  private final Provider<TrackingService> scheduleRepository;

  private final Provider<rx.Scheduler> compositeSubscription;

  private final Provider<RxDetailsSource> eventBus;

  private final Provider<RxLocationSource> settingsStore;

  /**
   * From here on, read each pairing in injectMembers rather than from the names. For example, the
   * PlaceSelector goes into dataCollector and the NumberFormatter into formatService.
   */
  private final Provider<PlaceSelector> navigator;

  private final Provider<NumberFormatter> locationProvider;

  private final Provider<HistoryStore> adsProvider;

  private final Provider<FavoritesService> analyticsTracker;

  /**
   * The PremiumManager from this provider is stored in shareService.
   */
  private final Provider<PremiumManager> dialogManager;

  private final Provider<CameraMapController> priceFormatter;

  private final Provider<AdvertisementService> bannerProvider;

  private final Provider<RoutingView> presenterProvider;

  private final Provider<GeocodingService> networkMonitor;

  /**
   * Last provider, and read last. Its DeepLinkProvider fills shareDataLoader.
   */
  private final Provider<DeepLinkProvider> preferenceStore;

  /**
   * These checks run only when assertions are enabled. Otherwise a null provider is stored and
   * fails with a NullPointerException in injectMembers.
   */
  private DetailsPresenterMembersInjector(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> scheduleRepository,
      Provider<rx.Scheduler> compositeSubscription,
      Provider<RxDetailsSource> eventBus,
      Provider<RxLocationSource> settingsStore,
      Provider<PlaceSelector> navigator,
      Provider<NumberFormatter> locationProvider,
      Provider<HistoryStore> adsProvider,
      Provider<FavoritesService> analyticsTracker,
      Provider<PremiumManager> dialogManager,
      Provider<CameraMapController> priceFormatter,
      Provider<AdvertisementService> bannerProvider,
      Provider<RoutingView> presenterProvider,
      Provider<GeocodingService> networkMonitor,
      Provider<DeepLinkProvider> preferenceStore) {
    // There is one assert and store pair per parameter, in parameter order. With assertions on,
    // the first null argument throws AssertionError before its own field is written, and create
    // returns nothing.
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert scheduleRepository != null;
    this.scheduleRepository = scheduleRepository;
    assert compositeSubscription != null;
    this.compositeSubscription = compositeSubscription;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
    assert navigator != null;
    this.navigator = navigator;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert adsProvider != null;
    this.adsProvider = adsProvider;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert dialogManager != null;
    this.dialogManager = dialogManager;
    assert priceFormatter != null;
    this.priceFormatter = priceFormatter;
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert networkMonitor != null;
    this.networkMonitor = networkMonitor;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
  }

  /**
   * All fifteen provider types differ, so passing arguments out of order fails to compile rather
   * than crossing wires.
   */
  public static MembersInjector<DetailsPresenter> create(
      Provider<io.reactivex.Scheduler> ioScheduler,
      Provider<TrackingService> scheduleRepository,
      Provider<rx.Scheduler> compositeSubscription,
      Provider<RxDetailsSource> eventBus,
      Provider<RxLocationSource> settingsStore,
      Provider<PlaceSelector> navigator,
      Provider<NumberFormatter> locationProvider,
      Provider<HistoryStore> adsProvider,
      Provider<FavoritesService> analyticsTracker,
      Provider<PremiumManager> dialogManager,
      Provider<CameraMapController> priceFormatter,
      Provider<AdvertisementService> bannerProvider,
      Provider<RoutingView> presenterProvider,
      Provider<GeocodingService> networkMonitor,
      Provider<DeepLinkProvider> preferenceStore) {
    // Arguments pass through in the same order, so each new injector holds the very provider
    // objects the caller gave.
    return new DetailsPresenterMembersInjector(
        ioScheduler,
        scheduleRepository,
        compositeSubscription,
        eventBus,
        settingsStore,
        navigator,
        locationProvider,
        adsProvider,
        analyticsTracker,
        dialogManager,
        priceFormatter,
        bannerProvider,
        presenterProvider,
        networkMonitor,
        preferenceStore);
  }

  /**
   * Every call reads the providers again, so whether two presenters share an object depends only
   * on what each provider's get() returns.
   */
  @Override
  public void injectMembers(DetailsPresenter instance) {
    // This fails fast with a clear message instead of failing on the first field assignment.
    if (instance == null) {
      // Thrown before any provider is read, so a null target leaves all fifteen providers
      // untouched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mainScheduler is set from the provider held in ioScheduler.
    instance.mainScheduler = ioScheduler.get();
    ((com.sysator.ui.common.fragments.BasePresenter) instance).dataService = scheduleRepository.get();
    // compositeSubscription is passed as the Provider itself, not a fetched value.
    RxFragmentMembersInjector.injectScheduler(instance, compositeSubscription);
    // This writes dataService through the DetailsPresenter type, unlike the cast two lines above.
    // If DetailsPresenter declares its own dataService, the two writes land in separate fields:
    // the cast one holds the TrackingService and this one the RxDetailsSource.
    instance.dataService = eventBus.get();
    // The RxLocationSource from settingsStore becomes navigationService.
    instance.navigationService = settingsStore.get();
    instance.dataCollector = navigator.get();
    instance.formatService = locationProvider.get();
    instance.storeService = adsProvider.get();
    instance.favouriteStore = analyticsTracker.get();
    instance.shareService = dialogManager.get();
    instance.mapController = priceFormatter.get();
    // The analytics field receives the AdvertisementService from bannerProvider.
    instance.analytics = bannerProvider.get();
    instance.routeState = presenterProvider.get();
    instance.routeCalculator = networkMonitor.get();
    // Last step. If any earlier get() throws, this field and every field after the failure keep
    // their previous values, while the fields before it stay set.
    instance.shareDataLoader = preferenceStore.get();
  }
}
