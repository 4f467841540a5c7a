/*
 * Forwards routing errors and adding-stop changes from RoutingView to a NavigationStateView.
 * onCreate opens three subscriptions. Error states raised while their parameters have addingStop
 * set reach onProgress with their error type. Error states raised otherwise trigger onRefresh. The
 * adding-stop stream triggers onRefresh each time it emits false.
 */
package com.sysator.ui.navigation;

import android.os.Bundle;
import android.util.Pair;

import com.sysator.common.services.routing.RoutingParameters;
import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.rx.util.RxConverters;
import com.sysator.ui.common.fragments.RxFragment;

import javax.inject.Inject;

/**
 * The view type is NavigationStateView. Results reach the view only through the transformers
 * composed on each chain in onCreate.
 */
public final class NavigationStatePresenter extends RxFragment<NavigationStatePresenter.NavigationStateView> {
    /**
     * Source of all three streams. Each chain in onCreate subscribes to it separately.
     */
    @Inject
    RoutingView routingView;

    /**
     * Callbacks the presenter drives. onProgress receives an error type, while onRefresh carries
     * no data.
     */
    public interface NavigationStateView {
        void onProgress(RoutingState.ErrorState.ErrorType errorType);

        void onRefresh();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Route errors are passed to the view or make it refresh, depending on the routing parameters.
        RxConverters.toV1Observable2(this.routingView.observeRouteStates()).ofType(RoutingState.ErrorState.class).map(NavigationStatePresenter::toPair).filter(pair -> {
            // Keeps only errors raised while a stop is being added. The Boolean returned by
            // extractFlag is unboxed here.
            return extractFlag(pair);
        }).compose(guardedTransformer()).compose(deliveryTransformer()).subscribe(onNextConsumer((rx.functions.Action2<NavigationStateView, Pair>) (view, pair) -> {
            dispatchSoundState(view, pair);
        }));
        // Subscribes to observeRouteStates a second time and keeps the complementary errors, so
        // each error state passes only one of the two filters.
        RxConverters.toV1Observable2(this.routingView.observeRouteStates()).ofType(RoutingState.ErrorState.class).map(RoutingState.ErrorState::getRoutingParameters).filter(params -> {
            return invertFlag(params);
        }).compose(guardedTransformer()).compose(viewDeliveryTransformer()).subscribe(onNextConsumer((rx.functions.Action2<NavigationStateView, RoutingParameters>) (view, params) -> {
            notifyRefresh(view, params);
        }));
        // Only false emissions pass, so the view refreshes on each false and ignores true.
        RxConverters.toV1Observable2(this.routingView.observeAddingStop()).filter(b -> {
            return negate(b);
        }).compose(guardedTransformer()).compose(viewDeliveryTransformer()).subscribe(onNextConsumer((rx.functions.Action2<NavigationStateView, Boolean>) (view, b) -> {
            notifyBooleanChange(view, b);
        }));
    }

    /**
     * Pairs the error with its parameters so the filter and the consumer after it can both read
     * from one item.
     */
    private static Pair toPair(RoutingState.ErrorState errorState) {
        return new Pair<>(errorState.error, errorState.getRoutingParameters());
    }

    private static Boolean extractFlag(Pair pair) {
        return ((RoutingParameters) pair.second).addingStop;
    }

    /**
     * The cast relies on toPair putting the error type in first.
     */
    private static void dispatchSoundState(NavigationStateView view, Pair pair) {
        view.onProgress((RoutingState.ErrorState.ErrorType) pair.first);
    }

    private static Boolean invertFlag(RoutingParameters params) {
        return !params.addingStop;
    }

    private static void notifyRefresh(NavigationStateView view, RoutingParameters params) {
        view.onRefresh();
    }

    /**
     * A null emission would fail with NullPointerException when it is unboxed here.
     */
    private static Boolean negate(Boolean b) {
        return !b;
    }

    private static void notifyBooleanChange(NavigationStateView view, Boolean b) {
        view.onRefresh();
    }
}
