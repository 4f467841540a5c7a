/*
 * Fills the two BasePresenter fields and the version-1 scheduler of an RxFragment, taking each
 * from its provider on every injectMembers call. injectScheduler sets only the scheduler, for
 * callers that inject it on its own.
 */
package com.sysator.ui.common.fragments;

import com.sysator.common.services.analytics.TrackingService;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class RxFragmentMembersInjector<View> implements MembersInjector<RxFragment<View>> {
    private final Provider<io.reactivex.Scheduler> mainScheduler;
    private final Provider<TrackingService> eventTracker;
    private final Provider<rx.Scheduler> uiScheduler;

    public RxFragmentMembersInjector(Provider<io.reactivex.Scheduler> mainScheduler,
                                     Provider<TrackingService> eventTracker,
                                     Provider<rx.Scheduler> uiScheduler) {
        this.mainScheduler = mainScheduler;
        this.eventTracker = eventTracker;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public final void injectMembers(RxFragment<View> instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        instance.mainScheduler = mainScheduler.get();
        instance.dataService = eventTracker.get();
        // This is the version-1 scheduler that the threading helpers of RxFragment observe on.
        instance.scheduler = uiScheduler.get();
    }

    public static <View> void injectScheduler(RxFragment<View> instance, Provider<rx.Scheduler> scheduler) {
        instance.scheduler = scheduler.get();
    }
}
