/*
 * Holds the latest map state in one BehaviorProcessor per value and hands out Flowables that
 * replay the current value and then its changes. StateUpdateAction is the write side: given a
 * MapUpdates it pushes each non-null field into the matching processor. The read side goes through
 * createFlowable and SubscriptionHandler. They count subscribers per MapProperty in
 * subscriberCounts and, while mapEventsEnabled is true, have mapEventsObserver switch a property's
 * map events on at its first subscriber and off when its last one leaves. Subscribers can come and
 * go on different threads, so each count change happens under a lock on that array.
 */
package com.sysator.common.services.camera;

import android.util.SparseIntArray;

import com.sysator.common.services.search2.GeoPoint;
import com.sysator.camera.CameraControl;
import com.sysator.camera.CameraControl.DisplayTheme;
import com.sysator.camera.MapControl;
import com.sysator.json.JsonPoint;
import com.sysator.rx.util.RxUtilsKt;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Exposes map state values as flowables.
 * <p>
 * See {@link MapControl.MapProperty} for the properties that can be observed.
 */
public final class CameraStateStore implements CameraStateStreams {

    // Forwards a property's values to an emitter and counts the property's subscribers.
    // Map events for the property are turned on for the first subscriber and off after the last one.
    final class SubscriptionHandler<E> implements Function1 {

        /**
         * Source of values for this handler; distinctUntilChanged sits on top, so a repeat of the
         * current value is not forwarded.
         */
        final BehaviorProcessor<E> subject;
        /**
         * Key into subscriberCounts by ordinal, and the property switched on or off in
         * mapEventsObserver.
         */
        final MapControl.MapProperty property;

        @Override
        public final Object invoke(Object obj) {
            // Function1 entry point: casts the argument to the emitter and runs accept; the Unit
            // result only satisfies the Kotlin return type.
            accept(
                    (FlowableEmitter<E>) obj);
            return Unit.INSTANCE;
        }

        public void accept(final FlowableEmitter<E> source) {
            // A BehaviorProcessor replays its latest value, so a new subscriber gets the current
            // state at once and then later distinct values.
            final Disposable disposable = subject.distinctUntilChanged().subscribe(new Consumer<E>() {
                @Override
                public final void accept(E event) {
                    source.onNext(event);
                }
            });
            // Registered before the count goes up; on cancel the subscriber's count is taken back
            // and its inner subscription disposed.
            source.setCancellable(new Cancellable() {

                @Override
                public final void cancel() {
                    synchronized (subscriberCounts) {
                        int count = subscriberCounts.get(property.ordinal()) - 1;
                        subscriberCounts.put(property.ordinal(), count);
                        // A count of 0 means the last subscriber left, so the property's map
                        // events are switched off; two subscribers cancelling go 2 to 1 (nothing)
                        // then 1 to 0 (off).
                        if (count == 0 && mapEventsEnabled) {
                            MapControl mapControl = mapEventsObserver;
                            mapControl.setProperties(MapsKt.mapOf(TuplesKt.to(property, false)));
                        }
                    }
                    disposable.dispose();
                }
            });
            synchronized (subscriberCounts) {
                // SparseIntArray.get gives 0 for a missing key, so the first subscriber of a
                // property reads 0 without any setup.
                int count = subscriberCounts.get(property.ordinal());
                subscriberCounts.put(property.ordinal(), count + 1);
                // Only the 0 to 1 step switches events on; a second subscriber moves the count
                // from 1 to 2 and changes nothing on the map.
                if (count == 0 && mapEventsEnabled) {
                    MapControl mapControl = mapEventsObserver;
                    mapControl.setProperties(MapsKt.mapOf(TuplesKt.to(property, true)));
                }
            }
        }

        SubscriptionHandler(BehaviorProcessor<E> subject, MapControl.MapProperty mapProperty) {
            this.subject = subject;
            property = mapProperty;
        }
    }

    /**
     * Write side of the store: applied to a MapControl.MapUpdates, it copies each non-null field
     * into its processor and leaves the rest alone, so a partial update keeps earlier values; an
     * update with only rotation 12.5 set emits 12.5 on rotation and nothing else.
     */
    static final class StateUpdateAction<T> implements Action1 {

        final CameraStateStore store;
        final CameraControl control;

        StateUpdateAction(CameraStateStore cameraStateStore, final CameraControl control) {
            this.store = cameraStateStore;
            this.control = control;
        }

