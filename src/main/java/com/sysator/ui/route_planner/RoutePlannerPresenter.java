/*
 * Publishes route-planner state to a StateView from the routing service, and rebuilds it whenever
 * a refresh is requested. In ROUTE_PLANNER mode, onCreate wires refreshSubject into a switchMap.
 * It builds a RoutePlannerState from the routing view's endpoints and options, follows the routing
 * result and pushes each state into stateObservable, which also feeds the avoid-option warnings
 * and the rendered results. Public setters change the routing view and then call requestRefresh,
 * and a pending wait for the user's location triggers a refresh once a location becomes available.
 * In NAVIGATION mode one error-free state is published and nothing is recomputed.
 */
package com.sysator.ui.route_planner;

import android.os.Bundle;

import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.location.RxLocationSource;
import com.sysator.common.services.routing.RoutingState;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.h.log.AppLogger;
import com.sysator.util.log.Logger;
import com.sysator.rx.util.RxConverters;

import java.util.EnumSet;

import javax.inject.Inject;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class RoutePlannerPresenter extends RxFragment<RoutePlannerPresenter.StateView> {

  public enum PlannerMode {
    ROUTE_PLANNER, NAVIGATION
  }

  /**
   * Source of the route endpoints, options, selected roadbook and the route computation itself.
   */
  @Inject RoutingView routePlanner;
  /**
   * Read only in createState, to decide whether a user location is known from an initial location
   * or a current one.
   */
  @Inject LocationSource routeSettings;
  /**
   * Consulted only while the location is unknown, to learn when one becomes available.
   */
  @Inject RxLocationSource locationProvider;

  private final PlannerMode mode;

  /**
   * Holds the latest state so every subscriber, including the chains wired in onCreate, gets it at
   * once.
   */
  BehaviorSubject<RoutePlannerState> stateObservable = BehaviorSubject.create();

  private final Logger logger;

  /**
   * Each emission, whose value is always null, asks for the state to be rebuilt.
   */
  private final BehaviorSubject<Void> refreshSubject = BehaviorSubject.create();

  public interface StateView {
    void showResults(RoutePlannerState results);
    void showAvoidOptions(EnumSet<AvoidOption> avoidOptions);
  }

  /**
   * The mode is fixed for the presenter's lifetime and decides in onCreate which chains are wired.
   */
  public RoutePlannerPresenter(PlannerMode mode) {
    AppLogger.Builder loggerBuilder = AppLogger.tag(this);
    loggerBuilder.enabled = true;
    logger = loggerBuilder.build();
    this.mode = mode;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (mode == PlannerMode.ROUTE_PLANNER) {
      RoutePlannerState state = stateObservable.getValue();
      if (state == null || state.loading) {
        // The request is kept by the BehaviorSubject and replayed when the switchMap chain below
        // subscribes, so a route computation starts right away; the seeded state gives the view
        // something to show meanwhile.
        refreshSubject.onNext(null);
        stateObservable.onNext(createState());
      }

      /* Recompute the state on every refresh request */
      refreshSubject.switchMap(this::refreshState).distinctUntilChanged().compose(skipWhileHidden()).subscribe(this::isNotTerminal);

      // Derives the avoid-option warnings from each state and sends them to the view's
      // showAvoidOptions.
      stateObservable.map(this::toCompletable)
                     .compose(skipWhileHidden())
                     .compose(viewDeliveryTransformer()).subscribe(onNextConsumer(StateView::showAvoidOptions));

      // While a view is attached, waits for the user's location to become known and then
      // refreshes.
      viewObservable()
          .switchMap(this::waitForLocation)
          .subscribe(this::onLocationAvailable);

    } else {
      // Nothing is recomputed in this mode, so this is the only state published.
      stateObservable.onNext(createState().withError(null));
    }

    stateObservable.compose(skipWhileHidden())
                   .compose(deliveryTransformer())
                   .subscribe(deliveryConsumer(this::renderState, this::renderError));
  }

  /**
   * Builds a fresh state and then follows the route computation; the switchMap in onCreate drops a
   * previous computation when a new refresh arrives. startWith emits the fresh state first, and a
   * failing route becomes the same state with a GENERIC error. When the route needs the user's
   * position and none is known, a single GENERIC error state is emitted and no route is computed.
   */
  private Observable<RoutePlannerState> refreshState(Void aVoid) {
    RoutePlannerState state = createState();

    if (state.routeUsesLocation && !state.isUserLocationKnown()) {
      return ScalarSynchronousObservable.create(state.withError(RoutePlannerState.ErrorType.GENERIC));
    }

    return RxConverters.toV1Observable(routePlanner.observeRoute(false))
        .map(result -> applyResult(state, result))
        .distinctUntilChanged()
        .onErrorReturn(error -> fallbackOnError(state, error))
        .subscribeOn(Schedulers.computation())
        .observeOn(scheduler)
        .startWith(state);
  }

  /**
   * The error itself is dropped; any failure is shown as GENERIC.
   */
  private static RoutePlannerState fallbackOnError(RoutePlannerState state, Throwable error) {
    return state.withError(RoutePlannerState.ErrorType.GENERIC);
  }

  private void isNotTerminal(RoutePlannerState state) {
    stateObservable.onNext(state);
  }

  public enum AvoidOption { TOLLS, MOTORWAYS, FERRIES }

  private static Boolean identity(Boolean value) {
    return value;
  }

  /**
   * Lists what the selected route uses although the options forbid it, for warnings. Only an
   * explicit FALSE counts as forbidden, so a null allowance adds nothing, and tolls and motorways
   * are skipped for pedestrian routes. Example: a car route with allows.tolls FALSE,
   * roadbook.tolls true and motorways allowed gives {TOLLS}. Loading, errored or route-less states
   * give an empty set.
   */
  private EnumSet<AvoidOption> toCompletable(RoutePlannerState state) {
    EnumSet<AvoidOption> avoidOptions = EnumSet.noneOf(AvoidOption.class);

    if (state.loading || state.hasError()) {
      return avoidOptions;
    }
    Roadbook roadbook = routePlanner.getSelectedRoute();
    RouteOptions options = state.routeOptions;

    if (roadbook == null) {
      return avoidOptions;
    }
    if (!options.isPedestrian
        && options.allows.tolls == Boolean.FALSE && roadbook.tolls) {
      avoidOptions.add(AvoidOption.TOLLS);
    }
    if (!options.isPedestrian
        && options.allows.motorways == Boolean.FALSE && roadbook.motorways) {
      avoidOptions.add(AvoidOption.MOTORWAYS);
    }
    if (options.allows.ferries == Boolean.FALSE && roadbook.ferries) {
      avoidOptions.add(AvoidOption.FERRIES);
    }
    return avoidOptions;
  }

  /**
   * A null view gives never, which through the switchMap in onCreate cancels any pending wait.
   * distinctUntilChanged restarts the wait only when it changes whether the location is known.
   */
  private Observable waitForLocation(StateView stateView) {
    if (stateView == null) {
      return rx.Observable.never();
    }

    return stateObservable
        .map(RoutePlannerState::isUserLocationKnown)
        .distinctUntilChanged()
        .switchMap(this::observeConnectivity);
  }

  /* Emits once a location becomes available; nothing to wait for when it is already known */
  private Observable observeConnectivity(Boolean locationKnown) {
    if (locationKnown) {
      return rx.Observable.never();
    }
    // Completes after the first true availability value; that emission reaches
    // onLocationAvailable, which requests a refresh.
    return locationProvider.observeLocationAvailable()
        .filter(RoutePlannerPresenter::identity)
        .first();
  }

  private void onLocationAvailable(Object available) {
    requestRefresh();
  }

  private void renderState(StateView view, RoutePlannerState state) {
    view.showResults(state);
    logger.debug("updateUi %s ", state);
  }

  private void renderError(StateView view, Throwable error) {
    logger.debug("updateUi Error %s ", error);
  }

  /**
   * Takes endpoints, stop and options as they are now in the routing view, so each refresh
   * reflects the latest edits.
   */
  private RoutePlannerState createState() {
    // The routing view holds the start in its destination slot and the end in its origin slot,
    // as the place selector sets them.
    SearchResult o = routePlanner.getDestination();
    SearchResult d = routePlanner.getOrigin();
    SearchResult stop = routePlanner.getStop();
    RouteOptions routeOptions = routePlanner.getOptions();
    boolean hasUserPoi = routeSettings.hasInitialLocation() || routeSettings.getLocation() != null;
    boolean routeNeedsPosition = routeNeedsPosition(o, d);
    return new RoutePlannerState(o, d, stop, routeOptions, routeNeedsPosition, hasUserPoi, true, null);
  }

  /**
   * A route needs the user's position when either end is missing or when d, the end, is the user's
   * own location.
   */
  private static boolean routeNeedsPosition(SearchResult o, SearchResult d) {
    return o == null || d == null || d instanceof MyLocationPlace;
  }

  /**
   * Logs the chosen mode, then builds options with FASTEST mode and the chosen vehicle while
   * carrying over the ferry, motorway and toll allowances.
   */
  public final void setTravelMode(boolean useCar) {
    if (useCar) {
      dataService.logCarMode();
    } else {
      dataService.logPedestrianMode();
    }
    RouteOptions options = routePlanner.getOptions();
    RouteOptions out =
        new RouteOptions(RouteOptions.RouteMode.FASTEST,
                         useCar ? RouteOptions.VehicleType.CAR : RouteOptions.VehicleType.PEDESTRIAN,
                         new RouteOptions.Allows(options.allows.ferries, options.allows.motorways, options.allows.tolls, 0));
    setRouteOptions(out);
  }

  /**
   * Compares with equals, so setting identical options causes no refresh.
   */
  public final void setRouteOptions(RouteOptions options) {
    if (!options.equals(routePlanner.getOptions())) {
      routePlanner.setRouteOptions(options);
      requestRefresh();
    }
  }

  /**
   * The swapped endpoints are read by createState on the refresh that follows.
   */
  public final void swapLocations() {
    SearchResult oldOrigin = routePlanner.getOrigin();
    SearchResult oldDestination = routePlanner.getDestination();
    routePlanner.setOrigin(oldDestination);
    routePlanner.setDestination(oldOrigin);
    requestRefresh();
  }

  public final void requestRefresh() {
    refreshSubject.onNext(null);
  }

  /**
   * Clears the route only when the routing view reports no routing in progress.
   */
  public final void ensureRouteLoaded() {
    if (!routePlanner.isRouting()) {
      routePlanner.clearRoute();
    }
  }

  /**
   * An unfinished result leaves the state as it is. A finished result clears the error on success,
   * maps a SAME_POINT failure to SAME_POINT and any other failure to GENERIC.
   */
  private RoutePlannerState applyResult(RoutePlannerState state, RoutingState result) {
    if (!result.isDone()) {
      return state;
    } else {
      RoutePlannerState.ErrorType errorType = null;
      if (result instanceof RoutingState.ErrorState) {
        errorType = ((RoutingState.ErrorState) result).error == RoutingState.ErrorState.ErrorType.SAME_POINT ?
            RoutePlannerState.ErrorType.SAME_POINT : RoutePlannerState.ErrorType.GENERIC;
      }
      return state.withError(errorType);
    }
  }
}
