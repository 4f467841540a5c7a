/*
 * Puts the engine map behind the app's camera controller interface. The engine map is created on
 * the first setViewport call and published through the map processor. Direct calls go through
 * map(), which throws until then, while calls built on observeMap wait for the map to exist. POI
 * groups, the locator layer and the map events observer are each created on first use and then
 * reused. resume connects the engine's property updates to the shared CameraStateStore and to the
 * style type stream.
 */
package com.sysator.common.services.camera;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import com.sysator.b.c.map.MapService;
import com.sysator.b.c.routing.Itinerary;
import com.sysator.camera.CameraAttributes;
import com.sysator.camera.CameraControl;
import com.sysator.camera.CameraControl.AnimationType;
import com.sysator.camera.CameraControl.DisplayTheme;
import com.sysator.camera.LocatorApi;
import com.sysator.camera.MapControl;
import com.sysator.camera.RouteLayer;
import com.sysator.camera.StyleControl;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.cor3.map.poi.PoiGroupManager;
import com.sysator.cor3.map.poi.PoiUserGroup;
import com.sysator.cor3.map.poi.StaticPoisGroupApi;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * The app's map, driven through the engine's map controller. The engine map is created on the
 * first viewport size (CreateMap), and each call is sent as the engine method it stands for.
 */
public final class MapControllerImpl implements CameraMapController {

    /**
     * Name of the engine map, also used to load its POI group manager.
     */
    static final String MAP_NAME = "main";
    static final String MAP_EVENTS_OBSERVER = "map_events_observer";
    static final String USER_POIS_GROUP = "user_pois";
    static final String POIS_LAYER_GROUP = "pois_layer";
    static final String LOCATOR_LAYER = "locator_layer";
    /** Duration of the animated camera moves, as used by the gesture animations. */
    static final float ANIMATION_DURATION = 0.5f;

    private final MapService mapService;
    private final AlertRepository alertRepository;
    private final CameraStateStore stateStore;
    /**
     * Holds the created map. A BehaviorProcessor replays its latest value, so observeMap gets the
     * map whether it subscribes before or after creation.
     */
    private final BehaviorProcessor<CameraControl> map = BehaviorProcessor.create();
    /**
     * Latest display theme reported by map updates; it stays null until an update carries one.
     */
    private final BehaviorProcessor<DisplayTheme> styleType = BehaviorProcessor.create();
    private CameraMode cameraMode = CameraMode.defaultMode;
    private PoiGroupManager poiGroups;
    private PoiUserGroup userPois;
    private PoiUserGroup poisLayer;
    private LocatorApi locator;
    private Disposable mapEvents;
    private Disposable styleEvents;
    /**
     * Last viewport size, from which screen() and getScreenCenter are derived; both are 0 before
     * setViewport.
     */
    private int width;
    private int height;

    public MapControllerImpl(MapService mapService, AlertRepository alertRepository, CameraStateStore stateStore) {
        this.mapService = mapService;
        this.alertRepository = alertRepository;
        this.stateStore = stateStore;
    }

    /**
     * Throws IllegalStateException before the first setViewport.
     */
    private CameraControl map() {
        CameraControl control = map.getValue();
        if (control == null) {
            throw new IllegalStateException("The map is not created yet");
        }
        return control;
    }

    private Rect screen() {
        return new Rect(0, 0, width, height);
    }

    @Override
    public RouteLayer addLayer(String name, Itinerary layer) {
        // blockingGet waits on the calling thread for the latest alert update.
        return map().createShieldWithAttributes(name, layer, alertRepository.getLatestUpdate().blockingGet());
    }

    @Override
    public void addOverlay(SearchResult userGroup) {
        addOverlayInRect(userGroup, screen());
    }

    @Override
    public void addOverlayInRect(SearchResult userGroup, Rect insets) {
        // A result without a coordinate leaves the camera where it is.
        GeoPoint coordinate = userGroup.getCoordinate();
        if (coordinate != null) {
            map().setCameraPosition(coordinate.toLatLng(), insets, AnimationType.LINEAR, ANIMATION_DURATION, null);
        }
    }

    @Override
    public void animatePanBy(int dx, int dy, float duration, AnimationType animation) {
        map().swipe(dx, dy, duration, animation);
    }

