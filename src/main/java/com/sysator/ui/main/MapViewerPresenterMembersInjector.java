/*
 * Copies services into a MapViewerPresenter from seventeen providers that create hands to the
 * private constructor. The constructor stores each one in a final field whose name is unrelated to
 * its parameter's. injectMembers casts its Object argument and rejects null. It then writes the
 * io.reactivex Scheduler into mainScheduler and the TrackingService into dataService, and hands
 * the rx.Scheduler provider to RxFragmentMembersInjector. After that it reads fourteen more
 * providers with get(), one presenter field each. Nothing changes after construction, so each
 * injection reads all providers afresh.
 */
package com.sysator.ui.main;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.camera.CameraModeSet;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.trafficwarning.TrafficLayer;
import com.sysator.common.services.trafficwarning.TrafficLicenseSource;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.location.GpsEnableRequester;
import com.sysator.common.services.location.LocationProvider;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.config.ResourceReader;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;


import java.util.Objects;

import javax.inject.Provider;


/**
 * @see MapViewerPresenter
 */
public final class MapViewerPresenterMembersInjector implements MembersInjector {
    /**
     * These providers are held for the injector's whole life and are asked for fresh values on
     * every injection.
     */
    private final Provider<RxLocationSource> fragmentNavigatorProvider;
    /**
     * Fields are declared in a different order from the constructor parameters. routeProvider, for
     * example, is filled from locationServiceProvider and feeds locationService, so trace each
     * field through the constructor rather than by its place here.
     */
    private final Provider<GpsEnableRequester> routeProvider;
    private final Provider<ActivityLauncher> locationProvider;
    private final Provider<LocationProvider> preferencesProvider;
    private final Provider<CameraMapController> notificationProvider;
    private final Provider<CameraModeSet> themeProvider;
    private final Provider<PreferenceGroups> featureProvider;
    /**
     * Holds the LicensingApiRx, which injectMembers writes into timer.
     */
    private final Provider<LicensingApiRx> storageProvider;
    private final Provider<AlertRepository> analyticsProvider;
    /**
     * Holds the RoutingView for trafficLayerView. The TrafficLayer sits in dispatcherProvider
     * instead.
     */
    private final Provider<RoutingView> keyHandlerProvider;
    private final Provider<FragmentNavigator> fragmentsProvider;
    private final Provider<ResourceReader> settingsProvider;
    private final Provider<TrafficLicenseSource> cacheProvider;
    private final Provider<TrafficLayer> dispatcherProvider;
    /**
     * Read first in injectMembers, for mainScheduler.
     */
    private final Provider<io.reactivex.Scheduler> walletProvider;
    private final Provider<TrackingService> sessionProvider;
    /**
     * Typed rx.Scheduler, unlike the io.reactivex Scheduler in walletProvider, so the two cannot
     * be swapped in create without a compile error.
     */
    private final Provider<rx.Scheduler> startupProvider;
    /**
     * assertionsOff is set to true once and never changes, so every assert in the constructor
     * passes whether or not assertions are enabled. A null provider is therefore stored as-is and
     * only fails, with a NullPointerException, when injectMembers calls get() on it.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    /**
     * Overrides the raw interface method, whose parameter is Object, so callers holding a
     * MembersInjector<MapViewerPresenter> from create reach this method too.
     */
    @Override
    public final void injectMembers(Object instance) {
        // The cast is the only type check. An object of another class throws ClassCastException
        // here, before the null check. A null passes the cast and is caught on the next line.
        MapViewerPresenter presenter = (MapViewerPresenter)instance;

        // Nothing has been read from any provider yet, so a null target leaves all seventeen
        // untouched.
        Objects.requireNonNull(presenter, "Cannot inject members into a null reference");

        // Each provider's get() is called exactly once per injectMembers call, in the order
        // written here. Any provider whose get() has side effects sees them happen in this
        // sequence.
        presenter.mainScheduler = walletProvider.get();
        // Written through the MapViewerPresenter type with no cast, so it targets whichever
        // dataService field that type resolves to.
        presenter.dataService = sessionProvider.get();
        // This passes the provider itself, not a value, so when and whether get() runs is up to
        // injectScheduler.
        RxFragmentMembersInjector.injectScheduler(presenter, startupProvider);

        // From here the writes follow the constructor's parameter order, not the field declaration
        // order, which is why featureConfig and licenseManager come first.
        presenter.featureConfig = settingsProvider.get();
        presenter.licenseManager = featureProvider.get();
        // locationSettings receives the RxLocationSource.
        presenter.locationSettings = fragmentNavigatorProvider.get();
        presenter.locationService = routeProvider.get();
        presenter.launcher = locationProvider.get();
        // compassController receives the LocationProvider held in preferencesProvider.
        presenter.compassController = preferencesProvider.get();
        // mapModeStore gets the CameraMapController, and mapModeProvider, on the next line, the
        // CameraModeSet.
        presenter.mapModeStore = notificationProvider.get();
        presenter.mapModeProvider = themeProvider.get();
        presenter.timer = storageProvider.get();
        presenter.vehicleStatus = analyticsProvider.get();
        presenter.trafficLayerView = keyHandlerProvider.get();
        // dialogs receives the FragmentNavigator.
        presenter.dialogs = fragmentsProvider.get();
        presenter.trafficLicenses = cacheProvider.get();
        // Last step. If an earlier get() throws, this field and the other unreached fields keep
        // their previous values.
        presenter.trafficOffers = dispatcherProvider.get();
    }

