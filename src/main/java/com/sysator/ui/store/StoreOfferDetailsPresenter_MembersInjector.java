/*
 * Dagger members injector for StoreOfferDetailsPresenter, holding ten providers that are set
 * through create and the private constructor. injectMembers sets the three RxFragment base fields
 * first (mainScheduler, dataService, then the scheduler through RxFragmentMembersInjector). It
 * then fills the presenter's seven service fields, calling each provider once per injection.
 */
package com.sysator.ui.store;

import javax.inject.Provider;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.advertisement.AdvertisementService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.download.InstallationManager;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;
import rx.Scheduler;

public final class StoreOfferDetailsPresenter_MembersInjector implements MembersInjector<StoreOfferDetailsPresenter> {

    /**
     * Takes the ten providers in the exact order the constructor stores them. Swapping two of the
     * same type, such as the two schedulers, would not be caught by the compiler.
     */
    public static MembersInjector<StoreOfferDetailsPresenter> create(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<StoreService> storeServiceProvider2, Provider<NetworkMonitor> networkMonitorProvider2, Provider<InstallationManager> installerProvider, Provider<AdvertisementService> adTrackerProvider, Provider<PreferenceGroups> settingsProvider, Provider<ScreenConfig> appStateProvider) {
        return new StoreOfferDetailsPresenter_MembersInjector(mainSchedulerProvider, dataServiceProvider, schedulerProvider, licensingApiProvider, storeServiceProvider2, networkMonitorProvider2, installerProvider, adTrackerProvider, settingsProvider, appStateProvider);
    }

    @Override
    public void injectMembers(StoreOfferDetailsPresenter instance) {
        // A null target throws NullPointerException before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fields are set before the presenter's own fields, matching the other injectors
        // here.
        instance.mainScheduler = this.mainSchedulerProvider.get();
        instance.dataService = this.dataServiceProvider.get();
        RxFragmentMembersInjector.injectScheduler(instance, this.schedulerProvider);
        instance.licensingApi = this.licensingApiProvider.get();
        instance.storeService = this.storeServiceProvider2.get();
        // The NetworkMonitor is stored in connectivity.
        instance.connectivity = this.networkMonitorProvider2.get();
        // Several fields take a different name than their provider type: InstallationManager goes
        // to installer, AdvertisementService to adTracker, PreferenceGroups to settings and
        // ScreenConfig to appState.
        instance.installer = this.installerProvider.get();
        instance.adTracker = this.adTrackerProvider.get();
        instance.settings = this.settingsProvider.get();
        instance.appState = this.appStateProvider.get();
    }

    /**
     * Every null check is gated on assertionsDisabled. Because that is fixed at true, all ten
     * providers are stored without checks.
     */
    private StoreOfferDetailsPresenter_MembersInjector(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<LicensingApiRx> licensingApiProvider, Provider<StoreService> storeServiceProvider2, Provider<NetworkMonitor> networkMonitorProvider2, Provider<InstallationManager> installerProvider, Provider<AdvertisementService> adTrackerProvider, Provider<PreferenceGroups> settingsProvider, Provider<ScreenConfig> appStateProvider) {  if (!assertionsDisabled && mainSchedulerProvider == null) {   throw new AssertionError();  }  this.mainSchedulerProvider = mainSchedulerProvider;  if (!assertionsDisabled && dataServiceProvider == null) {   throw new AssertionError();  }  this.dataServiceProvider = dataServiceProvider;  if (!assertionsDisabled && schedulerProvider == null) {   throw new AssertionError();  }  this.schedulerProvider = schedulerProvider;  if (!assertionsDisabled && licensingApiProvider == null) {   throw new AssertionError();  }  this.licensingApiProvider = licensingApiProvider;  if (!assertionsDisabled && storeServiceProvider2 == null) {   throw new AssertionError();  }  this.storeServiceProvider2 = storeServiceProvider2;  if (!assertionsDisabled && networkMonitorProvider2 == null) {   throw new AssertionError();  }  this.networkMonitorProvider2 = networkMonitorProvider2;  if (!assertionsDisabled && installerProvider == null) {   throw new AssertionError();  }  this.installerProvider = installerProvider;  if (!assertionsDisabled && adTrackerProvider == null) {   throw new AssertionError();  }  this.adTrackerProvider = adTrackerProvider;  if (!assertionsDisabled && settingsProvider == null) {   throw new AssertionError();  }  this.settingsProvider = settingsProvider;  if (!assertionsDisabled && appStateProvider == null) {   throw new AssertionError();  }  this.appStateProvider = appStateProvider; }

    private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

    private final Provider<TrackingService> dataServiceProvider;

    private final Provider<Scheduler> schedulerProvider;

    private final Provider<LicensingApiRx> licensingApiProvider;

    private final Provider<StoreService> storeServiceProvider2;

    private final Provider<NetworkMonitor> networkMonitorProvider2;

    private final Provider<InstallationManager> installerProvider;

    private final Provider<AdvertisementService> adTrackerProvider;

    private final Provider<PreferenceGroups> settingsProvider;

    private final Provider<ScreenConfig> appStateProvider;

    /**
     * Always true, so no constructor null check ever runs.
     */
    static final /* synthetic */ boolean assertionsDisabled = true;
}