    @Override
    public void animateTilt(float tilt, AnimationType animation, float duration) {
        map().animateTiltOnly(tilt, animation, duration);
    }

    @Override
    public void animateTo(float zoom, float x, float y, AnimationType animation, float duration) {
        // x and y are cast to int, which truncates them, so 10.7 becomes 10.
        map().animateTilt(zoom, (int) x, (int) y, animation, duration);
    }

    /**
     * The locator preview passes an angle: the map turns by it about the screen centre.
     */
    @Override
    public void animateZoom(float zoom, AnimationType animation, float duration) {
        // For example, a 1080x1920 viewport gives the centre (540, 960), and an odd width of 1081
        // also gives 540.
        Point center = getScreenCenter();
        map().animateZoom(zoom, center.x, center.y, animation, duration);
    }

    @Override
    public void animateZoomAt(float zoom, int x, int y, AnimationType animation, float duration) {
        map().animateTilt(zoom, x, y, animation, duration);
    }

    @Override
    public void endGesture() {
        map().disableFollowing();
    }

    @Override
    public synchronized PoiUserGroup getCameraInfo() {
        // The instance lock makes sure the group is created only once; later calls return the same
        // group.
        if (userPois == null) {
            userPois = poiGroups().createUserGroup(USER_POIS_GROUP);
        }
        return userPois;
    }

    private synchronized PoiGroupManager poiGroups() {
        if (poiGroups == null) {
            // The first use needs the map, so this throws before setViewport.
            poiGroups = map().loadTexture(MAP_NAME);
        }
        return poiGroups;
    }

    @Override
    public CameraMode getCameraMode() {
        return cameraMode;
    }

    @Override
    public CameraStateStreams getCameraState() {
        return stateStore;
    }

    @Override
    public CameraControl getMap() {
        // Returns null before creation, unlike getMapName, which throws.
        return map.getValue();
    }

    @Override
    public MapService getMapComponent() {
        return mapService;
    }

    @Override
    public CameraControl getMapName() {
        return map();
    }

    @Override
    public StyleControl getStyleControl() {
        return map().getCameraView();
    }

    @Override
    public Single<PoiUserGroup> getPoisLayerUserPoisGroup() {
        // Waits for the map, then creates the group once under the same instance lock as
        // getCameraInfo and poiGroups.
        return observeMap().map(control -> {
            synchronized (this) {
                if (poisLayer == null) {
                    poisLayer = poiGroups().createUserGroup(POIS_LAYER_GROUP);
                }
                return poisLayer;
            }
        });
    }

    @Override
    public Single<CameraControl> observeStyle() {
        return observeMap();
    }

    @Override
    public Point getScreenCenter() {
        return new Point(width / 2, height / 2);
    }

    @Override
    public DisplayTheme getStyleType() {
        return styleType.getValue();
    }

    @Override
    public void highlightAll(List<String> ids, Rect insets, boolean animated) {
        CameraControl control = map();
        // Selects the items before flying to them. A non-animated call uses no animation and zero
        // duration.
        control.selectItems(ids);
        control.flyToItems(ids, insets, animated ? AnimationType.LINEAR : AnimationType.NONE, animated ? ANIMATION_DURATION : 0f, null);
    }

    @Override
    public void observeEvents(Flowable<MapStyle> mapStyleFlowable) {
        // Only one style stream is followed at a time; a new one replaces the previous
        // subscription.
        if (styleEvents != null) {
            styleEvents.dispose();
        }
        // Each style is applied as soon as the map exists, so styles that arrive before creation
        // are held until the map is created.
        styleEvents = mapStyleFlowable.subscribe(style -> observeMap().subscribe(control -> applyStyle(control, style)));
    }

