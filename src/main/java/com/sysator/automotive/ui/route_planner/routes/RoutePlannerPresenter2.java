/*
 * Watches three routing streams and, whenever any of them changes, reloads the selected roadbook's
 * entries and passes them to the attached view's showRoutes. combineLatest packs the success flag,
 * the selected roadbook and the route options into a Triple. switchMap turns each Triple into
 * either a load of entries or a single empty result, and it unsubscribes from a load still running
 * when a newer Triple arrives. Errors are swallowed before results pass through the base class's
 * transformers to the view. The whole chain is built and subscribed once, in onCreate.
 */
package com.sysator.automotive.ui.route_planner.routes;

import android.os.Bundle;

import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RoadbookEntryOld;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.util.Triple;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.internal.util.ScalarSynchronousObservable;

public class RoutePlannerPresenter2 extends RxFragment<RoutePlannerPresenter2.RouteListView> {
    /**
     * Label under which RxUtils.logErrors records failures while entries load.
     */
    static final String TAG = "a";

    /**
     * Set by RoutePlannerPresenter_MembersInjector; onCreate dereferences it at once, so injection
     * must happen before onCreate.
     */
    @Inject
    RoutingView routingView;

    /**
     * The only callback the presenter drives; it receives either the loaded entries or an empty
     * list.
     */
    public interface RouteListView {
        void showRoutes(List<RoadbookEntryOld> routes);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // combineLatest emits nothing until all three sources have emitted once, then emits again
        // on every change. distinctUntilChanged stops repeated route states with the same outcome
        // from reloading, while a new roadbook or new options still trigger a reload.
        Observable.combineLatest(RxConverters.toV1Observable2(this.routingView.observeRouteStates()).map(RoutingState::isSuccess).distinctUntilChanged(), RxConverters.toV1Observable2(this.routingView.observeSelectedRoute()), RxConverters.toV1Observable2(this.routingView.observeRouteOptions2()), new Func3() {
            @Override
            public final Object call(Object success, Object selectedRoadbook, Object routeOptions) {
                Boolean isSuccess = (Boolean) success;
                Roadbook roadbook = (Roadbook) selectedRoadbook;
                RouteOptions options = (RouteOptions) routeOptions;
                return new Triple(isSuccess, roadbook, options);
            }
        }).switchMap(new Func1() {
            @Override
            public final Object call(Object combined) {
                Triple triple = (Triple) combined;
                Boolean isSuccess = (Boolean) triple.first;
                Roadbook roadbook = (Roadbook) triple.second;
                RouteOptions options = (RouteOptions) triple.third;
                // Entries load only when a roadbook is selected and routing succeeded; load errors
                // are logged under TAG and end only that load. Otherwise a Triple with an empty list is emitted, so the
                // view is cleared rather than left showing stale routes.
                return roadbook != null && isSuccess.booleanValue() ? RxConverters.toV1Observable2(roadbook.loader.getEntries()).compose(RxUtils.logErrors(TAG)).toList().compose(RxUtils.ignoreErrors()).map(new Func1() {
                    // The value arriving here is the single list that toList built from every
                    // entry the loader emitted, so the view gets the whole set in one call.
                    @Override
                    public final Object call(Object loaded) {
                        List entries = (List) loaded;
                        // Roadbook and options travel with the entries, but only the third slot is
                        // read on delivery.
                        return new Triple(roadbook, options, entries);
                    }
                }) : ScalarSynchronousObservable.create(new Triple(null, null, Collections.emptyList()));
            }
        }).compose(RxUtils.ignoreErrors()).compose(this.guardedTransformer()).compose(this.viewDeliveryTransformer()).subscribe(this.onNextConsumer(new Action2() {
            // The view and the latest result arrive together; only the list in the third slot is
            // passed on, which for the empty case is Collections.emptyList().
            @Override
            public final void call(Object view, Object result) {
                ((RoutePlannerPresenter2.RouteListView) view).showRoutes((List) ((Triple) result).third);
            }
        }));
    }
}
