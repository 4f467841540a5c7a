/*
 * Coordinates route calculation and navigation for the map: it owns the engine route profile, a
 * main roadbook and two alternatives, and publishes routing, navigation, dashboard, active
 * itinerary, option and suggestion state through BehaviorProcessors. init() must run first: it
 * fetches the navigation monitor, wires rerouting and location accuracy, then signals
 * readySubject, which calculations wait for. A calculation clears old routes, lazily creates the
 * roadbooks, sets profile and waypoints, runs the engine and maps outcomes to RoutingState, each
 * stage passing through the shared calculationLine. Clearing and starting or demonstrating the
 * selected itinerary are Rx streams, and the RoutingView methods at the end delegate to these
 * members.
 */
package com.sysator.common.services.routing;

import android.graphics.Rect;

import com.sysator.common.base.TaskRunner;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.roadbook.Roadbook;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.engine.render.RenderController;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.MyLocationPlace;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.tts.SpeechService;
import com.sysator.common.services.analytics.TrackingService;
import com.sysator.camera.RouteLayer;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.b.c.routing.Itinerary;
import com.sysator.b.c.routing.ManeuverInstructions;
import com.sysator.b.c.routing.RouteProfile;
import com.sysator.b.c.routing.RouteSuggestion;
import com.sysator.b.c.routing.RoutingService;
import com.sysator.route.profile.CalculationOutcome;
import com.sysator.route.profile.RouteProfileParameters;
import com.sysator.route.profile.SuggestionState;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.PredicateAdapter;
import com.sysator.rx.util.RxUtilsKt;
import com.sysator.rx.util.EmptyAction;
import com.sysator.rx.util.LogOnNext;
import com.sysator.ticketqueue.TicketLine;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

public final class RouteManager implements RoutingView {

    /**
     * Built in the constructor with its output switched by the DEBUG flag.
     */
    private final Logger2 logger;

    /**
     * FASTEST by car with all three allowances true; it also seeds routeOptionsSubject, so it is
     * the route options value until setRouteOptions is called.
     */
    private final RouteOptions defaultRouteOptions;

    /**
     * Roadbooks by id. The LinkedHashMap keeps insertion order main, alternative_1, alternative_2,
     * which fixes the positions given to alternatives after a calculation and the order of
     * getLoadedItineraries.
     */
    private final Map<String, Roadbook> itinerariesById;

    /**
     * Has no value until init() sends its event; isReady tests for that value and
     * calculateRouteObservable waits on its first value, so calculations requested earlier start
     * only after init.
     */
    private final io.reactivex.processors.BehaviorProcessor<kotlin.Unit> readySubject;

    /**
     * Has a value from the start, EmptyState, so getLastRoutingState can always read one;
     * calculations, clearing and reroute all write to it.
     */
    private final io.reactivex.processors.BehaviorProcessor<RoutingState> routingStateSubject;

    /**
     * Navigation mode, false at first; backs isInNavigation through navigationModeDelegate, is set
     * true by calculateQuickRoute, startDemonstration and startSelectedItinerary, and false by
     * clearItineraries.
     */
    private final io.reactivex.processors.BehaviorProcessor<Boolean> navigationModeSubject;

    /**
     * Dashboard flag, false at first; isDriving reads it outside navigation and observeDrivingMode
     * combines it with the other modes.
     */
    private final io.reactivex.processors.BehaviorProcessor<Boolean> dashboardModeSubject;

    /**
     * Simulation flag, false at first, written by setSimulationMode.
     */
    private final io.reactivex.processors.BehaviorProcessor<Boolean> simulationModeSubject;

    /**
     * No initial value: subscribers see nothing until initItineraryLayers publishes the main
     * roadbook; selectItinerary publishes later changes.
     */
    private final io.reactivex.processors.BehaviorProcessor<Roadbook> activeItinerarySubject;

    private final io.reactivex.processors.BehaviorProcessor<RouteOptions> routeOptionsSubject;

    /**
     * Fed by merging every roadbook's suggestion stream in initItineraryLayers;
     * observeSuggestionState exposes it.
     */
    private final io.reactivex.processors.BehaviorProcessor<SuggestionState> suggestionStateSubject;

    /**
     * Shared by calculation and clearing: each calculation stage is composed with its transformer,
     * and whole calculation and clearing streams are wrapped with deferWaitForTurn on it.
     */
    private final TicketLine calculationLine;

    private static final boolean DEBUG = false;

    private final LocationSource locationService;

    private final TrackingService taggingService;

    private final AlertRepository monitorService;

    private final SpeechService soundManager;

    private final CameraMapController mapObject;

    private final RoutingService cor3Routing;

    private final RenderController cor3GlRenderer;
    /**
     * Engine flags for a calculation; CalculationStarter uses 0 instead for pedestrian or
     * quick-route requests.
     */
    private final int routeFlags;
    /**
     * Passed as the speed argument when startDemonstration begins a demonstration.
     */
    private final float instructionDistance;

    /**
     * Property delegates over the processors: routeOptions, isInNavigation and lastRoutingState
     * are read through them with the matching entry of properties, and setRouteOptions writes
     * through the first.
     */
    private final kotlin.properties.ReadWriteProperty routeOptionsDelegate;

    private final kotlin.properties.ReadWriteProperty navigationModeDelegate;