    private void applyStyle(CameraControl control, MapStyle style) {
        // In MapStyle a null field means leave unchanged. For the smoke colour, an absent Optional
        // hides the layer and a present one sets the colour, then shows it.
        if (style.isNavigationStyle != null) {
            control.setRoutingMode(style.isNavigationStyle ? CameraControl.RoutingMode.NAVIGATION : CameraControl.RoutingMode.DEFAULT);
        }
        if (style.smokeLayerColor != null) {
            if (style.smokeLayerColor.isPresent()) {
                control.getCameraState().setSmokeColor(style.smokeLayerColor.get());
                control.getCameraState().setVisible(true);
            } else {
                control.getCameraState().setVisible(false);
            }
        }
        ViewCenterPoint center = style.viewCenterPoint;
        if (center != null) {
            // The centre is given as fractions of the screen, the same form setViewport uses as
            // 0.5, 0.5 for the middle.
            control.setFocus(screen(), new PointF(center.centerPercentageX, center.centerPercentageY), center.displacement);
        }
    }

    @Override
    public Flowable<DisplayTheme> observeStyleType() {
        // Repeated themes are dropped, and a new subscriber first gets the latest theme, if there
        // is one.
        return styleType.distinctUntilChanged();
    }

    @Override
    public Single<CameraControl> observeMap() {
        // Emits the current map at once, or the first one created; it never emits more than one
        // value.
        return map.firstOrError();
    }

    @Override
    public Single<PoiUserGroup> observeCameraInfo() {
        // Waiting for the map first means getCameraInfo cannot hit the map() exception.
        return observeMap().map(control -> getCameraInfo());
    }

    @Override
    public Single<StaticPoisGroupApi> observeLocation() {
        return observeMap().map(control -> poiGroups().getStaticGroup());
    }

    @Override
    public Single<CameraAttributes> observeMapEvents() {
        // Chains the map's own attribute Single after the map exists.
        return observeMap().flatMap(CameraControl::observeCameraAttributes);
    }

    @Override
    public Flowable<String> pickLabel(int x, int y) {
        return map().getCoordinateAt(x, y);
    }

    @Override
    public Flowable<String> pickObject(int x, int y) {
        return map().getFeatureAt(x, y);
    }

    /**
     * Shows the chosen vehicle icon product on the locator layer.
     */
    @Override
    public void removeOverlay(String id) {
        // The first use creates the locator layer, which blocks on the latest alert update inside
        // the subscription.
        observeMap().subscribe(control -> locator(control).selectProduct(id, null));
    }

    @Override
    public void panBy(int dx, int dy) {
        // The width and height fields are not changed here, so screen() keeps the size from
        // setViewport.
        map().setViewportSize(dx, dy);
    }

    /**
     * Ends a map gesture (the gesture listener's gesture end): the pan it started ends.
     */
    @Override
    public void pause() {
        map().disableFollowing();
    }

    /**
     * Starts the map property events once graphics run; properties with subscribers are switched
     * on.
     */
    @Override
    public void resume() {
        // Before the map exists this does nothing; a later call after setViewport does the wiring.
        CameraControl control = map.getValue();
        if (control == null) {
            return;
        }
        synchronized (stateStore.subscriberCounts) {
            // The observer is created once and kept in the store, so repeated resume calls only
            // send the property set again.
            if (stateStore.mapEventsObserver == null) {
                MapControl observer = control.getLayer(MAP_EVENTS_OBSERVER);
                stateStore.mapEventsObserver = observer;
                CameraStateStore.StateUpdateAction<MapControl.MapUpdates> update = new CameraStateStore.StateUpdateAction<>(stateStore, control);
                mapEvents = observer.observeUpdates().subscribe(updates -> {
                    update.call(updates);
                    // Only updates that carry a style type feed the styleType stream.
                    if (updates.styleType != null) {
                        styleType.onNext(updates.styleType);
                    }
                });
            }
            stateStore.mapEventsEnabled = true;
            Map<MapControl.MapProperty, Boolean> properties = new EnumMap<>(MapControl.MapProperty.class);
            // Switches on only the properties with at least one subscriber. For example, if only
            // ZOOM has a subscriber, the set sent is ZOOM and STYLE_TYPE.
            for (MapControl.MapProperty property : MapControl.MapProperty.values()) {
                if (stateStore.subscriberCounts.get(property.ordinal()) > 0) {
                    properties.put(property, true);
                }
            }
            // Always on, because the styleType stream depends on it even with no subscribers.
            properties.put(MapControl.MapProperty.STYLE_TYPE, true);
            stateStore.mapEventsObserver.setProperties(properties);
        }
    }

