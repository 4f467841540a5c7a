/*
 * Feeds a navigation summary view from the route state stream through independent subscriptions.
 * These cover the formatted distance to destination, the remaining time and the arrival time, plus
 * the parking button visibility when it is enabled. Each subscription maps one field of the state,
 * drops repeats, formats or evaluates it, and passes the result to one view method. A missing
 * value becomes empty text or a hidden button.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.config.ResourceReader;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import javax.inject.Inject;

public final class NavigationInfoPresenter extends RxFragment<NavigationInfoPresenter.NavigationInfoView> {

    @Inject AlertRepository routeService;
    @Inject RoutingView cardService;
    @Inject ResourceReader settings;
    @Inject NumberFormatter distanceFormatter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // distinctUntilChanged appears twice. The first skips unchanged raw distances; the second,
        // after formatting, stops two distances that format to the same text from updating the
        // view again.
        RxConverters.toV1Observable2(routeService.observeRouteStates())
                .map(RouteObserverState::getDistanceToDestination)
                .distinctUntilChanged()
                .map(this::formatNextDistance)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(NavigationInfoView::showDistance));

        // The parking subscription starts only if the resource flag is on and the route is not
        // pedestrian when onCreate runs. Neither condition is re-read later to start it.
        if (settings.getBoolean2(R.bool.moca_navigation_parking_button_enabled)
                && !cardService.getOptions().isPedestrian) {
            RxConverters.toV1Observable2(routeService.observeRouteStates())
                    .map(RouteObserverState::getTimeToDestination)
                    .map(this::isParkingButtonVisible)
                    .distinctUntilChanged()
                    .compose(RxUtils.emptyOnError())
                    .compose(guardedTransformer())
                    .compose(viewDeliveryTransformer())
                    .subscribe(onNextConsumer(NavigationInfoView::setParkingButtonVisible));
        }

        // Remaining time and arrival time both derive from getTimeToDestination and differ only in
        // the formatter method used.
        RxConverters.toV1Observable2(routeService.observeRouteStates())
                .map(RouteObserverState::getTimeToDestination)
                .distinctUntilChanged()
                .map(this::formatRemainingTime)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(NavigationInfoView::showRemainingTime));

        RxConverters.toV1Observable2(routeService.observeRouteStates())
                .map(RouteObserverState::getTimeToDestination)
                .distinctUntilChanged()
                .map(this::formatArrivalTime)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer(NavigationInfoView::showArrivalTime));
    }

    /**
     * A null distance gives empty text rather than null, so showDistance always receives a string.
     */
    private String formatNextDistance(final Float distance) {
        return distance == null ? "" : distanceFormatter.format(distance);
    }

    private Boolean isParkingButtonVisible(final Float time) {
        // Visible when the time is at or below the configured threshold: with a threshold of 300,
        // a time of 300 shows it and 301 hides it. A null time hides it, and the pedestrian check
        // is repeated on every emission.
        return time != null && time <= settings.getInteger2(R.integer.moca_navigation_time_to_parking_button) && !cardService.getOptions().isPedestrian;
    }

    private String formatRemainingTime(final Float time) {
        return time == null ? "" : distanceFormatter.formatRounded(time);
    }

    private String formatArrivalTime(final Float time) {
        return time == null ? "" : distanceFormatter.formatShort(time);
    }

    public interface NavigationInfoView {
        void showDistance(String text);
        void setParkingButtonVisible(boolean visible);
        void showRemainingTime(String text);
        void showArrivalTime(String text);
    }
}
