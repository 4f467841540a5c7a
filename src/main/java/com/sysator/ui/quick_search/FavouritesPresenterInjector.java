/*
 * Dagger members injector that fills a FavouritesPresenter's injected fields from five providers.
 * create builds it, and each injectMembers call pulls one value from each provider and assigns it;
 * the RxJava 1 scheduler is set through RxFragmentMembersInjector instead.
 */
package com.sysator.ui.quick_search;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.location.LocationSource;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings("ConstantConditions")
public final class FavouritesPresenterInjector implements MembersInjector<FavouritesPresenter> {
    private final Provider<io.reactivex.Scheduler> schedulerProvider;
    private final Provider<TrackingService> sessionProvider;
    private final Provider<rx.Scheduler> mainSchedulerProvider;
    private final Provider<LocationSource> locationSourceProvider;
    private final Provider<FavoritesService> repositoryProvider;

    private FavouritesPresenterInjector(Provider<io.reactivex.Scheduler> schedulerProvider,
                                              Provider<TrackingService> sessionProvider,
                                              Provider<rx.Scheduler> mainSchedulerProvider,
                                              Provider<LocationSource> locationSourceProvider,
                                              Provider<FavoritesService> repositoryProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, in injectMembers.
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert mainSchedulerProvider != null;
        this.mainSchedulerProvider = mainSchedulerProvider;
        assert locationSourceProvider != null;
        this.locationSourceProvider = locationSourceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final void injectMembers(FavouritesPresenter ref) {
        // A null target is rejected before any provider is queried.
        if (ref == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The RxJava 2 scheduler goes into mainScheduler and the tracking service into
        // dataService. The RxJava 1 scheduler provider is handed over whole rather than resolved
        // here.
        ref.mainScheduler = schedulerProvider.get();
        ref.dataService = sessionProvider.get();
        RxFragmentMembersInjector.injectScheduler(ref, mainSchedulerProvider);
        ref.locationSource = locationSourceProvider.get();
        ref.favouritesRepository = repositoryProvider.get();
    }

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static MembersInjector<FavouritesPresenter> create(
            Provider<io.reactivex.Scheduler> schedulerProvider,
            Provider<TrackingService> sessionProvider,
            Provider<rx.Scheduler> mainSchedulerProvider,
            Provider<LocationSource> locationSourceProvider,
            Provider<FavoritesService> repositoryProvider) {
        return new FavouritesPresenterInjector(schedulerProvider, sessionProvider, mainSchedulerProvider, locationSourceProvider, repositoryProvider);
    }
}
