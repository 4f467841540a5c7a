/*
 * Maps each routing state to whether a route is being calculated, forwards only changes of that
 * flag to the view's checked state, and records an analytics event each time the flag turns true.
 * Consecutive duplicates are dropped, so a run of calculating states produces one tracking call.
 */
package com.sysator.ui.navigation.presenters;

import android.os.Bundle;

import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

/**
 * This presenter handles the navigation trip feature toggle view, and syncs it given the trip service state.
 */
public final class FeatureTogglePresenter extends RxFragment<FeatureTogglePresenter.FeatureToggleView> {

    public interface FeatureToggleView {

        void setChecked(boolean checked);

    }

    @Inject
    RoutingView tripService;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FeatureTogglePresenter featureTogglePresenter = this;

        RxConverters.toV1Observable2(tripService.observeRouteStates())
                .map(RoutingState::isCalculating)
                .distinctUntilChanged()
                .compose(guardedTransformer())
                .compose(viewDeliveryTransformer())
                .subscribe(onNextConsumer((FeatureToggleView view, Boolean calculating) -> featureTogglePresenter.notifyToggled(view, calculating)));
    }

    private void notifyToggled(final FeatureToggleView view, final Boolean calculating) {
        view.setChecked(calculating);
        // The Boolean is unboxed here, so tracking fires on each transition to true and never on
        // false.
        if (calculating) {
            dataService.trackRouteCalculation();
        }
    }

}
