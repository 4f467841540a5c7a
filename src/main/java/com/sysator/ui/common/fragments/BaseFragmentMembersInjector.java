/*
 * Fills the scheduler and tracking-service fields of a BasePresenter from two providers. create is
 * the only way to build one, and injectMembers asks each provider for a value on every call
 * instead of caching it.
 */
package com.sysator.ui.common.fragments;

import com.sysator.common.services.analytics.TrackingService;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<V> implements MembersInjector<BasePresenter<V>> {
    /**
     * This is a constant true, so the null checks in the constructor never run. A null provider is
     * accepted here and only throws once injectMembers calls get on it.
     */
    private static final boolean assertionsOff = true;
    private final Provider<io.reactivex.Scheduler> mainScheduler;
    private final Provider<TrackingService> eventTracker;

    @Override
    public final void injectMembers(BasePresenter<V> instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.mainScheduler = mainScheduler.get();
        // The tracking service goes into the presenter's dataService field, which RxFragment later
        // uses to report errors.
        instance.dataService = eventTracker.get();
    }

    private BaseFragmentMembersInjector(Provider<io.reactivex.Scheduler> mainScheduler,
                                        Provider<TrackingService> eventTracker) {
        if (!assertionsOff && mainScheduler == null) {
            throw new AssertionError();
        }
        this.mainScheduler = mainScheduler;
        if (!assertionsOff && eventTracker == null) {
            throw new AssertionError();
        }
        this.eventTracker = eventTracker;
    }

    public static <V> MembersInjector<BasePresenter<V>> create(
            Provider<io.reactivex.Scheduler> mainScheduler,
            Provider<TrackingService> eventTracker) {
        return new BaseFragmentMembersInjector<>(mainScheduler, eventTracker);
    }
}
