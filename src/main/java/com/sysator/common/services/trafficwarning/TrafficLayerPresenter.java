/*
 * Drives the map's traffic layer. It configures a TrafficManager with navigation, map, location
 * and zoom parameters, and turns the traffic feed on or off from a show/hide override. Visibility
 * comes from the stored preference combined with an internal flag, and each change updates the
 * map's StyleControl on the computation scheduler. Connection states and route events flow through
 * VisibilityObserver and the two consumers into BehaviorProcessors held here, which those classes
 * reach through the static accessors at the bottom. show and hide take effect only once start has
 * subscribed the override stream; a value sent earlier is held and applied then.
 */
package com.sysator.common.services.trafficwarning;

import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.session.SessionService;
import com.sysator.camera.CameraControl;
import com.sysator.camera.StyleControl;
import com.sysator.navigation.instruction.NavigationMonitor;
import com.sysator.navigation.instruction.RouteTrafficObserver;
import com.sysator.b.c.traffic.TrafficEvent;
import com.sysator.traffic.connection.ConnectionStateWithSkus;
import com.sysator.traffic.connection.TrafficConnectionObserver;
import com.sysator.traffic.connection.TrafficManager;
import com.sysator.traffic.connection.TrafficParameters;
import com.sysator.json.JsonPoint;
import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.PreferenceBase;
import com.sysator.preferences.PreferenceProperties.PreferenceProperty;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.util.List;
import java.util.Objects;

public final class TrafficLayerPresenter implements TrafficLayer {

    private final TrafficManager trafficObject;
    private final CameraMapController mapObject;
    private final SessionService inesService;
    private final AlertRepository monitorService;
    private final LocationSource locationService;
    private final DeviceIdProvider licensingIdService;
    /**
     * Sent to the traffic manager as the tenth copy argument in start.
     */
    private final int zoomLevel;
    /**
     * Filled from the constructor's tilt argument and sent as the eleventh copy argument in start.
     */
    private final int maxZoomLevel;
    private final BooleanPreference trafficLayerVisible;
    /**
     * Assigned null in the constructor and nowhere else, so start falls back to a constant TRUE
     * for forced visibility.
     */
    private final BooleanPreference forcedVisible;

    private final TrafficConnectionObserver.TrafficState status = TrafficConnectionObserver.TrafficState.DISABLED;
    /**
     * Latest connection state, fed by ConnectionStateConsumer while the layer is enabled; it
     * starts empty.
     */
    private final BehaviorProcessor<ConnectionStateWithSkus> connectionStateSubject;
    private final BehaviorProcessor<List<TrafficEvent>> trafficEventsSubject;
    /**
     * Show/hide override. It starts at false, so the subscription in start immediately receives
     * false and runs the disable path.
     */
    private final BehaviorProcessor<Boolean> visibilityOverrideSubject;
    /**
     * Second input of the visibility OR; because it starts at false, the preference alone decides
     * until it emits true.
     */
    private final BehaviorProcessor<Boolean> visibleSubject;
    private final BehaviorProcessor<Unit> unitSubject;
    /**
     * Created in start and read by VisibilityObserver's enable path; null before start.
     */
    private TrafficConnectionObserver trafficConnectionObserver;
    private RouteTrafficObserver trafficEventsObserver;
    /**
     * Delegated property over the same preference as trafficLayerVisible, used by setVisible and
     * isVisible.
     */
    private final ReadWriteProperty visibleProperty;

    public TrafficLayerPresenter(final TrafficManager object, final CameraMapController mapObject,
                                 final SessionService inesService,
                                 final AlertRepository monitorService,
                                 final LocationSource locationService,
                                 final DeviceIdProvider licensingIdService,
                                 int zoomLevel,
                                 int tilt,
                                 final BooleanPreference trafficLayerVisibilityOption) {
        this.trafficObject = object;
        this.mapObject = mapObject;
        this.inesService = inesService;
        this.monitorService = monitorService;
        this.locationService = locationService;
        this.licensingIdService = licensingIdService;
        this.zoomLevel = zoomLevel;
        this.maxZoomLevel = tilt;
        this.trafficLayerVisible = trafficLayerVisibilityOption;
        this.forcedVisible = null;

        BehaviorProcessor<ConnectionStateWithSkus> bp = BehaviorProcessor.create();
        this.connectionStateSubject = bp;

        BehaviorProcessor<List<TrafficEvent>> pp = BehaviorProcessor.create();
        this.trafficEventsSubject = pp;

        BehaviorProcessor<Boolean> bp1 = BehaviorProcessor.createDefault(false);
        this.visibilityOverrideSubject = bp1;

        BehaviorProcessor<Boolean> bp2 = BehaviorProcessor.createDefault(false);
        this.visibleSubject = bp2;

        BehaviorProcessor<Unit> pp1 = BehaviorProcessor.create();
        this.unitSubject = pp1;

        PreferenceBase preference = (PreferenceBase) trafficLayerVisibilityOption;
        // The preference is cast to PreferenceBase; any other BooleanPreference implementation
        // throws ClassCastException here.
        this.visibleProperty = (ReadWriteProperty) new PreferenceProperty(preference);
    }