    @Override
    public void release() {
        CameraControl control = map.getValue();
        // Both release and reset do nothing before the map exists.
        if (control != null) {
            control.reset();
        }
    }

    @Override
    public void reset() {
        CameraControl control = map.getValue();
        if (control != null) {
            control.setCameraAttributes(CameraAttributes.ZERO, AnimationType.NONE, 0f);
        }
    }

    /**
     * Sends the automatic camera behaviour of the mode to the navigation camera.
     */
    @Override
    public void setCameraMode(CameraMode mode) {
        cameraMode = mode;
        // Only Static zoom and tilt carry a fixed level; any other mode sends null, and tilt is
        // automatic only for CameraTilt.Auto.
        Float zoom = mode.zoom instanceof CameraZoom.Static ? ((CameraZoom.Static) mode.zoom).zoomLevel : null;
        Float tilt = mode.tilt instanceof CameraTilt.Static ? ((CameraTilt.Static) mode.tilt).tiltLevel : null;
        // A mode without zoom sends a null zoom mode.
        map().setShadowOptions(mode.autoPosition, mode.zoom != null ? mode.zoom.mode : null, mode.autoRotation,
                mode.tilt instanceof CameraTilt.Auto, zoom, tilt);
    }

    @Override
    public void setCenter(int x, int y) {
        map().setCenter(x, y);
    }

    @Override
    public void setOption(CameraAttributes option, boolean value) {
        // true animates linearly over ANIMATION_DURATION, and false applies the attributes at
        // once.
        map().setCameraAttributes(option, value ? AnimationType.LINEAR : AnimationType.NONE, value ? ANIMATION_DURATION : 0f);
    }

    /**
     * The engine's map controller has no generic property setter.
     */
    @Override
    public void setProperty(String name, String value) {
        throw new UnsupportedOperationException("setProperty " + name);
    }

    @Override
    public void setScale(float scale) {
        observeMap().subscribe(control -> locator(control).setScale(scale));
    }

    /**
     * The instance lock makes sure the layer is created only once, with the alert update current
     * at that moment.
     */
    private synchronized LocatorApi locator(CameraControl control) {
        if (locator == null) {
            locator = control.createLayer(LOCATOR_LAYER, alertRepository.getLatestUpdate().blockingGet());
        }
        return locator;
    }

    /**
     * The gesture listener's scroll passes a zoom factor: the map zooms by it at the screen centre.
     */
    @Override
    public void setRotation(float rotation) {
        Point center = getScreenCenter();
        // Applied at the screen centre with no animation.
        map().animateTilt(rotation, center.x, center.y, AnimationType.NONE, 0f);
    }

    @Override
    public void setTilt(float tilt) {
        map().animateTiltOnly(tilt, AnimationType.NONE, 0f);
    }

    /**
     * The engine map has no title.
     */
    @Override
    public void setTitle(String title) {
        throw new UnsupportedOperationException("setTitle");
    }

    /**
     * Creates the engine map at the first size; later sizes set the map's bounds.
     */
    @Override
    public void setViewport(int newWidth, int newHeight) {
        // The size is stored first, so screen() already reflects it when focus is set.
        width = newWidth;
        height = newHeight;
        CameraControl control = map.getValue();
        if (control == null) {
            // Publishing the map fires every observeMap subscriber that was waiting for it.
            map.onNext(mapService.createMap(MAP_NAME, newWidth, newHeight));
        } else {
            // A resize resets the focus to the centre of the new screen.
            control.setFocus(screen(), new PointF(0.5f, 0.5f), null);
        }
    }

    @Override
    public void showTextIn(String label, Rect position) {
        // Animates linearly over ANIMATION_DURATION.
        map().flyToInstruction(label, position, AnimationType.LINEAR, ANIMATION_DURATION);
    }

    @Override
    public void startGesture() {
        map().reset();
    }

    /**
     * The gesture listener's rotation passes an angle: the map turns by it about the point.
     */
    @Override
    public void zoomAt(float zoom, int x, int y) {
        // Applied at once, with no animation.
        map().animateZoom(zoom, x, y, AnimationType.NONE, 0f);
    }
}
