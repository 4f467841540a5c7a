/*
 * Decides whether to show the stop or skip-waypoint button from the route's time to destination.
 * Each route state is reduced to that time and repeats are dropped. computeStopButtonState then
 * compares the time with a limit read from integer resources, choosing a different limit when the
 * routing service reports a stop. The resulting triple of show flag, stop and origin goes to
 * applyStopButtonState, which records an analytics event when showing and then updates the view.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.config.ResourceReader;
import com.sysator.util.Triple;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

/**
 * Presenter handling the stop and skip-waypoint buttons, which are shown once
 * the estimated time to destination drops below a configured limit.
 */
public final class StopButtonPresenter extends RxFragment<StopButtonPresenter.StopButtonView> {

    public interface StopButtonView {

        void setStopButtonState(boolean show, SearchResult finalDestination, SearchResult lastPassedWaypoint);

    }

    @Inject
    RoutingView tripService;

    @Inject
    AlertRepository navigationService;

    @Inject
    ResourceReader resourceProvider;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final StopButtonPresenter stopButtonPresenter = this;

        // The stop and origin are read from tripService at mapping time rather than from the
        // stream, so they are refreshed only when the time value changes.
        RxConverters.toV1Observable2(navigationService.observeRouteStates())
                .map(RouteObserverState::getTimeToDestination)
                .distinctUntilChanged()
                .map(this::computeStopButtonState)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((StopButtonView view, Triple<Boolean, SearchResult, SearchResult> stopButtonState) -> {
                    stopButtonPresenter.applyStopButtonState(view, stopButtonState);
                }));
    }

    private Triple<Boolean, SearchResult, SearchResult> computeStopButtonState(final Float timeToDestination) {
        final SearchResult waypoint = tripService.getStop();
        final SearchResult lastPassedWaypoint = tripService.getOrigin();
        // A null time yields the hidden state with both results null.
        if (timeToDestination != null) {
            // The time limit differs depending on whether a waypoint is present
            final float timeMaxLimit = resourceProvider.getInteger2(waypoint == null
                    ? R.integer.moca_navigation_time_to_show_stop_button
                    : R.integer.moca_navigation_time_to_show_skip_waypoint_button);
            // The limit is inclusive: with a limit of 300, a time of 300 shows the button, and 301
            // falls through to false with two nulls.
            if (timeToDestination <= timeMaxLimit) {
                return new Triple<>(true, waypoint, lastPassedWaypoint);
            }
        }
        return new Triple<>(false, null, null);
    }

    private void applyStopButtonState(final StopButtonView view, final Triple<Boolean, SearchResult, SearchResult> stopButtonState) {
        final boolean showingStopButton = stopButtonState.first;
        final SearchResult waypoint = stopButtonState.second;
        final SearchResult lastPassedWaypoint = stopButtonState.third;
        // Tracking runs for each emission that reaches here with the flag set, before the view is
        // updated.
        if (showingStopButton) {
            dataService.trackStopButtonShown();
        }
        view.setStopButtonState(showingStopButton, waypoint, lastPassedWaypoint);
    }

}
