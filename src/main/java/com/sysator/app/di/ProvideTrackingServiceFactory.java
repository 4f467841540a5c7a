/*
 * Assembles the app's TrackingService from a Context and seven tracker providers: a
 * CrashlyticsTracker, two AnalyticsListener sources, a LeadAnalyticsTracker, a FirebaseTracker, an
 * AdsPoiTracker and an ImpressionTracker. create forwards all nine arguments, module first, to the
 * private constructor, which stores them. Each get then resolves every provider once, in
 * declaration order, and passes the values to the static ServiceModule.provideTrackingService. A
 * null result becomes a NullPointerException, and no instance is cached here.
 */
package com.sysator.app.di;

import com.sysator.common.services.analytics.ImpressionTracker;
import com.sysator.common.services.analytics.AdsPoiTracker;
import com.sysator.common.services.analytics.FirebaseTracker;
import com.sysator.common.services.analytics.LeadAnalyticsTracker;
import com.sysator.common.services.analytics.AnalyticsListener;
import com.sysator.common.services.analytics.CrashlyticsTracker;
import android.content.Context;

import com.sysator.common.services.analytics.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTrackingServiceFactory implements Factory<TrackingService> {
    private final Provider<Context> contextProvider;

    /**
     * The provider names do not match their types: eventTrackerProvider yields a
     * CrashlyticsTracker, errorTrackerProvider a LeadAnalyticsTracker, purchaseTrackerProvider a
     * FirebaseTracker.
     */
    private final Provider<CrashlyticsTracker> eventTrackerProvider;

    /**
     * screenTrackerProvider and userTrackerProvider share the type AnalyticsListener, so the
     * compiler cannot catch them being swapped; only their position in create and in the
     * provideTrackingService call tells them apart.
     */
    private final Provider<AnalyticsListener> screenTrackerProvider;

    private final Provider<LeadAnalyticsTracker> errorTrackerProvider;

    private final Provider<AnalyticsListener> userTrackerProvider;

    private final Provider<FirebaseTracker> purchaseTrackerProvider;

    private final Provider<AdsPoiTracker> attributionTrackerProvider;

    private final Provider<ImpressionTracker> performanceTrackerProvider;

    static {
        // Assigns the flag declared near the end of the class; Java allows a static initializer to
        // assign a later static field by simple name. Set to true, it disables every null check in
        // the constructor.
        $assertionsDisabled = true;
    }

    private ProvideTrackingServiceFactory(ServiceModule module,
            Provider<Context> contextProvider,
            Provider<CrashlyticsTracker> eventTrackerProvider,
            Provider<AnalyticsListener> screenTrackerProvider,
            Provider<LeadAnalyticsTracker> errorTrackerProvider,
            Provider<AnalyticsListener> userTrackerProvider,
            Provider<FirebaseTracker> purchaseTrackerProvider,
            Provider<AdsPoiTracker> attributionTrackerProvider,
            Provider<ImpressionTracker> performanceTrackerProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
        if (!$assertionsDisabled && eventTrackerProvider == null) {
            throw new AssertionError();
        }
        this.eventTrackerProvider = eventTrackerProvider;
        if (!$assertionsDisabled && screenTrackerProvider == null) {
            throw new AssertionError();
        }
        this.screenTrackerProvider = screenTrackerProvider;
        if (!$assertionsDisabled && errorTrackerProvider == null) {
            throw new AssertionError();
        }
        this.errorTrackerProvider = errorTrackerProvider;
        if (!$assertionsDisabled && userTrackerProvider == null) {
            throw new AssertionError();
        }
        this.userTrackerProvider = userTrackerProvider;
        if (!$assertionsDisabled && purchaseTrackerProvider == null) {
            throw new AssertionError();
        }
        this.purchaseTrackerProvider = purchaseTrackerProvider;
        if (!$assertionsDisabled && attributionTrackerProvider == null) {
            throw new AssertionError();
        }
        this.attributionTrackerProvider = attributionTrackerProvider;
        if (!$assertionsDisabled && performanceTrackerProvider == null) {
            throw new AssertionError();
        }
        this.performanceTrackerProvider = performanceTrackerProvider;
    }

    /**
     * Parameter order here is the contract with the calling component: module, context, then the
     * trackers in the same order as the fields.
     */
    public static Factory<TrackingService> create(
            ServiceModule module,
            Provider<Context> contextProvider,
            Provider<CrashlyticsTracker> eventTrackerProvider,
            Provider<AnalyticsListener> screenTrackerProvider,
            Provider<LeadAnalyticsTracker> errorTrackerProvider,
            Provider<AnalyticsListener> userTrackerProvider,
            Provider<FirebaseTracker> purchaseTrackerProvider,
            Provider<AdsPoiTracker> attributionTrackerProvider,
            Provider<ImpressionTracker> performanceTrackerProvider) {
        return new ProvideTrackingServiceFactory(module, contextProvider, eventTrackerProvider,
                screenTrackerProvider, errorTrackerProvider, userTrackerProvider,
                purchaseTrackerProvider, attributionTrackerProvider, performanceTrackerProvider);
    }

    @Override
    public final TrackingService get() {
        // The two AnalyticsListener values go third and fifth; reordering these get calls would
        // silently change which listener fills which slot.
        return Preconditions.checkNotNull(ServiceModule.provideTrackingService(
                contextProvider.get(), eventTrackerProvider.get(),
                screenTrackerProvider.get(), errorTrackerProvider.get(),
                userTrackerProvider.get(), purchaseTrackerProvider.get(),
                attributionTrackerProvider.get(), performanceTrackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    private final ServiceModule module;

    /**
     * Declared after its use in the static block; its value comes from that block, not from an
     * initializer here.
     */
    private static final boolean $assertionsDisabled;
}
