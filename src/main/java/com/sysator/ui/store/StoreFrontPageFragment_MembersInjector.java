/*
 * Dagger members injector for StoreFrontPageFragment, built only through create because the
 * constructor is private. Each injectMembers call reads every provider once. It sets the
 * RxFragment base fields first (mainScheduler, dataService, then the scheduler through
 * RxFragmentMembersInjector) and storeService last.
 */
package com.sysator.ui.store;

import javax.inject.Provider;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.store.StoreService;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;
import rx.Scheduler;

public final class StoreFrontPageFragment_MembersInjector implements MembersInjector<StoreFrontPageFragment> {
    private final Provider<StoreService> storeServiceProvider;

    /**
     * Arguments are passed to the constructor in the same order. The base-class providers come
     * first and the store provider last.
     */
    public static MembersInjector<StoreFrontPageFragment> create(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StoreService> storeServiceProvider2) {
        return new StoreFrontPageFragment_MembersInjector(mainSchedulerProvider, dataServiceProvider, schedulerProvider, storeServiceProvider2);
    }

    @Override
    public void injectMembers(StoreFrontPageFragment instance) {
        // A null target fails here, before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider.get runs on every injection, so an unscoped binding gives each fragment its own
        // instance.
        instance.mainScheduler = this.mainSchedulerProvider.get();
        instance.dataService = this.dataServiceProvider.get();
        RxFragmentMembersInjector.injectScheduler(instance, this.schedulerProvider);
        instance.storeService = this.storeServiceProvider.get();
    }

    /**
     * Each null check runs only when assertionsDisabled is false. With it fixed at true, all four
     * providers are stored without checks.
     */
    private StoreFrontPageFragment_MembersInjector(Provider<io.reactivex.Scheduler> mainSchedulerProvider, Provider<TrackingService> dataServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StoreService> storeServiceProvider2) {  if (!assertionsDisabled && mainSchedulerProvider == null) {   throw new AssertionError();  }  this.mainSchedulerProvider = mainSchedulerProvider;  if (!assertionsDisabled && dataServiceProvider == null) {   throw new AssertionError();  }  this.dataServiceProvider = dataServiceProvider;  if (!assertionsDisabled && schedulerProvider == null) {   throw new AssertionError();  }  this.schedulerProvider = schedulerProvider;  if (!assertionsDisabled && storeServiceProvider2 == null) {   throw new AssertionError();  }  this.storeServiceProvider = storeServiceProvider2; }

    private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;

    private final Provider<TrackingService> dataServiceProvider;

    private final Provider<Scheduler> schedulerProvider;

    /**
     * Always true here, so none of the constructor's null checks run.
     */
    static final /* synthetic */ boolean assertionsDisabled = true;
}
