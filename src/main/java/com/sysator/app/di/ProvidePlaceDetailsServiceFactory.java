/*
 * Dagger factory that builds an RxDetailsSource. It holds the module and five providers, set once
 * through create. On each get() it pulls a GeocodingService, FavoritesService, HistoryStore,
 * SearchService and AdsPoiRefreshable in that order and passes them to the static
 * ServiceModule.provideDetailsSource, whose result must not be null. No state is kept between
 * calls beyond the providers themselves.
 */
package com.sysator.app.di;

import com.sysator.common.services.adspois.AdsPoiRefreshable;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.details.RxDetailsSource;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.search.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePlaceDetailsServiceFactory implements Factory<RxDetailsSource> {
    private final ServiceModule module;

    /**
     * The ordinal in each name is the position of its value in the provideDetailsSource call in
     * get(), from GeocodingService first to AdsPoiRefreshable fifth.
     */
    private final Provider<GeocodingService> firstServiceProvider;
    private final Provider<FavoritesService> secondServiceProvider;
    private final Provider<HistoryStore> thirdServiceProvider;
    private final Provider<SearchService> fourthServiceProvider;
    private final Provider<AdsPoiRefreshable> fifthServiceProvider;

    private ProvidePlaceDetailsServiceFactory(
            ServiceModule module,
            Provider<GeocodingService> firstServiceProvider,
            Provider<FavoritesService> secondServiceProvider,
            Provider<HistoryStore> thirdServiceProvider,
            Provider<SearchService> fourthServiceProvider,
            Provider<AdsPoiRefreshable> fifthServiceProvider) {

        // These asserts check only when JVM assertions are enabled; with them off, null providers
        // are accepted here and fail at first use in get().
        assert module != null;
        this.module = module;
        assert firstServiceProvider != null;
        this.firstServiceProvider = firstServiceProvider;
        assert secondServiceProvider != null;
        this.secondServiceProvider = secondServiceProvider;
        assert thirdServiceProvider != null;
        this.thirdServiceProvider = thirdServiceProvider;
        assert fourthServiceProvider != null;
        this.fourthServiceProvider = fourthServiceProvider;
        assert fifthServiceProvider != null;
        this.fifthServiceProvider = fifthServiceProvider;
    }

    @Override
    public RxDetailsSource get() {
        // Each call re-queries all five providers, left to right, so a throwing provider stops the
        // ones after it; a null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                ServiceModule.provideDetailsSource(
                        firstServiceProvider.get(),
                        secondServiceProvider.get(),
                        thirdServiceProvider.get(),
                        fourthServiceProvider.get(),
                        fifthServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Sole public way to obtain the factory, as the constructor is private; arguments are passed
     * through unchanged.
     */
    public static Factory<RxDetailsSource> create(
            ServiceModule module,
            Provider<GeocodingService> firstServiceProvider,
            Provider<FavoritesService> secondServiceProvider,
            Provider<HistoryStore> thirdServiceProvider,
            Provider<SearchService> fourthServiceProvider,
            Provider<AdsPoiRefreshable> fifthServiceProvider) {
        return new ProvidePlaceDetailsServiceFactory(
                module,
                firstServiceProvider,
                secondServiceProvider,
                thirdServiceProvider,
                fourthServiceProvider,
                fifthServiceProvider);
    }
}
