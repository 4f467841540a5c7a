/*
 * Dagger members injector that fills the presenter's injected fields from five providers,
 * including the fields it inherits. create builds it from the providers, and injectMembers assigns
 * one fresh value from each provider to the given instance.
 */
package com.sysator.automotive.ui.nearby.category;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.cor3search.GeocodingService;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;


public final class CategorySearchPresenter_MembersInjector
        implements MembersInjector<CategorySearchPresenter> {
    /**
     * Each provider below feeds one field of the presenter or of its base class.
     */
    private final Provider<Scheduler> schedulerProvider;

    private final Provider<TrackingService> settingsProvider;

    private final Provider<rx.Scheduler> rxSchedulerProvider;

    private final Provider<ResourceReader> resourcesProvider;

    private final Provider<GeocodingService> searchServiceProvider;

    /**
     * The asserts only check for null when Java assertions are enabled; otherwise null providers
     * pass through.
     */
    private CategorySearchPresenter_MembersInjector(
            Provider<Scheduler> schedulerProvider,
            Provider<TrackingService> settingsProvider,
            Provider<rx.Scheduler> rxSchedulerProvider,
            Provider<ResourceReader> resourcesProvider,
            Provider<GeocodingService> searchServiceProvider) {
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert rxSchedulerProvider != null;
        this.rxSchedulerProvider = rxSchedulerProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert searchServiceProvider != null;
        this.searchServiceProvider = searchServiceProvider;
    }

    /**
     * Inherited fields are set first, with the rx scheduler delegated to the base injector, and
     * then this class's resources and searchService; onCreate needs both of these.
     */
    @Override public void injectMembers(CategorySearchPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mainScheduler = schedulerProvider.get();
        instance.dataService = settingsProvider.get();
        RxFragmentMembersInjector.injectScheduler(instance, rxSchedulerProvider);
        instance.resources = resourcesProvider.get();
        instance.searchService = searchServiceProvider.get();
    }

    /**
     * The constructor is private, so this factory is the only way to build the injector.
     */
    public static MembersInjector<CategorySearchPresenter> create(
            Provider<Scheduler> schedulerProvider,
            Provider<TrackingService> settingsProvider,
            Provider<rx.Scheduler> rxSchedulerProvider,
            Provider<ResourceReader> resourcesProvider,
            Provider<GeocodingService> searchServiceProvider) {
        return new CategorySearchPresenter_MembersInjector(
                schedulerProvider,
                settingsProvider,
                rxSchedulerProvider,
                resourcesProvider,
                searchServiceProvider);
    }
}