    @Override
    public final void start() {
        // Blocks the calling thread until the repository yields its latest navigation monitor,
        // which feeds both the parameters and the route traffic observer below.
        NavigationMonitor monitor = (NavigationMonitor) monitorService.getLatestUpdate().blockingGet();
        // Must exist before the override subscription below, because its enable path subscribes to
        // this observer.
        trafficConnectionObserver = trafficObject.createConnectionObserver("traffic_connection_observer");
        // Each copy call replaces only the argument whose bit is cleared in the mask.
        TrafficParameters parameters = TrafficParameters.copy(new TrafficParameters(), monitor, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 16382);
        // Each mask in this chain is 16383 with one bit cleared. 16382 clears bit 0 and takes
        // monitor as the first argument, and 16381 clears bit 1 for mapName. 8191 clears bit 13
        // for the first TRUE, and 14335 (bit 11) and 12287 (bit 12) take the other two TRUE flags.
        CameraControl mapName = mapObject.getMapName();
        TrafficParameters withMapName = TrafficParameters.copy(parameters, null, mapName, null, null, null, null,
                null, null, null, null, null, null, null, null, 16381);
        TrafficParameters enableLocation = TrafficParameters.copy(withMapName, null, null, null, null, null,
                null, null, null, null, null, null, null, null, Boolean.TRUE, 8191);
        TrafficParameters enableSpeed = TrafficParameters.copy(enableLocation, null, null, null, null, null,
                null, null, null, null, null, null, Boolean.TRUE, null, null, 14335);
        TrafficParameters enableClosings = TrafficParameters.copy(enableSpeed, null, null, null, null, null,
                null, null, null, null, null, null, null, Boolean.TRUE, null, 12287);
        GeoPoint position = locationService.getLocation();
        // Without a known location the position argument stays unset, and the chain continues from
        // enableClosings unchanged.
        if (position != null) {
            JsonPoint cor3 = position.toLatLng();
            enableClosings = TrafficParameters.copy(enableClosings, null, null, null, null, null, null,
                    null, null, cor3, null, null, null, null, null, 16127);
        }
        // Mask 15871 clears bit 9 and takes zoomLevel as the tenth argument; 15359 below clears
        // bit 10 for maxZoomLevel as the eleventh.
        TrafficParameters params = TrafficParameters.copy(enableClosings, null, null, null, null, null, null, null,
                null, null, zoomLevel, null, null, null, null, 15871);
        TrafficParameters params2 = TrafficParameters.copy(params, null, null, null, null, null, null, null,
                null, null, null, maxZoomLevel, null, null, null, 15359);
        // Only the final copy is sent; each intermediate object differs from the one before it by
        // one argument.
        trafficObject.setParameters(params2);

        // VisibilityMapper ORs the preference with visibleSubject, and repeated values are
        // dropped. For example, preference false and visibleSubject true give true, so the layer
        // shows even though the setting is off.
        Flowable visibility = io.reactivex.rxkotlin.Flowables.INSTANCE.combineLatest(trafficLayerVisible.observeFlowable(), (Flowable) visibleSubject)
                .map((Function) VisibilityMapper.INSTANCE)
                .distinctUntilChanged();
        BooleanPreference forcedVisible = this.forcedVisible;
        Flowable forcedVisibility;
        // forcedVisible is always null here, so forcedVisibility is a single TRUE and
        // combineLatest emits once for each visibility change.
        if (forcedVisible == null || (forcedVisibility = forcedVisible.observeFlowable()) == null) {
            forcedVisibility = Flowable.just(Boolean.TRUE);
        }
        // Map calls run on the computation scheduler. A change that arrives before the map has a
        // style control throws at requireNonNull and, since no error handler is given, ends this
        // subscription.
        io.reactivex.rxkotlin.Flowables.INSTANCE.combineLatest(visibility, forcedVisibility)
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe((Consumer) new Consumer() {
                    @Override
                    public final void accept(Object t) {
                        Pair pair = (Pair) t;
                        final boolean visible = (Boolean) pair.component1();
                        final boolean forced = (Boolean) pair.component2();
                        StyleControl styleControl = mapObject.getStyleControl();
                        Objects.requireNonNull(styleControl);
                        styleControl.setTrafficVisible(visible);
                        // Itinerary layers are hidden only when visible and forced are both false.
                        trafficObject.setHideInItineraryLayers(!visible && !forced);
                    }
                });
        // Must also be created before the subscription below, because an override already held at
        // true runs the enable path at once and subscribes to this observer.
        trafficEventsObserver = monitor.createRouteTrafficObserver("traffic_events");
        // distinctUntilChanged lets only real show/hide changes through, so repeated show() calls
        // do not subscribe again.
        visibilityOverrideSubject.distinctUntilChanged()
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe((Consumer) new VisibilityObserver(this));
        // Passed to sendEvent as the last step, after all parameters and subscriptions are in
        // place.
        RxUtilsKt.sendEvent((FlowableProcessor) unitSubject);
    }

