/*
 * Adapts the static ServiceModule.provideMapService into a Factory for SearchService. create
 * passes the module and seven providers to a private constructor that stores them in final fields.
 * Each get() resolves all seven in turn and forwards them, failing with NullPointerException if
 * the result is null. The field names say nothing of the types they hold, so use the constructor's
 * position mapping as the guide when editing.
 */
package com.sysator.app.di;

import com.sysator.common.foursquare.FoursquareService;
import com.sysator.common.search.geocoder.GeocoderSearchProvider;
import com.sysator.common.onlinepois.OnlinePoisSearch;
import com.sysator.common.yelp.YelpSearchService;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search.DiscoveryService;
import com.sysator.common.services.search.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the SearchService from seven search and location sources. The ServiceModule sits in the
 * field named sync.
 */
public final class ProvideSearchProviderManagerFactory
implements Factory {
    /**
     * Fixed to true in the static block, so every guard in the constructor short-circuits.
     */
    private static final boolean $assertionsDisabled;
    /**
     * Fields are declared alphabetically, not in argument order. get() reads them in constructor
     * order, from syncScheduler through network.
     */
    private final Provider<GeocoderSearchProvider> cache;
    private final Provider<OnlinePoisSearch> network;
    private final Provider<YelpSearchService> preferences;
    private final Provider<DiscoveryService> scheduler;
    private final Provider<FoursquareService> service;
    private final Provider<LocationSource> store;
    private final ServiceModule sync;
    private final Provider<NetworkMonitor> syncScheduler;

    static {
        // This assignment happens during static initialization, which completes before any
        // constructor can run.
        $assertionsDisabled = true;
    }

    /**
     * Fields are assigned by position. provider goes to syncScheduler (NetworkMonitor), provider2
     * to store (LocationSource), provider3 to scheduler (DiscoveryService) and provider4 to
     * service (FoursquareService). provider5 goes to cache (GeocoderSearchProvider), provider6 to
     * preferences (YelpSearchService) and provider7 to network (OnlinePoisSearch).
     */
    private ProvideSearchProviderManagerFactory(ServiceModule serviceModule, Provider<NetworkMonitor> provider, Provider<LocationSource> provider2, Provider<DiscoveryService> provider3, Provider<FoursquareService> provider4, Provider<GeocoderSearchProvider> provider5, Provider<YelpSearchService> provider6, Provider<OnlinePoisSearch> provider7) {
        // Because $assertionsDisabled is true, !$assertionsDisabled is false and && never
        // evaluates the null test. This guard and the seven below it therefore cannot throw.
        if (!$assertionsDisabled && serviceModule == null) {
            throw new AssertionError();
        }
        this.sync = serviceModule;
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.syncScheduler = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.store = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.scheduler = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.service = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.cache = provider5;
        if (!$assertionsDisabled && provider6 == null) {
            throw new AssertionError();
        }
        this.preferences = provider6;
        if (!$assertionsDisabled && provider7 == null) {
            throw new AssertionError();
        }
        this.network = provider7;
    }

    /**
     * Factory<SearchService> gives a typed view of a class that implements the raw Factory. The
     * parameter order here matches the constructor's, so the arguments pass straight through.
     */
    public static Factory<SearchService> create(ServiceModule serviceModule, Provider<NetworkMonitor> provider, Provider<LocationSource> provider2, Provider<DiscoveryService> provider3, Provider<FoursquareService> provider4, Provider<GeocoderSearchProvider> provider5, Provider<YelpSearchService> provider6, Provider<OnlinePoisSearch> provider7) {
        return new ProvideSearchProviderManagerFactory(serviceModule, provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Returns Object because of the raw Factory. checkNotNull rejects a null before the cast to
     * SearchService, which only narrows the static type. If any provider throws, the later
     * providers are not asked and provideMapService does not run.
     */
    @Override
    public final Object get() {
        // The arguments keep the constructor's order, so provideMapService receives NetworkMonitor
        // first and OnlinePoisSearch last.
        return (SearchService) Preconditions.checkNotNull(ServiceModule.provideMapService(this.syncScheduler.get(), this.store.get(), this.scheduler.get(), this.service.get(), this.cache.get(), this.preferences.get(), this.network.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
