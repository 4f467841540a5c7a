/*
 * Dagger members injector that fills RoutePlannerPresenter2's injected fields from four providers.
 * create is the only way to build one, because the constructor is private. injectMembers casts the
 * instance, rejects null, then reads each provider once per call. The base class's scheduler is
 * set through RxFragmentMembersInjector rather than by direct assignment.
 */
package com.sysator.automotive.ui.route_planner.routes;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Provider;


public final class RoutePlannerPresenter_MembersInjector implements MembersInjector {
    private final Provider<Scheduler> ioScheduler;
    private final Provider<TrackingService> routeStorage;
    private final Provider<rx.Scheduler> mainScheduler;
    private final Provider<RoutingView> routeProviderFactory;

    @Override
    public final void injectMembers(Object instance) {
        RoutePlannerPresenter2 presenter = (RoutePlannerPresenter2) instance;
        // The null check runs before any provider is read, so a null instance fails without
        // pulling any dependencies.
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider feeds one target as written: ioScheduler into mainScheduler,
            // routeStorage into dataService, mainScheduler as a provider to
            // RxFragmentMembersInjector, and routeProviderFactory into routingView.
            presenter.mainScheduler = this.ioScheduler.get();
            presenter.dataService = this.routeStorage.get();
            RxFragmentMembersInjector.injectScheduler(presenter, this.mainScheduler);
            presenter.routingView = this.routeProviderFactory.get();
        }
    }

    private RoutePlannerPresenter_MembersInjector(Provider<Scheduler> ioScheduler, Provider<TrackingService> routeStorage, Provider<rx.Scheduler> mainScheduler, Provider<RoutingView> routeProviderFactory) {
        super();
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later, when injectMembers calls get on it.
        assert ioScheduler != null;

        this.ioScheduler = ioScheduler;
        assert routeStorage != null;

        this.routeStorage = routeStorage;
        assert mainScheduler != null;

        this.mainScheduler = mainScheduler;
        assert routeProviderFactory != null;

        this.routeProviderFactory = routeProviderFactory;
    }

    public static MembersInjector<RoutePlannerPresenter2> create(Provider<Scheduler> ioScheduler, Provider<TrackingService> routeStorage, Provider<rx.Scheduler> mainScheduler, Provider<RoutingView> routeProviderFactory) {
        return new RoutePlannerPresenter_MembersInjector(ioScheduler, routeStorage, mainScheduler, routeProviderFactory);
    }
}