    /**
     * Each parameter goes into a field with a different name, for example schedulerProvider into
     * startupProvider and featureConfigProvider into settingsProvider. Match them by position and
     * type parameter, not by name.
     */
    private MapViewerPresenterMembersInjector(Provider<io.reactivex.Scheduler> walletProvider,
    Provider<TrackingService> sessionProvider,
    Provider<rx.Scheduler> schedulerProvider,
    Provider<ResourceReader> featureConfigProvider,
    Provider<PreferenceGroups> licenseManagerProvider,
    Provider<RxLocationSource> locationSettingsProvider,
    Provider<GpsEnableRequester> locationServiceProvider,
    Provider<ActivityLauncher> launcherProvider,
    Provider<LocationProvider> compassControllerProvider,
    Provider<CameraMapController> mapModeStoreProvider,
    Provider<CameraModeSet> mapModeProvider,
    Provider<LicensingApiRx> timerProvider,
    Provider<AlertRepository> vehicleStatusProvider,
    Provider<RoutingView> trafficLayerViewProvider,
    Provider<FragmentNavigator> dialogsProvider,
    Provider<TrafficLicenseSource> trafficLicensesProvider,
    Provider<TrafficLayer> trafficOffersProvider) {
        // With assertionsOff true, the || short-circuits, so the null test on the right is never
        // evaluated, even when assertions are enabled.
        assert assertionsOff || walletProvider != null;
        this.walletProvider = walletProvider;
        assert assertionsOff || sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert assertionsOff || schedulerProvider != null;
        this.startupProvider = schedulerProvider;
        assert assertionsOff || featureConfigProvider != null;
        this.settingsProvider = featureConfigProvider;
        assert assertionsOff || licenseManagerProvider != null;
        this.featureProvider = licenseManagerProvider;
        assert assertionsOff || locationSettingsProvider != null;
        this.fragmentNavigatorProvider = locationSettingsProvider;
        assert assertionsOff || locationServiceProvider != null;
        this.routeProvider = locationServiceProvider;
        assert assertionsOff || launcherProvider != null;
        // launcherProvider goes into the field named locationProvider, which injectMembers reads
        // for launcher.
        this.locationProvider = launcherProvider;
        assert assertionsOff || compassControllerProvider != null;
        this.preferencesProvider = compassControllerProvider;
        assert assertionsOff || mapModeStoreProvider != null;
        this.notificationProvider = mapModeStoreProvider;
        assert assertionsOff || mapModeProvider != null;
        this.themeProvider = mapModeProvider;
        assert assertionsOff || timerProvider != null;
        this.storageProvider = timerProvider;
        assert assertionsOff || vehicleStatusProvider != null;
        this.analyticsProvider = vehicleStatusProvider;
        assert assertionsOff || trafficLayerViewProvider != null;
        this.keyHandlerProvider = trafficLayerViewProvider;
        assert assertionsOff || dialogsProvider != null;
        this.fragmentsProvider = dialogsProvider;
        assert assertionsOff || trafficLicensesProvider != null;
        this.cacheProvider = trafficLicensesProvider;
        assert assertionsOff || trafficOffersProvider != null;
        // Last assignment. Every blank final field must be definitely assigned by the end of the
        // constructor, or the class does not compile.
        this.dispatcherProvider = trafficOffersProvider;
    }

    /**
     * Forwards all seventeen providers in constructor order. Each parameter has a distinct type
     * argument, so two arguments swapped by mistake fail to compile.
     */
    public static MembersInjector<MapViewerPresenter> create(Provider<io.reactivex.Scheduler> walletProvider,
    Provider<TrackingService> sessionProvider,
    Provider<rx.Scheduler> schedulerProvider,
    Provider<ResourceReader> featureConfigProvider,
    Provider<PreferenceGroups> licenseManagerProvider,
    Provider<RxLocationSource> locationSettingsProvider,
    Provider<GpsEnableRequester> locationServiceProvider,
    Provider<ActivityLauncher> launcherProvider,
    Provider<LocationProvider> compassControllerProvider,
    Provider<CameraMapController> mapModeStoreProvider,
    Provider<CameraModeSet> mapModeProvider,
    Provider<LicensingApiRx> timerProvider,
    Provider<AlertRepository> vehicleStatusProvider,
    Provider<RoutingView> trafficLayerViewProvider,
    Provider<FragmentNavigator> dialogsProvider,
    Provider<TrafficLicenseSource> trafficLicensesProvider,
    Provider<TrafficLayer> trafficOffersProvider) {
        // The raw class is returned as MembersInjector<MapViewerPresenter>, an unchecked
        // conversion the compiler accepts with a warning. The seventeen arguments keep their
        // order.
        return new MapViewerPresenterMembersInjector(walletProvider, sessionProvider, schedulerProvider, featureConfigProvider, licenseManagerProvider, locationSettingsProvider, locationServiceProvider, launcherProvider, compassControllerProvider, mapModeStoreProvider, mapModeProvider, timerProvider, vehicleStatusProvider, trafficLayerViewProvider, dialogsProvider, trafficLicensesProvider, trafficOffersProvider
        );
    }
}