    @Override
    public final Flowable<Boolean> observeVisibility() {
        // Reports only the stored preference, not the value combined with visibleSubject that
        // actually drives the map.
        return this.trafficLayerVisible.observeFlowable();
    }

    @Override
    public final void toggle() {
        // Flips the stored preference, which the visibility pipeline set up in start then picks
        // up.
        trafficLayerVisible.set(!trafficLayerVisible.get());
    }

    @Override
    public final void hide() {
        // Feeds the override processor; once start has subscribed, VisibilityObserver then
        // disables the traffic manager.
        visibilityOverrideSubject.onNext(false);
    }

    @Override
    public final void show() {
        visibilityOverrideSubject.onNext(true);
    }

    /**
     * Builds a fresh parameter set holding only the account fields and sends it;
     * VisibilityObserver calls this right before enabling the manager. The masks step through bits
     * 2 to 7: 16379 clears bit 2 for the device id as the third argument, up to 16255, which
     * clears bit 7 for the eighth.
     */
    public static final void sendAccountInfo(TrafficLayerPresenter service) {
        TrafficManager trafficObject = service.trafficObject;
        TrafficParameters parameters = new TrafficParameters();
        String deviceUniqueId = service.licensingIdService.getDeviceId();
        TrafficParameters withDeviceId = TrafficParameters.copy(parameters, null, null, deviceUniqueId, null, null,
                null, null, null, null, null, null, null, null, null, 16379);
        TrafficParameters withModel = TrafficParameters.copy(withDeviceId, null, null, null, "ANDROID", null,
                null, null, null, null, null, null, null, null, null, 16375);
        TrafficParameters withOem = TrafficParameters.copy(withModel, null, null, null, null, "NLIFE",
                null, null, null, null, null, null, null, null, null, 16367);
        // The session uid is sent as the sixth argument.
        String appName = service.inesService.getUid();
        TrafficParameters withAppName = TrafficParameters.copy(withOem, null, null, null, null, null,
                appName, null, null, null, null, null, null, null, null, 16351);
        TrafficParameters withAppVersion = TrafficParameters.copy(withAppName, null, null, null, null, null,
                null, "3.5", null, null, null, null, null, null, null, 16319);
        trafficObject.setParameters(
                TrafficParameters.copy(withAppVersion, null, null, null, null, null,
                        null, null, "", null, null, null, null, null, null, 16255)
        );
    }

    /**
     * Property metadata needed by the ReadWriteProperty calls in setVisible and isVisible.
     */
    static final KProperty[] PROPERTIES;

    @Override
    public final void setVisible(boolean value) {
        // Writes through the preference-backed property, so it changes the same stored value as
        // toggle.
        visibleProperty.setValue((Object) this, PROPERTIES[0], (Object) Boolean.valueOf(value));
    }

    @Override
    public final boolean isVisible() {
        // Reads the same preference that observeVisibility emits.
        return ((Boolean) visibleProperty.getValue((Object) this, PROPERTIES[0])).booleanValue();
    }

    public static final Companion Companion = new Companion((byte) 0);

    static {
        PROPERTIES = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(TrafficLayerPresenter.class, "trafficLayerVisibility", "getTrafficLayerVisibility()Z", 0))};
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    /**
     * These static accessors give the package's observer and consumer classes access to the
     * presenter's private state.
     */
    public static final CameraMapController getMapObject(TrafficLayerPresenter receiver) {
        return receiver.mapObject;
    }

    public static final void setConnectionDisposable(TrafficLayerPresenter receiver, CompositeDisposable value) {
        receiver.connectionDisposable = value;
    }

    public static final TrafficManager getTrafficObject(TrafficLayerPresenter receiver) {
        return receiver.trafficObject;
    }

    public static final CompositeDisposable getConnectionDisposable(TrafficLayerPresenter receiver) {
        return receiver.connectionDisposable;
    }

    public static final TrafficConnectionObserver getTrafficConnectionObserver(TrafficLayerPresenter receiver) {
        TrafficConnectionObserver trafficConnectionObserver = receiver.trafficConnectionObserver;
        return trafficConnectionObserver;
    }

    public static final BehaviorProcessor getConnectionStateSubject(TrafficLayerPresenter receiver) {
        return receiver.connectionStateSubject;
    }

    public static final RouteTrafficObserver getTrafficEventsObserver(TrafficLayerPresenter receiver) {
        RouteTrafficObserver routeTrafficObserver = receiver.trafficEventsObserver;
        return routeTrafficObserver;
    }

    public static final BehaviorProcessor getTrafficEventsSubject(TrafficLayerPresenter receiver) {
        return receiver.trafficEventsSubject;
    }

    /**
     * Set by VisibilityObserver when enabling and reset to null when disabling.
     */
    private CompositeDisposable connectionDisposable;
}