        @Override
        public final void call(Object T) {
            // The argument is raw from the Action1 interface, so anything other than MapUpdates
            // fails here with a ClassCastException.
            MapControl.MapUpdates mapUpdates = (MapControl.MapUpdates) T;
            Float originalRotation = mapUpdates.rotation;
            if (originalRotation != null) {
                float rotation = ((Number) originalRotation).floatValue();
                store.rotation.onNext(rotation);
            }
            Float originalZoom = mapUpdates.zoom;
            float zoom;
            if (originalZoom != null) {
                zoom = ((Number) originalZoom).floatValue();
                store.zoom.onNext(zoom);
            }
            Integer originalZoomLevel = mapUpdates.zoomLevel;
            int zoomLevel;
            if (originalZoomLevel != null) {
                zoomLevel = ((Number) originalZoomLevel).intValue();
                store.zoomLevel.onNext(zoomLevel);
            }
            Float originalTilt = mapUpdates.tilt;
            float tilt;
            if (originalTilt != null) {
                tilt = ((Number) originalTilt).floatValue();
                store.tilt.onNext(tilt);
            }
            Boolean originalPerspective3d = mapUpdates.perspective3d;
            boolean perspective3d;
            if (originalPerspective3d != null) {
                perspective3d = originalPerspective3d.booleanValue();
                store.perspective3D.onNext(perspective3d);
            }
            Boolean originalAnimationsRunning = mapUpdates.animationsRunning;
            boolean animationRunning;
            if (originalAnimationsRunning != null) {
                animationRunning = originalAnimationsRunning.booleanValue();
                store.animationsRunning.onNext(animationRunning);
            }
            DisplayTheme originalStyleType = mapUpdates.styleType;
            DisplayTheme styleType;
            if (originalStyleType != null) {
                styleType = originalStyleType;
                store.styleType.onNext(styleType);
            }
            JsonPoint originalPosition = mapUpdates.position;
            GeoPoint coordinate;
            if (originalPosition != null) {
                // The position is emitted as a new GeoPoint wrapping the incoming JsonPoint.
                coordinate = new GeoPoint(originalPosition);
                store.position.onNext(coordinate);
            }
            Float originalMetersPerPixelScale = mapUpdates.metersPerPixelScale;
            float scale;
            if (originalMetersPerPixelScale != null) {
                scale = ((Number) originalMetersPerPixelScale).floatValue();
                store.scale.onNext(scale);
            }
            String originalDebugInfo = mapUpdates.debugInfo;
            String debugInfo;
            if (originalDebugInfo != null) {
                debugInfo = originalDebugInfo;
                store.debugInfo.onNext(debugInfo);
            }
        }
    }

    /**
     * Every processor starts empty, so a stream subscribed before the first update emits nothing
     * until StateUpdateAction pushes a value.
     */
    public CameraStateStore() {
        rotation = BehaviorProcessor.create();
        zoom = BehaviorProcessor.create();
        zoomLevel = BehaviorProcessor.create();
        tilt = BehaviorProcessor.create();
        perspective3D = BehaviorProcessor.create();
        animationsRunning = BehaviorProcessor.create();
        styleType = BehaviorProcessor.create();
        position = BehaviorProcessor.create();
        debugInfo = BehaviorProcessor.create();
        scale = BehaviorProcessor.create();
    }

    // Number of subscribers per map property, indexed by ordinal. Accessed only while synchronized on it.
    final SparseIntArray subscriberCounts = new SparseIntArray(MapControl.MapProperty.values().length);

    // Internal map state event subjects.
    final BehaviorProcessor<Float> rotation;
    final BehaviorProcessor<Float> zoom;
    final BehaviorProcessor<Integer> zoomLevel;
    final BehaviorProcessor<Float> tilt;
    final BehaviorProcessor<Boolean> perspective3D;
    final BehaviorProcessor<Boolean> animationsRunning;
    final BehaviorProcessor<DisplayTheme> styleType;
    final BehaviorProcessor<GeoPoint> position;
    final BehaviorProcessor<String> debugInfo;
    final BehaviorProcessor<Float> scale;

    // Reference to services for map observing.
    boolean mapEventsEnabled;
    /**
     * Receives the setProperties calls that switch a property's map events; it is only called
     * while mapEventsEnabled is true.
     */
    MapControl mapEventsObserver;

    /**
     * Builds a new Flowable on each call over the shared processor, with a fresh
     * SubscriptionHandler as its emitter-taking source. LATEST backpressure keeps only the newest
     * value for a slow consumer, and subscribeOn and unsubscribeOn move subscribing and cancelling
     * onto the io scheduler.
     */
    private <E> Flowable<E> createFlowable(MapControl.MapProperty mapProperty, BehaviorProcessor<E> subject) {
        Flowable<E> flowable = RxUtilsKt.createFlowable(BackpressureStrategy.LATEST, new SubscriptionHandler<E>(subject, mapProperty))
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
        return flowable;
    }

    // CameraStateStreams implementation
    @Override
    public Flowable<Float> rotation() {
        // All six stream methods follow this pattern, pairing one MapProperty with the processor
        // of the same value.
        return createFlowable(MapControl.MapProperty.ROTATION, rotation);
    }

    @Override
    public Flowable<Integer> zoomLevel() {
        return createFlowable(MapControl.MapProperty.ZOOM_LEVEL, zoomLevel);
    }

    @Override
    public Flowable<Boolean> perspective3D() {
        return createFlowable(MapControl.MapProperty.PERSPECTIVE_3D, perspective3D);
    }

    @Override
    public Flowable<DisplayTheme> styleType() {
        return createFlowable(MapControl.MapProperty.STYLE_TYPE, styleType);
    }

    @Override
    public Flowable<GeoPoint> position() {
        return createFlowable(MapControl.MapProperty.POSITION, position);
    }

    @Override
    public Flowable<String> debugInfo() {
        return createFlowable(MapControl.MapProperty.DEBUG_INFO, debugInfo);
    }

}
