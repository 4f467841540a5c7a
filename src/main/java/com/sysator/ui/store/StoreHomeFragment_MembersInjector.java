/*
 * Dagger members injector for StoreHomeFragment with six providers. injectMembers sets the
 * RxFragment base fields first (mainScheduler, dataService, then the scheduler through
 * RxFragmentMembersInjector) and then the three fragment fields. Provider names differ from the
 * field names: networkMonitorProvider fills frontPageService and licensingApiProvider fills
 * storeService.
 */
package com.sysator.ui.store;

import javax.inject.Provider;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.licensing.LicensingApiRx;
import com.sysator.common.services.store.StoreService;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;
import rx.Scheduler;

public final class StoreHomeFragment_MembersInjector implements MembersInjector<StoreHomeFragment> {
    private final Provider<StoreService> catalogServiceProvider;

    private final Provider<NetworkMonitor> networkMonitorProvider;

    private final Provider<LicensingApiRx> licensingApiProvider;

    /**
     * Only way to build the injector. The parameter order matches the private constructor: the
     * three base providers first, then catalog, network monitor and licensing.
     */
    public static MembersInjector<StoreHomeFragment> create(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StoreService> catalogServiceProvider2, Provider<NetworkMonitor> networkMonitorProvider2, Provider<LicensingApiRx> licensingApiProvider2) {
        return new StoreHomeFragment_MembersInjector(mainSchedulerProvider, dataServiceProvider, schedulerProvider, catalogServiceProvider2, networkMonitorProvider2, licensingApiProvider2);
    }

    @Override
    public void injectMembers(StoreHomeFragment instance) {
        // A null target throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainScheduler = this.mainSchedulerProvider.get();
        instance.dataService = this.dataServiceProvider.get();
        RxFragmentMembersInjector.injectScheduler(instance, this.schedulerProvider);
        instance.catalogService = this.catalogServiceProvider.get();
        // This NetworkMonitor is what StoreHomeFragment watches for connectivity changes after a
        // failed load.
        instance.frontPageService = this.networkMonitorProvider.get();
        // This LicensingApiRx is the source of the fragment's license-change reloads.
        instance.storeService = this.licensingApiProvider.get();
    }

    /**
     * The null checks are gated on assertionsDisabled. Because that is fixed at true, all six
     * providers are stored unchecked.
     */
    private StoreHomeFragment_MembersInjector(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StoreService> catalogServiceProvider2, Provider<NetworkMonitor> networkMonitorProvider2, Provider<LicensingApiRx> licensingApiProvider2) {  if (!assertionsDisabled && mainSchedulerProvider == null) {   throw new AssertionError();  }  this.mainSchedulerProvider = mainSchedulerProvider;  if (!assertionsDisabled && dataServiceProvider == null) {   throw new AssertionError();  }  this.dataServiceProvider = dataServiceProvider;  if (!assertionsDisabled && schedulerProvider == null) {   throw new AssertionError();  }  this.schedulerProvider = schedulerProvider;  if (!assertionsDisabled && catalogServiceProvider2 == null) {   throw new AssertionError();  }  this.catalogServiceProvider = catalogServiceProvider2;  if (!assertionsDisabled && networkMonitorProvider2 == null) {   throw new AssertionError();  }  this.networkMonitorProvider = networkMonitorProvider2;  if (!assertionsDisabled && licensingApiProvider2 == null) {   throw new AssertionError();  }  this.licensingApiProvider = licensingApiProvider2; }

    private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

    private final Provider<TrackingService> dataServiceProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * Always true, so the constructor's null checks never run.
     */
    static final /* synthetic */ boolean assertionsDisabled = true;
}
