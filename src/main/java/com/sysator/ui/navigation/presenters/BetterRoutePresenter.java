/*
 * Shows a better-route suggestion from the routing service and a countdown bar that ends it after
 * a configured timeout. Suggestion states from navigationService flow into navigationStateSubject,
 * which drives the view through updateView and, through switchMap, a 100 ms timer whose progress
 * goes through progressSubject to setDismissProgress. Pushing null into the subject hides the
 * suggestion and resets the bar to 0. dismissRoute and clearBetterRoute both push null and then
 * accept or reject the suggestion on the selected route.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.config.ResourceReader;
import com.sysator.route.profile.SuggestionState;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.RxFragment;

public final class BetterRoutePresenter extends RxFragment<BetterRoutePresenter.BetterRouteView> {

    /**
     * Only AUTO_DISMISS is ever checked, so with any other value, USER_DISMISS included, a timeout
     * just hides the suggestion without accepting it.
     */
    public final static class DismissMode {
        public static final int AUTO_DISMISS = 1;
        public static final int USER_DISMISS = 2;
        protected DismissMode() {}
    }

    @Inject RoutingView navigationService;
    @Inject ResourceReader settings;

    /**
     * Holds the latest suggestion, where null means none is shown; both the view pipeline and the
     * timer read it, and the BehaviorSubject replays that value to late subscribers.
     */
    private final rx.subjects.BehaviorSubject<SuggestionState> navigationStateSubject = rx.subjects.BehaviorSubject.create();
    /**
     * Fraction of the timeout that has passed, from 0 toward 1.
     */
    private final rx.subjects.BehaviorSubject<Float> progressSubject = rx.subjects.BehaviorSubject.create();

    private final int dismissMode;

    public BetterRoutePresenter(int dismissMode) {
        this.dismissMode = dismissMode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigationStateSubject
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((rx.functions.Action2<BetterRouteView, SuggestionState>) (view, suggestionState) -> updateView(view, suggestionState)));

        progressSubject
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((rx.functions.Action2<BetterRouteView, Float>) BetterRouteView::setDismissProgress));

        // number of 100 ms ticks until the suggestion times out
        final long dismissTicks = settings.getInteger(R.integer.moca_navigation_better_route_dismiss_timeout) * 1000 / 100L;
        // With a configured timeout of 10, dismissTicks is 10 * 1000 / 100 = 100 and each tick
        // adds 0.01, so tick 50 gives progress 0.5; a timeout of 0 gives 0 ticks, so the first
        // tick already reaches the limit.
        final float dismissProgressTick = 1.0F / dismissTicks;
        // switchMap drops the running timer whenever a new state arrives, so each suggestion
        // restarts from 0, and a null or disabled state sets the bar to 0.
        navigationStateSubject.switchMap(state -> createProgressObservable(dismissTicks, dismissProgressTick, state))
                .compose(skipWhileHidden())
                .subscribe((rx.functions.Action1<Float>) progressSubject::onNext);

        // Subscribed last, so both pipelines above already listen when the first state arrives.
        RxConverters.<SuggestionState>toV1Observable2(navigationService.observeSuggestionState())
                .compose(skipWhileHidden())
                .subscribe((rx.functions.Action1<SuggestionState>) navigationStateSubject::onNext);
    }

    /**
     * showRoute also receives null, which hides the suggestion; "shown" is tracked only for a
     * non-null, enabled state.
     */
    private void updateView(final BetterRouteView view, final SuggestionState navigationState) {
        view.showRoute(navigationState);
        if (navigationState != null && navigationState.enabled) dataService.trackBetterRouteShown();
    }

    private rx.Observable<Float> createProgressObservable(final long dismissTicks, final float dismissProgressTick,
                                                          final SuggestionState navigationState) {
        if (navigationState != null && navigationState.enabled) {
            // The first tick (0) is emitted at once, on the computation scheduler, so
            // calculateProgress and any dismissal it triggers run on that thread.
            return rx.Observable
                    .interval(0L, 100L, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.computation())
                    .map(tick -> calculateProgress(dismissTicks, dismissProgressTick, tick));
        }
        return rx.Observable.just(0f);
    }

    private Float calculateProgress(long dismissTicks, float dismissProgressTick, Long tick) {
        // At the limit, pushing null makes switchMap leave this timer, so the check does not keep
        // firing; with AUTO_DISMISS, dismissRoute has already pushed one null, so the view gets
        // null twice.
        if (tick >= dismissTicks) {
            if (dismissMode == DismissMode.AUTO_DISMISS) dismissRoute();
            navigationStateSubject.onNext((SuggestionState) null);
        }
        return tick * dismissProgressTick;
    }

    /**
     * Records the dismissal, hides the suggestion, then accepts the better route for the selected
     * route: the navigate button calls this, Cancel calls clearBetterRoute.
     */
    public final void dismissRoute() {
        dataService.trackBetterRouteDismissed();
        navigationStateSubject.onNext((SuggestionState) null);

        // The result is fire-and-forget: onErrorComplete turns a failed accept into completion, so
        // errors never reach the subscriber.
        navigationService.getSelectedRoute().suggestionObserver
                .acceptSuggestion()
                .onErrorComplete()
                .subscribe();
    }

    public final void clearBetterRoute() {
        navigationStateSubject.onNext((SuggestionState) null);

        // As in dismissRoute, a failed reject is swallowed, but no dismissal is tracked here.
        navigationService.getSelectedRoute().suggestionObserver
                .rejectSuggestion()
                .onErrorComplete()
                .subscribe();
    }

    public interface BetterRouteView {
        void showRoute(final SuggestionState navigationState);
        void setDismissProgress(final float progress);
    }
}
