/*
 * Dagger members injector for StoreLoadOsmCatalogPresenter, which it fills the same way as an
 * RxFragment. injectMembers sets mainScheduler, dataService and, through
 * RxFragmentMembersInjector, the scheduler first. It then sets catalogService from the
 * StoreService provider and locationService from the NetworkMonitor provider.
 */
package com.sysator.ui.store;

import javax.inject.Provider;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.store.StoreService;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;
import rx.Scheduler;

public final class StoreLoadOsmCatalogPresenter_MembersInjector implements MembersInjector<StoreLoadOsmCatalogPresenter> {

    /**
     * Static factory and the only entry point, since the constructor is private. It takes five
     * providers in constructor order.
     */
    public static MembersInjector<StoreLoadOsmCatalogPresenter> create(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StoreService> catalogServiceProvider2, Provider<NetworkMonitor> networkMonitorProvider2) {
        return new StoreLoadOsmCatalogPresenter_MembersInjector(mainSchedulerProvider, dataServiceProvider, schedulerProvider, catalogServiceProvider2, networkMonitorProvider2);
    }

    @Override
    public void injectMembers(StoreLoadOsmCatalogPresenter instance) {
        // Fails on a null target before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainScheduler = this.mainSchedulerProvider.get();
        instance.dataService = this.dataServiceProvider.get();
        RxFragmentMembersInjector.injectScheduler(instance, this.schedulerProvider);
        instance.catalogService = this.catalogServiceProvider2.get();
        // The NetworkMonitor is stored in locationService; the field name differs from the
        // provider type.
        instance.locationService = this.networkMonitorProvider2.get();
    }

    /**
     * Each provider is null-checked only if assertionsDisabled is false. With it fixed at true,
     * the checks are skipped.
     */
    private StoreLoadOsmCatalogPresenter_MembersInjector(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StoreService> catalogServiceProvider2, Provider<NetworkMonitor> networkMonitorProvider2) {  if (!assertionsDisabled && mainSchedulerProvider == null) {   throw new AssertionError();  }  this.mainSchedulerProvider = mainSchedulerProvider;  if (!assertionsDisabled && dataServiceProvider == null) {   throw new AssertionError();  }  this.dataServiceProvider = dataServiceProvider;  if (!assertionsDisabled && schedulerProvider == null) {   throw new AssertionError();  }  this.schedulerProvider = schedulerProvider;  if (!assertionsDisabled && catalogServiceProvider2 == null) {   throw new AssertionError();  }  this.catalogServiceProvider2 = catalogServiceProvider2;  if (!assertionsDisabled && networkMonitorProvider2 == null) {   throw new AssertionError();  }  this.networkMonitorProvider2 = networkMonitorProvider2; }

    private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

    private final Provider<TrackingService> dataServiceProvider;

    private final Provider<Scheduler> schedulerProvider;

    private final Provider<StoreService> catalogServiceProvider2;

    private final Provider<NetworkMonitor> networkMonitorProvider2;

    /**
     * Always true, so the constructor's null checks never run.
     */
    static final /* synthetic */ boolean assertionsDisabled = true;
}
