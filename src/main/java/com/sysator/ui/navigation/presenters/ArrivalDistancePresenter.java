/*
 * Turns each route state into a pair of its current speed and speed limit, drops consecutive equal
 * pairs, and hands the rest to applyDistance for the attached view. applyDistance formats the
 * first value with its units and marks the view as exceeded when the first value is above the
 * second. The route source is read once in onCreate to build the chain, while the formatter is
 * used on each emission.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import com.sysator.common.services.address.FormattedValue;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

import androidx.core.util.Pair;

/**
 * This presenter handles the navigation view arrival distance.
 */
public final class ArrivalDistancePresenter extends RxFragment<ArrivalDistancePresenter.ArrivalDistanceView> {

    public interface ArrivalDistanceView {

        void showDistance(String value, int units);

        void setExceeded(boolean exceeded);
    }

    @Inject
    AlertRepository navigationService;

    @Inject
    NumberFormatter distanceFormatter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The chain is built once per onCreate; distinctUntilChanged compares androidx Pairs
        // element by element, so a state that repeats both speed and limit sends nothing to the
        // view.
        RxConverters.toV1Observable2(navigationService.observeRouteStates())
                .map(ArrivalDistancePresenter::toDistancePair)
                .distinctUntilChanged()
                .compose(RxUtils.emptyOnError())
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((ArrivalDistanceView view, Pair<Float, Float> distances) -> {
                    applyDistance(view, distances);
                }));
    }

    private static Pair<Float, Float> toDistancePair(final RouteObserverState navigationState) {
        return new Pair<>(navigationState.currentSpeed, navigationState.speedLimit);
    }

    private void applyDistance(final ArrivalDistanceView view, final Pair<Float, Float> distances) {
        final Float current = distances.first;
        final Float target = distances.second;

        // A missing current value still formats zero, but only to get the units id; the text shown
        // is the "--" placeholder instead.
        if (current == null) {
            final FormattedValue formatted = distanceFormatter.formatAsValue(0);
            view.showDistance("--", formatted.unitsId);
        } else {
            final FormattedValue formatted = distanceFormatter.formatAsValue(current);
            view.showDistance(formatted.value, formatted.unitsId);
        }
        // Both values must be present: current 55 against target 50 marks the view exceeded, while
        // 50 against 50 or any null leaves it false.
        view.setExceeded(current != null && target != null && current > target);
    }

}
