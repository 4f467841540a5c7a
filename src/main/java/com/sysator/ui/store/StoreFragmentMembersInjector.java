/*
 * Builds a Dagger members injector that fills an UpdatesFragment2 from five providers. create
 * wraps the providers in a new injector. Each injectMembers call then takes one value from four of
 * the providers and writes it into the fragment's fields. It hands the rx.Scheduler provider
 * itself, not a value, to RxFragmentMembersInjector.injectScheduler. The constructor pairs
 * providers with fields by position, so create's arguments must stay in the constructor's order.
 */
package com.sysator.ui.store;

import java.util.Objects;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.store.StoreService;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

public final class StoreFragmentMembersInjector implements dagger.MembersInjector {
    /**
     * Set to true in the static block, so every null check in the constructor is skipped and a
     * null provider is stored as given; it would only fail later, when injectMembers uses it.
     */
    private static final boolean assertionsDisabled;
    private final javax.inject.Provider<io.reactivex.Scheduler> mainScheduler;
    private final javax.inject.Provider<TrackingService> trackingService;
    private final javax.inject.Provider<rx.Scheduler> subscription;
    private final javax.inject.Provider<NetworkMonitor> networkMonitor;
    private final javax.inject.Provider<StoreService> offerService;

    static {
        assertionsDisabled = true;
    }

    @Override
    public final void injectMembers(final Object instance) {
        // The cast comes before the null check. Casting null succeeds, so a null instance still
        // reaches requireNonNull, while an object of another type fails here with
        // ClassCastException.
        final UpdatesFragment2 target = (com.sysator.ui.store.UpdatesFragment2) instance;
        Objects.requireNonNull(target, "Cannot inject members into a null reference");
        target.mainScheduler = this.mainScheduler.get();
        // The TrackingService value goes into dataService and the NetworkMonitor value into
        // appSettings. Field and provider names differ, so follow the types when changing this
        // mapping.
        target.dataService = this.trackingService.get();
        RxFragmentMembersInjector.injectScheduler(target, this.subscription);
        target.appSettings = this.networkMonitor.get();
        target.offerService = this.offerService.get();
    }

    private StoreFragmentMembersInjector(final javax.inject.Provider<io.reactivex.Scheduler> mainScheduler, final javax.inject.Provider<TrackingService> trackingService, final javax.inject.Provider<rx.Scheduler> subscription, final javax.inject.Provider<NetworkMonitor> networkMonitor, final javax.inject.Provider<StoreService> offerService) {
        super();
        if (!StoreFragmentMembersInjector.assertionsDisabled && mainScheduler == null) {
            throw new AssertionError();
        }
        this.mainScheduler = mainScheduler;
        if (!StoreFragmentMembersInjector.assertionsDisabled && trackingService == null) {
            throw new AssertionError();
        }
        this.trackingService = trackingService;
        if (!StoreFragmentMembersInjector.assertionsDisabled && subscription == null) {
            throw new AssertionError();
        }
        this.subscription = subscription;
        if (!StoreFragmentMembersInjector.assertionsDisabled && networkMonitor == null) {
            throw new AssertionError();
        }
        this.networkMonitor = networkMonitor;
        if (!StoreFragmentMembersInjector.assertionsDisabled && offerService == null) {
            throw new AssertionError();
        }
        this.offerService = offerService;
    }

    public static dagger.MembersInjector<UpdatesFragment2> create(final javax.inject.Provider<io.reactivex.Scheduler> provider, final javax.inject.Provider<TrackingService> provider2, final javax.inject.Provider<rx.Scheduler> provider3, final javax.inject.Provider<NetworkMonitor> provider4, final javax.inject.Provider<StoreService> provider5) {
        return new StoreFragmentMembersInjector(provider, provider2, provider3, provider4, provider5);
    }
}