    private final kotlin.properties.ReadWriteProperty routingStateDelegate;
    /**
     * Route start; null or a MyLocationPlace is replaced with the current position when a
     * calculation starts.
     */
    SearchResult startPoint;
    private SearchResult intermediatePoint;
    /**
     * Route end; getTargetPoint falls back to the start when it is null.
     */
    SearchResult endPoint;
    /**
     * Main roadbook, null until initItineraryLayers runs.
     */
    private Roadbook mainItinerary;
    /**
     * Currently selected roadbook; initItineraryLayers sets it to the main one and selectItinerary
     * changes it.
     */
    Roadbook activeItinerary;
    /**
     * True from starting a demonstration or the selected itinerary until the next stopNavigation;
     * setDemonstrationSpeedMultiplier acts only while it is set.
     */
    private boolean navigationStarted;
    /**
     * Guards initItineraryLayers so the profile and roadbooks are created once; showItineraries
     * does nothing before it is set.
     */
    private boolean itinerariesCreated;
    private RouteProfile routeProfile;
    /**
     * Set by init(); each read through the accessors throws UninitializedPropertyAccessException
     * while it is null.
     */
    private NavigationMonitor navigationMonitor;
    /**
     * Set by any setStartPoint call, even one that leaves the start point null.
     */
    private boolean startPointSet;
    /**
     * Property metadata handed to the delegates: index 0 is routeOptions, 1 isInNavigation and 2
     * lastRoutingState.
     */
    static final kotlin.reflect.KProperty[] properties = {(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(RouteManager.class, "routeOptions", "getRouteOptions()Lcom/sysator/common/services/cor3/navigation/data_model/RouteOptions;", 0)), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RouteManager.class, "isInNavigation", "isInNavigation()Z", 0)), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RouteManager.class, "lastRoutingState", "getLastRoutingState()Lcom/sysator/common/services/cor3/navigation/RoutingState;", 0))};
    /**
     * Holds no state or members.
     */
    public static final Companion companion = new Companion(
        (byte) 0
    );

    /**
     * Stores the services and builds the logger, default options and processors; no engine objects
     * or roadbooks are created here, and the navigation monitor stays unset until init().
     */
    public RouteManager(LocationSource locationService, TrackingService taggingService,
            AlertRepository monitorService, SpeechService soundManager,
            CameraMapController mapObject, RoutingService cor3Routing,
            RenderController cor3GlRenderer, int routeFlags, float instructionDistance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationService, "locationService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taggingService, "taggingService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monitorService, "monitorService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundManager, "soundManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapObject, "mapObject");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cor3Routing, "cor3Routing");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cor3GlRenderer, "cor3GlRenderer");
        this.locationService = locationService;
        this.taggingService = taggingService;
        this.monitorService = monitorService;
        this.soundManager = soundManager;
        this.mapObject = mapObject;
        this.cor3Routing = cor3Routing;
        this.cor3GlRenderer = cor3GlRenderer;
        this.routeFlags = routeFlags;
        this.instructionDistance = instructionDistance;
        AppLogger.Builder builder = AppLogger.forClass(RouteManager.class);
        boolean debug = builder.enabled = DEBUG;
        Logger2 builtLogger = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builtLogger, "AppLogger.forClass(Route\u2026setEnabled(DEBUG).build()");
        logger = builtLogger;
        defaultRouteOptions = new RouteOptions(RouteOptions.RouteMode.FASTEST,
                RouteOptions.VehicleType.CAR,
                new RouteOptions.Allows(Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, 504));
        itinerariesById = (Map) new LinkedHashMap<>();
        io.reactivex.processors.BehaviorProcessor<kotlin.Unit> ready = io.reactivex.processors.BehaviorProcessor.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ready, "BehaviorProcessor.create<Unit>()");
        readySubject = ready;
        // createDefault gives a new subscriber the current value at once; the three mode
        // processors below start at false the same way.
        io.reactivex.processors.BehaviorProcessor routingStates = io.reactivex.processors.BehaviorProcessor.createDefault(RoutingState.EmptyState.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(routingStates, "BehaviorProcessor.create\u2026gState.RoutingStateEmpty)");
        routingStateSubject = routingStates;
        io.reactivex.processors.BehaviorProcessor navigationMode = io.reactivex.processors.BehaviorProcessor.createDefault(Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(navigationMode, "BehaviorProcessor.createDefault(false)");
        navigationModeSubject = navigationMode;
        io.reactivex.processors.BehaviorProcessor dashboardMode = io.reactivex.processors.BehaviorProcessor.createDefault(Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dashboardMode, "BehaviorProcessor.createDefault(false)");
        dashboardModeSubject = dashboardMode;
        io.reactivex.processors.BehaviorProcessor simulationMode = io.reactivex.processors.BehaviorProcessor.createDefault(Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(simulationMode, "BehaviorProcessor.createDefault(false)");
        simulationModeSubject = simulationMode;
        io.reactivex.processors.BehaviorProcessor<Roadbook> activeItineraries = io.reactivex.processors.BehaviorProcessor.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activeItineraries, "BehaviorProcessor.create<Itinerary>()");
        activeItinerarySubject = activeItineraries;
        io.reactivex.processors.BehaviorProcessor routeOptions = io.reactivex.processors.BehaviorProcessor.createDefault(defaultRouteOptions);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(routeOptions, "BehaviorProcessor.create\u2026ault(defaultRouteOptions)");
        routeOptionsSubject = routeOptions;
        io.reactivex.processors.BehaviorProcessor<SuggestionState> suggestionStates = io.reactivex.processors.BehaviorProcessor.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(suggestionStates, "BehaviorProcessor.create<SuggestionState>()");
        suggestionStateSubject = suggestionStates;
        // Named after this class's simple name.
        calculationLine = new TicketLine(RouteManager.class.getSimpleName());
        routeOptionsDelegate = RxUtilsKt.processorDelegate(routeOptionsSubject);
        navigationModeDelegate = RxUtilsKt.processorDelegate(navigationModeSubject);
        routingStateDelegate = RxUtilsKt.processorDelegate(routingStateSubject);
        // With debug enabled, one subscription logs every routing state, error and completion.
        if (debug) {
            io.reactivex.Flowable<RoutingState> states = observeRoutingState();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(states, "$this$log");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("RoutingState", "tag");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(states, "$this$logOnNext");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("RoutingState", "tag");
            io.reactivex.Flowable<RoutingState> loggedNext = states.doOnNext((io.reactivex.functions.Consumer) new LogOnNext("RoutingState"));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loggedNext, "doOnNext { Log.d(tag, \"onNext: $it\") }");
            io.reactivex.Flowable loggedError = RxUtilsKt.logOnError(loggedNext, "RoutingState");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loggedError, "$this$logOnCompleted");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter("RoutingState", "tag");
            io.reactivex.functions.Action onComplete = (io.reactivex.functions.Action) new EmptyAction("RoutingState");
            io.reactivex.Flowable logged = loggedError.doOnComplete(onComplete);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(logged, "doOnComplete { Log.d(tag, \"onComplete\") }");
            logged.subscribe();
        }
    }

    /**
     * Static accessors taking the manager as argument, used by the anonymous and helper classes of
     * this package to reach the manager's state.
     */
    public static final Logger2 getLogger(RouteManager routeManager) {
        return routeManager.logger;
    }

    public static final io.reactivex.Flowable getClearItinerariesObservable(RouteManager routeManager) {
        return routeManager.clearItinerariesObs();
    }

    public static final TicketLine getCalculationLine(RouteManager routeManager) {
        return routeManager.calculationLine;
    }

    public static final void initItineraries(RouteManager routeManager) {
        routeManager.initItineraryLayers();
    }

    public static final RouteProfile getRouteProfile(RouteManager routeManager) {
        return routeManager.routeProfile;
    }

    public static final Roadbook getMainItinerary(RouteManager routeManager) {
        return routeManager.mainItinerary;
    }

    /**
     * Fails with UninitializedPropertyAccessException before init() has stored the monitor.
     */
    public static final NavigationMonitor getNavigationMonitor(RouteManager routeManager) {
        NavigationMonitor navigationMonitor = routeManager.navigationMonitor;
        if (navigationMonitor == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMonitorObject");
        }
        return navigationMonitor;
    }

    public static final int getRouteFlags(RouteManager routeManager) {
        return routeManager.routeFlags;
    }

    public static final RenderController getCor3GlRenderer(RouteManager routeManager) {
        return routeManager.cor3GlRenderer;
    }

    public static final TrackingService getTaggingService(RouteManager routeManager) {
        return routeManager.taggingService;
    }

    /**
     * Returns the map field itself, so callers iterate the current roadbooks.
     */
    public static final Map getItineraries(RouteManager routeManager) {
        return routeManager.itinerariesById;
    }

    /**
     * Only sets the flag to true; stopNavigation clears it.
     */
    public static final void setNavigationStarted(RouteManager routeManager) {
        routeManager.navigationStarted = true;
    }

    public static final io.reactivex.processors.BehaviorProcessor getNavigationModeSubject(RouteManager routeManager) {
        return routeManager.navigationModeSubject;
    }

    public static final void disposeAlternatives(RouteManager routeManager) {
        routeManager.disposeNonSelected();
    }

    public static final io.reactivex.processors.BehaviorProcessor getRoutingStateSubject(RouteManager routeManager) {
        return routeManager.routingStateSubject;
    }

    public static final CameraMapController getMapObject(RouteManager routeManager) {
        return routeManager.mapObject;
    }

    public static final LocationSource getLocationService(RouteManager routeManager) {
        return routeManager.locationService;
    }

    /**
     * Returns the processor itself, so a subscriber gets the latest suggestion state at once after
     * one has been emitted.
     */
    @Override
    public final io.reactivex.Flowable observeSuggestionState() {
        return (io.reactivex.Flowable) suggestionStateSubject;
    }

    public final RouteOptions getDefaultRouteOptions() {
        return defaultRouteOptions;
    }

    public final boolean isNavigationStarted() {
        return navigationStarted;
    }

    public final SearchResult getStartPoint() {
        return startPoint;
    }

    /**
     * A null argument means the current position: it becomes a MyLocationPlace, or stays null when
     * the location source has no fix. Example: setStartPoint(null) with a fix at P stores
     * MyLocationPlace(P) and sets startPointSet.
     */
    public final void setStartPoint(SearchResult searchResult) {
        startPointSet = true;
        if (searchResult == null) {
            GeoPoint location = locationService.getLocation();
            searchResult = (SearchResult) (location != null ? new MyLocationPlace(location) : null);
        }
        startPoint = searchResult;
    }

    public final void setEndPoint(SearchResult searchResult) {
        endPoint = searchResult;
    }

    public final SearchResult getEndPoint() {
        return endPoint;
    }

    public final SearchResult getIntermediatePoint() {
        return intermediatePoint;
    }

    public final void setIntermediatePoint(SearchResult searchResult) {
        // A MyLocationPlace is not kept as a stop; it is stored as null.
        intermediatePoint = (searchResult instanceof MyLocationPlace ? null : searchResult);
    }

    public final Roadbook getActiveItinerary() {
        return activeItinerary;
    }

    @Override
    public final boolean isStartPointSet() {
        return startPointSet;
    }

    /**
     * Logs only when the value changes but always emits, so subscribers can see repeats;
     * observeDrivingMode filters them with distinctUntilChanged.
     */
    public final void setDashboardRunning(boolean z) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) dashboardModeSubject.getValue())) {
            logger.debug("setDashboardRunning: ".concat(String.valueOf(z)));
        }
        dashboardModeSubject.onNext(z);
    }

    public final void setSimulationMode(boolean z) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(z), (Boolean) simulationModeSubject.getValue())) {
            logger.debug("setSimulationMode: ".concat(String.valueOf(z)));
        }
        simulationModeSubject.onNext(z);
    }

    /**
     * In navigation the answer follows the route options, true unless pedestrian; otherwise it is
     * the dashboard flag, which has a value because its processor starts at false.
     */
    public final boolean isDriving() {
        if (isInNavigation()) {
            return !getRouteOptions().isPedestrian;
        }
        Object t = dashboardModeSubject.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNull(t);
        return (Boolean) t;
    }

    /**
     * Keeps only roadbooks whose loaded flag is set, in map order, as a new list; before
     * initItineraryLayers the list is empty.
     */
    public final List<Roadbook> getLoadedItineraries() {
        Iterable<Roadbook> iterable = (Iterable) itinerariesById.values();
        Collection collection = (Collection) new ArrayList<>();
        for (Object obj : iterable) {
            Roadbook roadbook = (Roadbook) obj;
            if (roadbook.loaded) {
                collection.add(obj);
            }
        }
        return (List) collection;
    }

    /**
     * Sets navigation mode first, then calculates a quick route and waits for the first
     * SuccessState. If the calculation stream ends without one, as after an ErrorState,
     * firstOrError fails and the result is logged as false; otherwise startSelectedItinerary runs
     * and true is logged. The chain is subscribed on the io scheduler and nothing is returned to
     * the caller.
     */
    public final void calculateQuickRoute() {
        navigationModeSubject.onNext(Boolean.TRUE);
        io.reactivex.Flowable<RoutingState> routingStates = calculateRouteRx(true);
        kotlin.jvm.functions.Function1 condition = (kotlin.jvm.functions.Function1) IsRoutingFinished.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(routingStates, "$this$first");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(condition, "condition");
        Single<RoutingState> firstFinished = routingStates.filter((io.reactivex.functions.Predicate) new PredicateAdapter(condition)).firstOrError();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstFinished, "filter(condition).firstOrError()");
        io.reactivex.Completable calculation = firstFinished.flatMapCompletable((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object t) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RoutingState) t, "it");
                return (io.reactivex.CompletableSource) RouteManager.this.startSelectedItinerary();
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calculation, "calculateRouteRx(true)\n \u2026tartSelectedItinerary() }");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calculation, "$this$toBooleanSingle");
        Single succeeded = calculation.toSingleDefault(Boolean.TRUE).onErrorReturnItem(Boolean.FALSE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(succeeded, "toSingleDefault(true).onErrorReturnItem(false)");
        succeeded.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                Boolean success = (Boolean) obj;
                getLogger(RouteManager.this).debug("calculateQuickRoute success:%s", success);
            }
        });
    }

    /**
     * Builds RoutingParameters from the current points and options, refreshing a missing or
     * my-location start from the location source; the lookup uses getLastLocation once an initial
     * location exists and getLocation before that.
     */
    public final io.reactivex.Flowable<RoutingState> calculateRouteRx(boolean z) {
        GeoPoint geoPoint;
        if (locationService.hasInitialLocation()) {
            geoPoint = locationService.getLastLocation();
        } else {
            geoPoint = locationService.getLocation();
        }
        SearchResult currentStart = this.startPoint;
        SearchResult resolvedStart;
        // A missing start point or one at the user's location is refreshed from the current position
        if (currentStart == null || currentStart instanceof MyLocationPlace) {
            if (geoPoint == null) {
                resolvedStart = null;
            } else {
                setStartPoint((SearchResult) new MyLocationPlace(geoPoint));
                resolvedStart = this.startPoint;
            }
        } else {
            resolvedStart = this.startPoint;
        }
        RoutingState routingState = getLastRoutingState();
        // True only when the last calculation succeeded without a stop and an end point is set
        // now; it is passed as the sixth RoutingParameters argument.
        boolean z2 = routingState instanceof RoutingState.SuccessState && ((RoutingState.SuccessState) routingState).routingParameters.stop == null && endPoint != null;
        RoutingParameters routingParameters = new RoutingParameters(resolvedStart, intermediatePoint, endPoint, getRouteOptions(), z, z2);
        // Without a position, a request missing its origin or destination fails at once with an
        // error stream and no calculation runs.
        if (geoPoint == null && (routingParameters.destination == null || routingParameters.origin == null)) {
            io.reactivex.Flowable<RoutingState> error = io.reactivex.Flowable.error((Throwable) new RuntimeException("Routing to/from your location without last known position"));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(error, "Flowable.error(RuntimeEx\u2026ut last known position\"))");
            return error;
        }
        return calculateRouteObservable(routingParameters);
    }

    /**
     * Chains the calculation: wait for readiness, clear old routes, create roadbooks if needed,
     * set profile and waypoints, run the engine, map outcomes to states and finish the roadbooks.
     * Every state, including the first CalculatingState at 0 and the error fallback, is also
     * pushed to routingStateSubject, and the whole stream is wrapped with deferWaitForTurn on
     * calculationLine.
     */
    private final io.reactivex.Flowable<RoutingState> calculateRouteObservable(final RoutingParameters routingParameters) {
        io.reactivex.Flowable calculation = readySubject.firstOrError().flatMapPublisher((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                // Only the last clearing state, EmptyState, goes on, so each later step runs once
                // per calculation with that item.
                return (Publisher) getClearItinerariesObservable(RouteManager.this).lastElement().toFlowable().compose(getCalculationLine(RouteManager.this).transformer());
            }
        }).doOnNext((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                // Creates profile and roadbooks on first use; later calls return at once.
                initItineraries(RouteManager.this);
            }
        }).compose(this.calculationLine.transformer()).doOnNext((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                try {
                    // A null destination is thrown here and becomes a GENERIC ErrorState through
                    // onErrorReturn.
                    if (routingParameters.destination == null) {
                        throw (Throwable) new RuntimeException("Invalid destination: null");
                    }
                    RouteProfileParameters routeProfileParameters;
                    // Pedestrian routes take only the ferry allowance from the options and fix the
                    // others; car routes copy the motorway, toll and ferry allowances, in that
                    // order, into the profile.
                    if (routingParameters.routeOptions.isPedestrian) {
                        Boolean allowFerries = routingParameters.routeOptions.allows.ferries;
                        routeProfileParameters = new RouteProfileParameters(RouteProfileParameters.RouteMode.PEDESTRIAN, RouteProfileParameters.TransportationType.CAR, Boolean.TRUE, Boolean.TRUE, allowFerries, Boolean.FALSE, (byte) 0);
                    } else {
                        Boolean allowTolls = routingParameters.routeOptions.allows.tolls;
                        Boolean allowFerries = routingParameters.routeOptions.allows.ferries;
                        Boolean allowHighways = routingParameters.routeOptions.allows.motorways;
                        routeProfileParameters = new RouteProfileParameters(RouteProfileParameters.RouteMode.FASTEST, RouteProfileParameters.TransportationType.CAR, allowHighways, allowTolls, allowFerries, Boolean.TRUE, (byte) 0);
                    }
                    RouteProfile routeProfile = getRouteProfile(RouteManager.this);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(routeProfile);
                    routeProfile.setParameters(routeProfileParameters);
                    // Null points are skipped, so a route without a stop gets two waypoints:
                    // origin A, stop null and destination B give [A, B].
                    List points = kotlin.collections.CollectionsKt.listOfNotNull(new SearchResult[]{routingParameters.origin, routingParameters.stop, routingParameters.destination});
                    Roadbook mainRoadbook = getMainItinerary(RouteManager.this);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mainRoadbook);
                    mainRoadbook.setWaypoints(points);
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            }

            // Throws the Throwable unchanged; the generic type lets a checked exception leave
            // accept without being declared or wrapped.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
                throw (T) th;
            }
        }).compose(this.calculationLine.transformer()).concatMap((io.reactivex.functions.Function) new CalculationStarter(this, routingParameters)).map((io.reactivex.functions.Function) new CalculationStateMapper(routingParameters)).compose(this.calculationLine.transformer()).doOnNext((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                RoutingState routingState = (RoutingState) obj;
                // Only terminal states are handled here: an error is logged and leaves the
                // roadbooks as they are; a success resets the tagging service unless the request
                // was a quick route, then finishes the main roadbook and the alternatives.
                if (routingState.isDone()) {
                    if (routingState instanceof RoutingState.ErrorState) {
                        getLogger(RouteManager.this).debug("calculation failed %s", ((RoutingState.ErrorState) routingState).error);
                        return;
                    }
                    if (!routingParameters.quickRoute) {
                        getTaggingService(RouteManager.this).reset();
                    }
                    Roadbook mainRoadbook = getMainItinerary(RouteManager.this);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mainRoadbook);
                    mainRoadbook.setFlags(true, true, true);
                    // Alternatives are all roadbooks other than main, in map order; each copies
                    // main's waypoints and appends main's itinerary at its 1-based position, so
                    // alternative_1 gets 1 and alternative_2 gets 2.
                    Iterable iterable = (Iterable) getItineraries(RouteManager.this).values();
                    Collection collection = (Collection) new ArrayList<>();
                    for (Object item : iterable) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual((Roadbook) item, getMainItinerary(RouteManager.this))) {
                            collection.add(item);
                        }
                    }
                    int index = 0;
                    for (Object item : (List) collection) {
                        int position = index + 1;
                        // index goes negative only after int overflow; the check then throws.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                        }
                        Roadbook alternative = (Roadbook) item;
                        Roadbook main = getMainItinerary(RouteManager.this);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(main);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(main, "otherItinerary");
                        alternative.copyWaypoints(main);
                        // Subscribed and not awaited: errors are dropped, and OptionsUpdaterAlt
                        // updates the alternative on the last appended element. The loaded check
                        // below runs right after this subscription.
                        alternative.itinerary.appendItinerary(main.itinerary, position).lastElement().doOnSuccess((io.reactivex.functions.Consumer) new com.sysator.common.services.roadbook.OptionsUpdaterAlt(alternative)).ignoreElement()
                                .onErrorComplete().subscribe();
                        if (alternative.loaded) {
                            alternative.setFlags(true, false, false);
                        }
                        index = position;
                    }
                }
            }
        }).onErrorReturn((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                // Any error upstream, such as the null destination or a failed mapping, ends the
                // stream with a GENERIC ErrorState instead of an error.
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "error");
                getLogger(RouteManager.this).debug(th, "Error calculating route");
                return (RoutingState) new RoutingState.ErrorState(routingParameters, RoutingState.ErrorState.ErrorType.GENERIC);
            }
        }).startWith(new RoutingState.CalculatingState(routingParameters, 0.0f, RoutingState.CalculatingState.Phase.CALCULATING_MAIN_ROUTE));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calculation, "readySubject.firstOrErro\u2026_ROUTE\n                ))");
        TicketLine calculationLine = this.calculationLine;
        kotlin.jvm.functions.Function1 routingStateSetter = (kotlin.jvm.functions.Function1) new RoutingStateForwarder(routingStateSubject);
        io.reactivex.Flowable obs = calculation.doOnNext((io.reactivex.functions.Consumer) new InvokeConsumer(routingStateSetter));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obs, "calculationObs.doOnNext(\u2026tingStateSubject::onNext)");
        return TicketLine.deferWaitForTurn(calculationLine, obs);
    }

    /**
     * Turns navigation mode on, then returns the demonstration Completable starting from the first
     * instruction (null id) at instructionDistance speed; the demonstration runs only when it is
     * subscribed.
     */
    public final io.reactivex.Completable startDemonstration() {
        navigationModeSubject.onNext(Boolean.TRUE);
        return demonstrateItinerary(instructionDistance, null);
    }

    public final io.reactivex.Completable demonstrateItinerary(final float speed, final String fromInstructionId) {
        // Runs at subscription: an unset active roadbook fails the checkNotNull, an unloaded one
        // fails with No active itinerary, and otherwise navigation is marked started before the
        // monitor demonstrates the roadbook's target.
        io.reactivex.Completable fromCallable = io.reactivex.Completable.fromCallable((Callable) new Callable<Object>() {
            @Override
            public final Object call() {
                try {
                    Roadbook activeRoadbook = RouteManager.this.activeItinerary;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activeRoadbook);
                    if (!activeRoadbook.loaded) {
                        throw (Throwable) new Exception("No active itinerary");
                    }
                    setNavigationStarted(RouteManager.this);
                    NavigationMonitor navigationMonitor = getNavigationMonitor(RouteManager.this);
                    Roadbook activeRoadbook2 = RouteManager.this.activeItinerary;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(activeRoadbook2);
                    navigationMonitor.demonstrateItinerary(activeRoadbook2.itinerary.getTargetName(), speed, fromInstructionId);
                    return kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
                throw (T) th;
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromCallable, "Completable.fromCallable\u2026nInstructionId)\n        }");
        return fromCallable;
    }

    /**
     * Lazy: at subscription it stops navigation through the static stopNavigation, which does
     * nothing before init(); unlike the instance stopNavigation it does not clear the routes.
     */
    public final io.reactivex.Completable stopDemonstration() {
        io.reactivex.Completable fromCallable = io.reactivex.Completable.fromCallable((Callable) new Callable<Object>() {
            @Override
            public final Object call() {
                stopNavigation(RouteManager.this);
                return kotlin.Unit.INSTANCE;
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromCallable, "Completable.fromCallable\u2026tineraryDemonstration() }");
        return fromCallable;
    }

    /**
     * The method lock covers only building the Completable; its body runs later, at subscription.
     */
    public final synchronized io.reactivex.Completable startSelectedItinerary() {
        io.reactivex.Completable fromCallable = io.reactivex.Completable.fromCallable((Callable) new Callable<Object>() {
            @Override
            public final Object call() {
                try {
                    // Requires a loaded active itinerary. Navigation mode is switched on, navigation
                    // counts as started (as a demonstration does) and the other roadbooks are reset
                    // before navigation starts. The tracked destination is the end point, or the
                    // start point when no end point is set.
                    if (RouteManager.this.activeItinerary != null) {
                        Roadbook activeRoadbook = RouteManager.this.activeItinerary;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(activeRoadbook);
                        if (activeRoadbook.loaded) {
                            getNavigationModeSubject(RouteManager.this).onNext(Boolean.TRUE);
                            setNavigationStarted(RouteManager.this);
                            disposeAlternatives(RouteManager.this);
                            NavigationMonitor navigationMonitor = getNavigationMonitor(RouteManager.this);
                            Roadbook activeRoadbook2 = RouteManager.this.activeItinerary;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(activeRoadbook2);
                            navigationMonitor.navigateItinerary(activeRoadbook2.itinerary.getTargetName());
                            TrackingService trackingCallback = getTaggingService(RouteManager.this);
                            SearchResult searchResult = RouteManager.this.endPoint;
                            // Without an end point the start point is tracked instead and must not
                            // be null.
                            if (searchResult == null) {
                                searchResult = RouteManager.this.startPoint;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(searchResult);
                            }
                            trackingCallback.trackDestination(searchResult);
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    throw (Throwable) new Exception("No active itinerary");
                } catch (Throwable th) {
                    throw rethrowUnchecked(th);
                }
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(
                    Throwable th) throws T {
                throw (T) th;
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromCallable, "Completable.fromCallable\u2026 destination!!)\n        }");
        return fromCallable;
    }

    /**
     * Buffers emissions for slow subscribers; a subscriber first sees the current active roadbook
     * once initItineraryLayers has published one.
     */
    public final io.reactivex.Flowable<Roadbook> observeActiveItinerary() {
        io.reactivex.Flowable<Roadbook> k = activeItinerarySubject.onBackpressureBuffer();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(k, "activeItinerarySubject.onBackpressureBuffer()");
        return k;
    }

    /**
     * Recomputes the driving flag whenever navigation mode, pedestrian setting or dashboard flag
     * changes and emits only changes; all three sources have a value from the start, so combining
     * emits at once. CarModeCombiner holds the rule.
     */
    public final io.reactivex.Flowable<Boolean> observeDrivingMode() {
        io.reactivex.Flowable<Boolean> navigationMode = observeNavigationMode();
        io.reactivex.Flowable notPedestrian = observeRouteOptions().map((io.reactivex.functions.Function) PedestrianModeMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notPedestrian, "observeRouteOptions().map { !it.isPedestrian }");
        io.reactivex.Flowable dashboardMode = dashboardModeSubject.onBackpressureBuffer().distinctUntilChanged();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dashboardMode, "dashboardMode.onBackpres\u2026().distinctUntilChanged()");
        io.reactivex.Flowable drivingMode = RxUtilsKt.combineLatestToTriple(navigationMode, notPedestrian, dashboardMode).map((io.reactivex.functions.Function) CarModeCombiner.INSTANCE).distinctUntilChanged();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(drivingMode, "combineLatest(\n         \u2026  .distinctUntilChanged()");
        return drivingMode;
    }

    /**
     * Fire-and-forget clearing on the io scheduler: publishes ClearingState then EmptyState to
     * routingStateSubject and turns navigation mode off after each. Each state is logged at info
     * level, and an error is logged instead of thrown.
     */
    public final void clearItineraries() {
        TicketLine calculationLine = this.calculationLine;
        io.reactivex.Flowable<RoutingState> clearing = clearItinerariesObs().doOnNext((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                RoutingState routingState = (RoutingState) obj;
                getRoutingStateSubject(RouteManager.this).onNext(routingState);
            }
        }).doAfterNext((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                getNavigationModeSubject(RouteManager.this).onNext(Boolean.FALSE);
            }
        });
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clearing, "clearItinerariesObs()\n  \u2026ationMode.onNext(false) }");
        io.reactivex.Flowable clearingScheduled = TicketLine.deferWaitForTurn(calculationLine, clearing).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clearingScheduled, "calculationLine\n        \u2026scribeOn(Schedulers.io())");
        final class ClearItinerariesLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object o) {
                RoutingState state = (RoutingState) o;
                getLogger(RouteManager.this).info("clearItineraries %s", state);
                return kotlin.Unit.INSTANCE;
            }

            ClearItinerariesLogger() {
                super(1);
            }
        }
        kotlin.jvm.functions.Function1<RoutingState, kotlin.Unit> onSuccess = (kotlin.jvm.functions.Function1) new ClearItinerariesLogger();
        final class ClearItinerariesErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object o) {
                Throwable throwable = (Throwable) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
                getLogger(RouteManager.this).error(throwable, "clearItineraries");
                return kotlin.Unit.INSTANCE;
            }

            ClearItinerariesErrorLogger() {
                super(1);
            }
        }
        clearingScheduled.subscribe(state -> onSuccess.invoke((RoutingState) state), new ClearItinerariesErrorLogger()::invoke);
    }

    /**
     * Same clearing as clearItineraries, but returned as a Completable the caller must subscribe;
     * it publishes the states and leaves navigation mode unchanged.
     */
    public final io.reactivex.Completable clearItinerariesCompletable() {
        TicketLine calculationLine = this.calculationLine;
        io.reactivex.Flowable<RoutingState> clearing = clearItinerariesObs();
        kotlin.jvm.functions.Function1 routingStateSetter = (kotlin.jvm.functions.Function1) new ClearedRoutingStateForwarder(routingStateSubject);
        io.reactivex.Flowable<RoutingState> forwarded = clearing.doOnNext((io.reactivex.functions.Consumer) new InvokeConsumer(routingStateSetter));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(forwarded, "clearItinerariesObs().do\u2026tingStateSubject::onNext)");
        io.reactivex.Completable cancelled = TicketLine.deferWaitForTurn(calculationLine, forwarded).ignoreElements();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelled, "calculationLine.clearAnd\u2026       ).ignoreElements()");
        return cancelled;
    }

    /**
     * Cold stream: ClearingState is emitted first, then on each subscription the callable pauses
     * the monitor, stops navigation, resets every roadbook, reselects main, ends any map gesture
     * and emits EmptyState. Before init() the monitor steps do nothing and, with no roadbooks,
     * only the gesture is ended.
     */
    private final io.reactivex.Flowable<RoutingState> clearItinerariesObs() {
        io.reactivex.Flowable clearing = io.reactivex.Flowable.fromCallable((Callable) new Callable() {
            @Override
            public final Object call() {
                getLogger(RouteManager.this).debug("clearItinerary e:%s", getRoutingStateSubject(RouteManager.this).getValue());
                pauseMonitor(RouteManager.this);
                stopNavigation(RouteManager.this);
                for (Roadbook roadbook : (Collection<Roadbook>) getItineraries(RouteManager.this).values()) {
                    roadbook.reset();
                }
                Roadbook mainRoadbook = getMainItinerary(RouteManager.this);
                if (mainRoadbook != null) {
                    // selectItinerary does nothing when main is already the active roadbook.
                    RouteManager.this.selectItinerary(mainRoadbook.id);
                }
                getMapObject(RouteManager.this).endGesture();
                getLogger(RouteManager.this).debug("onItineraryCleared");
                return (RoutingState) RoutingState.EmptyState.INSTANCE;
            }
        }).startWith(RoutingState.ClearingState.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clearing, "Flowable.fromCallable<Ro\u2026ate.RoutingStateClearing)");
        return clearing;
    }

    /**
     * Keeps only the latest options for slow subscribers, unlike the buffered mode streams.
     */
    public final io.reactivex.Flowable<RouteOptions> observeRouteOptions() {
        io.reactivex.Flowable<RouteOptions> routeOptions = routeOptionsSubject.onBackpressureLatest();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(routeOptions, "routeOptionsSubject.onBackpressureLatest()");
        return routeOptions;
    }

    public final io.reactivex.Flowable<Boolean> observeNavigationMode() {
        io.reactivex.Flowable<Boolean> k = navigationModeSubject.onBackpressureBuffer();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(k, "navigationMode.onBackpressureBuffer()");
        return k;
    }

    /**
     * True only while the latest routing state is a success; clearing, a new calculation or a
     * reroute in progress makes it false.
     */
    public final boolean hasCalculatedRoute() {
        return getLastRoutingState().isSuccess();
    }

    /**
     * An unknown id or the roadbook already active changes nothing. Otherwise the old roadbook's
     * flags go off, the new one's go on and it is published; selecting alternative_1 while main is
     * active clears main's flags and emits alternative_1.
     */
    public final void selectItinerary(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        Roadbook itinerary = itinerariesById.get(str);
        if (itinerary != null && !kotlin.jvm.internal.Intrinsics.areEqual(itinerary, activeItinerary)) {
            Roadbook oldItinerary = activeItinerary;
            if (oldItinerary != null) {
                oldItinerary.setAllFlags(false);
            }
            activeItinerary = itinerary;
            kotlin.jvm.internal.Intrinsics.checkNotNull(itinerary);
            itinerary.setAllFlags(true);
            activeItinerarySubject.onNext(activeItinerary);
        }
    }

    /**
     * Resets every roadbook except the active one; the targets are collected into a list first and
     * reset afterwards.
     */
    private final synchronized void disposeNonSelected() {
        Iterable<Roadbook> iterable = (Iterable) itinerariesById.values();
        Collection collection = (Collection) new ArrayList<>();
        for (Object obj : iterable) {
            Roadbook itinerary = (Roadbook) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(itinerary, activeItinerary)) {
                collection.add(obj);
            }
        }
        for (Roadbook itinerary2 : (List<Roadbook>) collection) {
            itinerary2.reset();
        }
    }

    /**
     * Must run before calculations, demonstrations or navigation: it blocks until the monitor
     * service delivers its latest update and stores it as the navigation monitor, subscribes
     * rerouting and location accuracy, and signals readySubject last. Calling it again adds
     * further subscriptions.
     */
    public final void init() {
        Object monitor = monitorService.getLatestUpdate().blockingGet();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monitor, "monitorService.getNaviga\u2026onMonitor().blockingGet()");
        navigationMonitor = (NavigationMonitor) monitor;
        io.reactivex.Flowable modes = monitorService.observeRouteStates().map((io.reactivex.functions.Function) NavigationModeExtractor.INSTANCE).distinctUntilChanged();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modes, "monitorService.listenFor\u2026  .distinctUntilChanged()");
        // Each change of the rerouting recommendation to true, observed on the io scheduler,
        // starts onNavigationChanged; repeated true values are dropped by distinctUntilChanged.
        RxUtilsKt.onlyTrue(modes).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                onNavigationChanged(RouteManager.this);
            }
        });
        // High accuracy is wanted while driving or in navigation: dashboard running outside
        // navigation gives driving true and NAVIGATION mode, while both false gives FREEROAD. Only
        // changes reach the location source.
        RxUtilsKt.combineLatestToPair(observeDrivingMode(), observeNavigationMode()).map((io.reactivex.functions.Function) HighAccuracyCombiner.INSTANCE).distinctUntilChanged().subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                Boolean highAccuracyLocation = (Boolean) obj;
                LocationSource locationService = getLocationService(RouteManager.this);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(highAccuracyLocation, "highAccuracyLocation");
                locationService.setMode(highAccuracyLocation.booleanValue() ? LocationSource.Mode.NAVIGATION
                        : LocationSource.Mode.FREEROAD);
            }
        });
        // Sent last, after the monitor is stored, so anything waiting on readySubject runs with
        // the monitor available.
        RxUtilsKt.sendEvent((io.reactivex.processors.FlowableProcessor) readySubject);
    }

    /**
     * Creates the route profile, the main roadbook and two alternatives once, makes main active
     * with only its flags on, and merges each roadbook's suggestion stream into
     * suggestionStateSubject. It needs the navigation monitor from init(); the lock and the flag
     * keep concurrent calls from creating the roadbooks twice.
     */
    private final synchronized void initItineraryLayers() {
        if (itinerariesCreated) {
            return;
        }
        RoutingService routing = cor3Routing;
        routeProfile = routing.createProfile("route_profile", new RouteProfileParameters(
                RouteProfileParameters.RouteMode.FASTEST, RouteProfileParameters.TransportationType.CAR, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, (byte) 0
        ));
        Roadbook main = createItinerary("main");
        mainItinerary = main;
        Map<String, Roadbook> map = itinerariesById;
        kotlin.jvm.internal.Intrinsics.checkNotNull(main);
        String mainId = main.id;
        Roadbook roadbook = mainItinerary;
        kotlin.jvm.internal.Intrinsics.checkNotNull(roadbook);
        map.put(mainId, roadbook);
        int i = 0;
        // i is incremented before use, so the ids are alternative_1 and alternative_2.
        while (i < 2) {
            i++;
            Roadbook alternative = createItinerary("alternative_" + i);
            itinerariesById.put(alternative.id, alternative);
        }
        Roadbook roadbook2 = activeItinerary = mainItinerary;
        activeItinerarySubject.onNext(roadbook2);
        for (Roadbook roadbook3 : itinerariesById.values()) {
            // Only the main roadbook gets its flags on.
            roadbook3.setAllFlags(kotlin.jvm.internal.Intrinsics.areEqual(roadbook3, mainItinerary));
        }
        itinerariesCreated = true;
        Iterable<Roadbook> iterable = (Iterable) itinerariesById.values();
        Collection collection = (Collection) new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Roadbook next : iterable) {
            RouteSuggestion routeSuggestion = next.suggestionObserver;
            NavigationMonitor navigationMonitor2 = navigationMonitor;
            if (navigationMonitor2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMonitorObject");
            }
            collection.add(routeSuggestion.startMonitoring(navigationMonitor2).distinctUntilChanged((io.reactivex.functions.Function) SuggestionStateExtractor.INSTANCE));
        }
        // The processor subscribes to the merged stream and so receives each roadbook's distinct
        // suggestion states.
        io.reactivex.Flowable.merge((Iterable) (List) collection).subscribe((FlowableSubscriber) suggestionStateSubject);
    }

    /**
     * Creates an engine itinerary, its map layer, maneuver instructions and suggestion observer
     * under names built from the id, so main gives itinerary_main, itinerary_layer_main,
     * roadbook_main and suggestion_observer_main, and wraps them in a Roadbook with the monitor
     * service, navigation monitor, speech service and this view. A null layer or unset monitor
     * fails.
     */
    private final Roadbook createItinerary(String str) {
        Itinerary itinerary3 = cor3Routing.createItinerary("itinerary_".concat(String.valueOf(str)));
        RouteLayer layer = mapObject.addLayer("itinerary_layer_".concat(String.valueOf(str)), itinerary3);
        kotlin.jvm.internal.Intrinsics.checkNotNull(layer);
        ManeuverInstructions maneuverInstructions = itinerary3.getManeuverInstructions("roadbook_".concat(String.valueOf(str)));
        AlertRepository monitorService = this.monitorService;
        NavigationMonitor navigationMonitor2 = this.navigationMonitor;
        if (navigationMonitor2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMonitorObject");
        }
        SpeechService speechService = this.soundManager;
        RoutingView routingView = this;
        RouteSuggestion suggestionObserver = itinerary3.getSuggestion(
               "suggestion_observer_" + str);
        return new Roadbook(str, itinerary3, layer, maneuverInstructions, monitorService, navigationMonitor2, speechService, routingView, suggestionObserver);
    }

    /**
     * Does nothing before roadbooks exist or when none is loaded; otherwise asks the map to
     * highlight the targets of every loaded roadbook inside the given box, passing z through.
     */
    public final synchronized void showItineraries(Rect rect, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rect, "box");
        if (!itinerariesCreated) {
            return;
        }
        List<Roadbook> roadbookList = getLoadedItineraries();
        if (roadbookList.isEmpty()) {
            return;
        }
        CameraMapController map = mapObject;
        Iterable<Roadbook> iterable = (Iterable) roadbookList;
        Collection<String> collection = (Collection) new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Roadbook roadbook : iterable) {
            collection.add(roadbook.itinerary.getTargetName());
        }
        map.highlightAll((List) collection, rect, z);
    }

    /**
     * Drops the stop and end point so the next quick route uses the start only, and turns
     * navigation mode on through calculateQuickRoute.
     */
    public final void recalculateFromCurrentPosition() {
        setIntermediatePoint((SearchResult) null);
        endPoint = null;
        calculateQuickRoute();
    }

    /**
     * Clears stop and end, then looks once at the current routing state; if it is a success, the
     * monitor's itinerary navigation is stopped on the io scheduler first. doOnEvent fires on
     * completion and on error alike, so recalculateFromCurrentPosition runs in both cases, and
     * onErrorComplete then drops the error.
     */
    public final void recalculateWhenRouteReady() {
        setIntermediatePoint((SearchResult) null);
        endPoint = null;
        io.reactivex.Flowable<RoutingState> finished = routingStateSubject.firstOrError().toFlowable().filter((io.reactivex.functions.Predicate) FinishedSuccessfulFilter.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(finished, "routingStateSubject.firs\u2026it.isFinishedSuccessful }");
        RxUtilsKt.toUnit(finished).firstOrError().flatMapCompletable((io.reactivex.functions.Function) new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
                return (io.reactivex.CompletableSource) io.reactivex.Completable.fromAction(getNavigationMonitor(RouteManager.this)::stopItineraryNavigation).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }
        }).doOnEvent((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                RouteManager.this.recalculateFromCurrentPosition();
            }
        }).onErrorComplete().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    /**
     * Buffers states for slow subscribers; a new subscriber first receives the latest state.
     */
    public final io.reactivex.Flowable<RoutingState> observeRoutingState() {
        io.reactivex.Flowable<RoutingState> k = routingStateSubject.onBackpressureBuffer();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(k, "routingStateSubject.onBackpressureBuffer()");
        return k;
    }

    /**
     * True once init() has sent the ready event; methods that need the monitor check it and do
     * nothing before then.
     */
    private final boolean isReady() {
        return readySubject.getValue() != null;
    }

    /**
     * Ignored unless init() has run and navigation has been started.
     */
    public final void setDemonstrationSpeedMultiplier(float f) {
        if (isReady() && navigationStarted) {
            NavigationMonitor navigationMonitor2 = navigationMonitor;
            if (navigationMonitor2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMonitorObject");
            }
            navigationMonitor2.setDemonstrationSpeedMultiplier(f);
        }
    }

    /**
     * End point, or the start point when no end is set.
     */
    public final SearchResult getTargetPoint() {
        SearchResult searchResult = endPoint;
        return searchResult == null ? startPoint : searchResult;
    }

    /**
     * Clears navigationStarted and stops the monitor's demonstration; before init() it does
     * nothing.
     */
    public static final void stopNavigation(RouteManager routeManager) {
        if (routeManager.isReady()) {
            routeManager.navigationStarted = false;
            NavigationMonitor navigationMonitor = routeManager.navigationMonitor;
            if (navigationMonitor == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMonitorObject");
            }
            navigationMonitor.stopItineraryDemonstration();
        }
    }

    @Override
    public final void stopNavigation() {
        stopNavigation(this);
        // the navigation is over: its route is cleared, which also ends navigation mode
        clearItineraries();
    }

    @Override
    public final void skipWaypoint() {
        // Like stopNavigation, only after init().
        if (isReady()) {
            // Fire-and-forget: the skip runs on the io scheduler and its result is not observed.
            getNavigationMonitor(this).skipToNextItineraryCheckpoint().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        }
    }

    /**
     * Stops itinerary navigation on the monitor; nothing happens before init().
     */
    public static final void pauseMonitor(RouteManager routeManager) {
        if (routeManager.isReady()) {
            NavigationMonitor navigationMonitor = routeManager.navigationMonitor;
            if (navigationMonitor == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMonitorObject");
            }
            navigationMonitor.stopItineraryNavigation();
        }
    }

    /**
     * Runs only when the last state is a success and navigation mode is on. It publishes a
     * CalculatingState with the old parameters, blocks while the active roadbook recalculates from
     * the monitor's position, and on success republishes the earlier SuccessState with its
     * alternative count. On failure, or when the engine emits nothing, nothing more is published,
     * so the CalculatingState stays the latest state.
     */
    public static final void reroute(RouteManager routeManager) {
        RoutingState routingState = routeManager.getLastRoutingState();
        RoutingState.SuccessState successState = (RoutingState.SuccessState) (!(routingState instanceof RoutingState.SuccessState) ? null : routingState);
        if (successState == null) {
            return;
        }
        if (routeManager.isInNavigation()) {
            routeManager.logger.debug("starting rerouting");
            RoutingState.CalculatingState calculatingState = new RoutingState.CalculatingState(successState.routingParameters, 0.0F, RoutingState.CalculatingState.Phase.CALCULATING_MAIN_ROUTE);
            routeManager.routingStateSubject.onNext(calculatingState);
            Roadbook activeRoadbook = routeManager.activeItinerary;
            kotlin.jvm.internal.Intrinsics.checkNotNull(activeRoadbook);
            NavigationMonitor navigationMonitor = routeManager.navigationMonitor;
            if (navigationMonitor == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationMonitorObject");
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigationMonitor, "navMonitor");
            // Blocks until the recalculation from the current position completes
            CalculationOutcome outcome = (CalculationOutcome) activeRoadbook.itinerary.calculateRouteFrom(navigationMonitor).lastElement().cast(CalculationOutcome.class).blockingGet();
            if (outcome != null && !outcome.isError()) {
                routeManager.routingStateSubject.onNext(successState);
                routeManager.logger.debug("reroute success");
            } else {
                routeManager.logger.debug("reroute failed");
            }
        }
    }

    public static final void onNavigationChanged(RouteManager routeManager) {
        TaskRunner.run((kotlin.jvm.functions.Function0) new RerouteRunnable(routeManager));
    }

    /**
     * Writes through the delegate over routeOptionsSubject, so observeRouteOptions and later
     * calculations see the new options.
     */
    @Override
    public final void setRouteOptions(RouteOptions routeOptions) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(routeOptions, "<set-?>");
        routeOptionsDelegate.setValue(this, properties[0], routeOptions);
    }

    public final RouteOptions getRouteOptions() {
        return (RouteOptions) routeOptionsDelegate.getValue(this, properties[0]);
    }

    public final boolean isInNavigation() {
        return (Boolean) navigationModeDelegate.getValue(this, properties[1]);
    }

    /**
     * Current value of routingStateSubject, which starts as EmptyState.
     */
    public final RoutingState getLastRoutingState() {
        return (RoutingState) routingStateDelegate.getValue(this, properties[2]);
    }

    // RoutingView: the names its callers use, each answered by the member above that does that job.
    // Start and end keep their routing sense: the destination setter takes the start (null meaning
    // my location, as setStartPoint) and the origin setter the end, as the place selector uses them.

    @Override
    public final io.reactivex.Flowable<RoutingState> observeRouteState() {
        return observeRoutingState();
    }

    @Override
    public final void reset() {
        recalculateFromCurrentPosition();
    }

    @Override
    public final void hideRoute() {
        recalculateWhenRouteReady();
    }

    @Override
    public final void stopRouting() {
        calculateQuickRoute();
    }

    @Override
    public final io.reactivex.Completable showPoint(float zoom, String id) {
        return demonstrateItinerary(zoom, id);
    }

    @Override
    public final void setStop(SearchResult via) {
        setIntermediatePoint(via);
    }

    @Override
    public final void clearRoute() {
        clearItineraries();
    }

    @Override
    public final void setVisibleArea(Rect rect, boolean animated) {
        showItineraries(rect, animated);
    }

    @Override
    public final SearchResult getOrigin() {
        return getEndPoint();
    }

    @Override
    public final void setZoom(float zoom) {
        setDemonstrationSpeedMultiplier(zoom);
    }

    @Override
    public final void setOrigin(SearchResult gpsOrigin) {
        setEndPoint(gpsOrigin);
    }

    @Override
    public final RouteOptions getRouteOptions2() {
        return getDefaultRouteOptions();
    }

    @Override
    public final io.reactivex.Flowable<RouteOptions> observeRouteOptions2() {
        return observeRouteOptions();
    }

    @Override
    public final void setName(String name) {
        selectItinerary(name);
    }

    @Override
    public final io.reactivex.Completable cancelRoute() {
        return clearItinerariesCompletable();
    }

    /**
     * Blocks while init() fetches the navigation monitor.
     */
    @Override
    public final void startRouting() {
        init();
    }

    @Override
    public final void setQuickRoute(boolean quickRoute) {
        setDashboardRunning(quickRoute);
    }

    @Override
    public final void setDestination(SearchResult r) {
        setStartPoint(r);
    }

    @Override
    public final io.reactivex.Flowable<RoutingState> observeRoute(boolean quickRoute) {
        return calculateRouteRx(quickRoute);
    }

    @Override
    public final io.reactivex.Completable requestAlternatives() {
        return stopDemonstration();
    }

    @Override
    public final boolean isRouting() {
        return isNavigationStarted();
    }

    @Override
    public final SearchResult getStop() {
        return getIntermediatePoint();
    }

    @Override
    public final SearchResult getDestination() {
        return getStartPoint();
    }

    @Override
    public final SearchResult getVia() {
        return getTargetPoint();
    }

    @Override
    public final RouteOptions getOptions() {
        return getRouteOptions();
    }

    @Override
    public final boolean isQuickRoute() {
        return isInNavigation();
    }

    @Override
    public final io.reactivex.Flowable<Boolean> observeAddingStop() {
        return observeNavigationMode();
    }

    @Override
    public final io.reactivex.Completable requestRoute() {
        return startSelectedItinerary();
    }

    @Override
    public final Roadbook getSelectedRoute() {
        return getActiveItinerary();
    }

    @Override
    public final List<Roadbook> getAlternatives() {
        return getLoadedItineraries();
    }

    @Override
    public final boolean isAddingStop() {
        return isDriving();
    }

    @Override
    public final io.reactivex.Flowable<Roadbook> observeSelectedRoute() {
        return observeActiveItinerary();
    }

    @Override
    public final io.reactivex.Completable requestInstructions() {
        return startDemonstration();
    }

    @Override
    public final void setAlternativesVisible(boolean visible) {
        setSimulationMode(visible);
    }

    @Override
    public final io.reactivex.Flowable<Boolean> observeLoading() {
        return observeNavigationMode();
    }

    @Override
    public final boolean isCalculating() {
        return hasCalculatedRoute();
    }

    @Override
    public final RoutingState getState() {
        return getLastRoutingState();
    }

    @Override
    public final io.reactivex.Flowable<RoutingState> observeRouteStates() {
        return observeRoutingState();
    }

    @Override
    public final boolean hasRoute() {
        return hasCalculatedRoute();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument is ignored; this constructor only forwards to the private one.
         */
        public Companion(byte b) {
            this();
        }

    }
}
