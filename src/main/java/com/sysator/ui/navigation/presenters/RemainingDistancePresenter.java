/*
 * Drives a remaining-distance view from two sources: a settings flag decides visibility, and route
 * states supply a current speed and a speed limit. The limit is formatted as the shown text, and
 * the view is marked exceeded when the current value is above the limit. Both subscriptions are
 * created in onCreate and run independently, so a visibility change never resends the text and a
 * route change never resends visibility.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.config.AppSettings;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

import androidx.core.util.Pair;

/**
 * This presenter handles the remaining distance target & actual value.
 */
public final class RemainingDistancePresenter extends RxFragment<RemainingDistancePresenter.RemainingDistanceView> {

    public interface RemainingDistanceView {

        void showRemaining(String value);

        void setVisible(boolean visible);

        void setExceeded(boolean exceeded);
    }

    @Inject
    AlertRepository navigationService;

    @Inject
    AppSettings unitsService;

    @Inject
    NumberFormatter distanceFormatter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onBackpressureLatest keeps only the newest flag if the view side falls behind.
        // Deduplicating again after it stops a dropped value from letting a repeat through: with
        // true, false, true and false dropped, true would otherwise arrive twice.
        unitsService.alerts().onScreenSpeedLimit().observeRx()
                .distinctUntilChanged()
                .onBackpressureLatest()
                .distinctUntilChanged()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((RemainingDistanceView view, Boolean visible) -> view.setVisible(visible)));

        RxConverters.toV1Observable2(navigationService.observeRouteStates())
                .map(RemainingDistancePresenter::toDistancePair)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((RemainingDistanceView view, Pair<Float, Float> distances) -> {
                    applyDistance(view, distances);
                }));
    }

    private static Pair<Float, Float> toDistancePair(final RouteObserverState navigationState) {
        return new Pair<>(navigationState.currentSpeed, navigationState.speedLimit);
    }

    private void applyDistance(final RemainingDistanceView view, final Pair<Float, Float> distances) {
        final Float current = distances.first;
        final Float target = distances.second;
        // With no limit, the text is left as it was, yet setExceeded still runs and sets the flag
        // to false.
        if (target != null) {
            view.showRemaining(distanceFormatter.format(target, false));
        }
        view.setExceeded(current != null && target != null && current > target);
    }

}
