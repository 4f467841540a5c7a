/*
 * Dagger members injector for NavigationStatePresenter. create stores four providers, and
 * injectMembers later takes a value from each and writes it into a presenter. The values are the
 * main scheduler, the TrackingService, the rx.Scheduler provider handed on to
 * RxFragmentMembersInjector, and the RoutingView.
 */
package com.sysator.ui.navigation;

import com.sysator.common.services.analytics.TrackingService;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.ui.common.fragments.RxFragmentMembersInjector;


import javax.inject.Provider;

import dagger.MembersInjector;


public final class NavigationStatePresenterMembersInjector implements MembersInjector {
    /**
     * Fixed to true in the static block, so every null check in the constructor is skipped.
     */
    private static final boolean assertionsOff;
    private final Provider<io.reactivex.Scheduler> mainSchedulerProvider;
    private final Provider<TrackingService> navigationServiceProvider;
    private final Provider<RoutingView> routingViewProvider;
    private final Provider<rx.Scheduler> settingsStoreProvider;

    static {
        assertionsOff = true;
    }

    /**
     * Trace with assertionsOff true: each of the first three conditions starts with a false term,
     * and the last is true by its first term. The providers are therefore always stored, null or
     * not, and no AssertionError is thrown.
     */
    private NavigationStatePresenterMembersInjector(Provider<io.reactivex.Scheduler> mainSchedulerProvider2, Provider<TrackingService> navigationServiceProvider2, Provider<rx.Scheduler> settingsStoreProvider2, Provider<RoutingView> routingViewProvider2) {
        if (!assertionsOff && mainSchedulerProvider2 == null) {
            throw new AssertionError();
        } else if (!assertionsOff && navigationServiceProvider2 == null) {
            throw new AssertionError();
        } else if (!assertionsOff && settingsStoreProvider2 == null) {
            throw new AssertionError();
        } else if (assertionsOff || routingViewProvider2 != null) {
            this.mainSchedulerProvider = mainSchedulerProvider2;
            this.navigationServiceProvider = navigationServiceProvider2;
            this.settingsStoreProvider = settingsStoreProvider2;
            this.routingViewProvider = routingViewProvider2;
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public final void injectMembers(Object o) {
        // Throws ClassCastException for any object that is not a NavigationStatePresenter.
        NavigationStatePresenter instance = (NavigationStatePresenter) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in this order. A null provider fails at its get call with
        // NullPointerException, since the constructor let it through.
        instance.mainScheduler = this.mainSchedulerProvider.get();
        instance.dataService = this.navigationServiceProvider.get();
        // Passes the provider itself rather than a value, so RxFragmentMembersInjector decides
        // when to call get.
        RxFragmentMembersInjector.injectScheduler(instance, this.settingsStoreProvider);
        instance.routingView = this.routingViewProvider.get();
    }

    /**
     * Factory for the injector. The argument order matches the constructor.
     */
    public static MembersInjector<NavigationStatePresenter> create(Provider<io.reactivex.Scheduler> mainSchedulerProvider2, Provider<TrackingService> navigationServiceProvider2, Provider<rx.Scheduler> settingsStoreProvider2, Provider<RoutingView> routingViewProvider2) {
        return new NavigationStatePresenterMembersInjector(mainSchedulerProvider2, navigationServiceProvider2, settingsStoreProvider2, routingViewProvider2);
    }
}
