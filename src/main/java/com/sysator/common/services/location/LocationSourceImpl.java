/*
 * Keeps the app's location state. The constructor seeds it from the provider's last fix, saved
 * preferences or a given initial point; after start it listens to a location provider whose mode
 * follows the requested mode, the permission and the resumed state. Processors hold the shared
 * state: mode and resumed feed the listening decision, locationDataSubject holds the latest
 * snapshot, providersUpdate carries provider, network and permission-grant events, and
 * timeoutSubject publishes the accuracy level. Observers get Flowables built over these
 * processors. start must run before any listening begins, and location subscriptions are replaced
 * under the object's lock on each effective mode change.
 */
package com.sysator.common.services.location;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.SystemClock;

import com.sysator.common.intent.ActivityLauncher;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.location.provider.LocationProvider;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.preferences.NullableFloatPreference;
import com.sysator.util.BroadcastFlows;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtilsKt;
import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.reactivestreams.Publisher;

public final class LocationSourceImpl implements LocationSource {
    /**
     * Age limit for a fix to count as recent: 10 minutes, that is 600,000 ms of elapsedRealtime.
     */
    private static final long TIMEOUT = TimeUnit.MINUTES.toMillis(10);
    public static final Companion companion = new Companion((byte) 0);

    @NotNull
    private final Logger2 logger;
    /**
     * Set by start; applyListeningMode does nothing until it is true.
     */
    private boolean started;
    /**
     * Holds the latest accuracy level from updateTimeout and has no value until updateTimeout
     * first runs.
     */
    private final BehaviorProcessor<Integer> timeoutSubject;
    /**
     * Requested mode, starting at NONE; the effective mode also depends on the permission and the
     * resumed state.
     */
    private final BehaviorProcessor<Mode> modeSubject;
    /**
     * Gets a single event at the end of start; until then observeListeningEnabled emits nothing.
     */
    private final BehaviorProcessor<Unit> permissionSubject;
    /**
     * Property views built from modeSubject and resumedSubject, read in updateTimeout through
     * $$delegatedProperties.
     */
    private final kotlin.properties.ReadWriteProperty modeDelegate;
    private final kotlin.properties.ReadWriteProperty resumedDelegate;
    private final BehaviorProcessor<Boolean> resumedSubject;
    /**
     * Latest snapshot, seeded in the constructor when any starting fix exists and then fed by
     * provider updates; it replays to new subscribers.
     */
    private final BehaviorProcessor<LocationSnapshot> locationDataSubject;
    /**
     * Carries provider-change, later network-change and permission-grant events; it keeps no
     * value, so events sent before a subscription are lost to it.
     */
    private final PublishProcessor<Unit> providersUpdate;
    /**
     * Holds only the subscriptions opened by applyListeningMode, which clears it on every call
     * after start.
     */
    private final CompositeDisposable disposables;
    @NotNull
    private final LocationLog locationLog;
    private final Context appContext;
    private final ActivityLauncher intentManager;
    private final boolean enabled;
    private final GeoPoint initialLocation;
    private final NetworkMonitor connectivityService;
    private final LocationProvider locationProvider;
    /**
     * Snapshot chosen at construction and never reassigned.
     */
    private final LocationSnapshot currentLocation;
    private final NullableFloatPreference settingLastLat;
    private final NullableFloatPreference settingLastLon;
    private final NullableFloatPreference settingLastBearing;

    /**
     * Property descriptors passed to the delegates: index 0 is mode and index 1 is resumed,
     * matching the reads in updateTimeout.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationSourceImpl.class), "mode", "getMode()Lcom/sysator/common/services/gps/LocationService$Mode;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationSourceImpl.class), "resumed", "getResumed()Z"))};


    public LocationSourceImpl(@NotNull Context appContext, @NotNull LocationProvider locationProvider, @NotNull LocationLog locationLog, @NotNull NetworkMonitor connectivityService, @NotNull ActivityLauncher intentManager, @NotNull NullableFloatPreference settingLastLon, @NotNull NullableFloatPreference settingLastLat, @Nullable GeoPoint initialLocation) {
        this.appContext = appContext;
        this.locationLog = locationLog;
        this.connectivityService = connectivityService;
        this.intentManager = intentManager;
        this.settingLastLon = settingLastLon;
        this.settingLastLat = settingLastLat;
        this.settingLastBearing = null;
        this.enabled = true;
        this.initialLocation = initialLocation;
        Logger2 logger = AppLogger.forClass(this).build();
        this.logger = logger;
        BehaviorProcessor<Integer> timeoutSubject = BehaviorProcessor.create();
        this.timeoutSubject = timeoutSubject;
        BehaviorProcessor<LocationSource.Mode> modeSubject = BehaviorProcessor.createDefault(LocationSource.Mode.NONE);
        this.modeSubject = modeSubject;
        this.modeDelegate = RxUtilsKt.asProperty(this.modeSubject);
        BehaviorProcessor<Boolean> resumedSubject = BehaviorProcessor.createDefault(Boolean.FALSE);
        this.resumedSubject = resumedSubject;
        this.resumedDelegate = RxUtilsKt.asProperty(this.resumedSubject);
        BehaviorProcessor<LocationSnapshot> locationDataSubject = BehaviorProcessor.create();
        this.locationDataSubject = locationDataSubject;
        PublishProcessor<Unit> providersUpdate = PublishProcessor.create();
        this.providersUpdate = providersUpdate;

        this.disposables = new CompositeDisposable();
        BehaviorProcessor<Unit> permissionSubject = BehaviorProcessor.create();
        this.permissionSubject = permissionSubject;

        this.logger.info("init");

        // When the log has a readable recording, the log itself serves as the provider for all
        // later calls; the last fix below is still read from the passed-in provider.
        this.locationProvider = this.locationLog.hasReadableLog() ? (LocationProvider) this.locationLog : locationProvider;
        LocationSnapshot lastLocation = locationProvider.getLastLocation();
        // A fix at exactly 0,0 is treated as missing.
        if (lastLocation == null || (lastLocation.latitude == 0.0f && lastLocation.longitude == 0.0f)) {
            lastLocation = null;
        }
        Float lastLat = this.settingLastLat.get();
        Float lastLon = this.settingLastLon.get();
        LocationSnapshot fromPreferences;
        if (lastLat != null && lastLon != null) {
            Location fixFromPreferences = new Location("mib");
            fixFromPreferences.setLatitude(lastLat.floatValue());
            fixFromPreferences.setLongitude(lastLon.floatValue());
            NullableFloatPreference nullableFloatPreference = this.settingLastBearing;
            if (nullableFloatPreference != null) {
                Float bearing = nullableFloatPreference.get();
                if (bearing != null) {
                    fixFromPreferences.setBearing(bearing.floatValue());
                }
            }
            // A 1000 m accuracy and the "mib" provider tag set restored fixes apart from live
            // ones.
            fixFromPreferences.setAccuracy(1000.0f);
            fromPreferences = new LocationSnapshot(fixFromPreferences);
        } else {
            fromPreferences = null;
        }
        LocationSnapshot fromInitialLocation = null;
        if (initialLocation != null) {
            Location fixFromInitialLocation = new Location("mib");

            fixFromInitialLocation.setLatitude(initialLocation.latitude);
            fixFromInitialLocation.setLongitude(initialLocation.longitude);
            fixFromInitialLocation.setAccuracy(1000.0f);
            fromInitialLocation = new LocationSnapshot(fixFromInitialLocation);
        }
        // Priority is the provider's last fix, then preferences, then initialLocation. For
        // example, a provider fix at 0,0 with saved 47.5/19.0 yields the preference snapshot, so
        // getLastLocation returns that point.
        if (lastLocation == null) {
            lastLocation = fromPreferences;
        }
        LocationSnapshot location = lastLocation != null ? lastLocation : fromInitialLocation;
        this.currentLocation = location;
        // With no source at all, the processor stays empty and getLastLocation returns null until
        // a provider fix arrives.
        if (location != null) {
            this.locationDataSubject.onNext(location);
        }
    }

    @Override
    public final GeoPoint getLocation() {
        // Returns the latest snapshot only if isRecent accepts it; stale fixes give null.
        LocationSnapshot it = this.locationDataSubject.getValue();
        GeoPoint geoPoint;
        if (it != null) {
            geoPoint = isRecent(it) ? it.toGeoPoint() : null;
        } else {
            geoPoint = null;
        }
        return geoPoint;
    }


    @Override
    public final GeoPoint getLastLocation() {
        // Unlike getLocation, returns the latest snapshot regardless of age, including a restored
        // one.
        LocationSnapshot it = this.locationDataSubject.getValue();
        return it != null ? it.toGeoPoint() : null;
    }

    @Override
    public final boolean isReady() {
        return this.locationProvider.hasPermission() && this.locationProvider.isGpsEnabled();
    }

    @Override
    public final boolean isUsable() {
        // Falls back to network positioning: the source is usable without GPS when permission is
        // granted, the device is connected and the network provider is enabled.
        return isReady() || this.locationProvider.hasPermission() && this.connectivityService.isConnected() && this.locationProvider.isNetworkEnabled();
    }

    @Override
    public final LocationSnapshot getCurrentLocation() {
        // The startup snapshot from the constructor, not the latest fix.
        return this.currentLocation;
    }

    @Override
    public final void start() {
        this.logger.debug("setup");
        // Must be set before the mode pipeline below subscribes: its inputs can emit during start,
        // and applyListeningMode would otherwise return early.
        this.started = true;


        // These subscriptions are not added to disposables, so clearing it in applyListeningMode
        // leaves them active.
        BroadcastFlows.broadcastFlow(this.appContext, new IntentFilter("android.location.PROVIDERS_CHANGED")).subscribe(new Consumer() {
            @Override
            public final void accept(Object event) {
                Intent intent = (Intent) event;
                logger.debug("received PROVIDERS_CHANGED_ACTION ".concat(String.valueOf(intent)));
                RxUtilsKt.sendEvent(providersUpdate);
            }
        });
        // skip(1) drops the first network-type emission, so only later changes become provider
        // events.
        Flowable<NetworkMonitor.NetworkType> networkStateChanges = this.connectivityService.typeChanges().skip(1);
        networkStateChanges.map(type -> Unit.INSTANCE).subscribe(this.providersUpdate);
        // Every provider or network event republishes the accuracy level.
        observeProvidersChanged().subscribe(new Consumer() {
            @Override
            public final void accept(Object event) {
                updateTimeout();
            }
        });
        // Permission is read at once, then re-read on each provider event. Only transitions pass,
        // and requestPermission sends such an event on grant.
        final Flowable hasPermissionFlowable = RxUtilsKt.startWithEvent(observeProvidersChanged()).map(new Function() {
            @Override
            public final Object apply(Object event) {
                return LocationSourceImpl.this.hasPermission();
            }
        }).distinctUntilChanged();
        Flowable<Boolean> resumedSubject = this.resumedSubject.onBackpressureBuffer().distinctUntilChanged();
        // ModeSelector reduces the triple to the effective mode. For example, permission true,
        // FREEROAD and resumed false give NONE, and distinctUntilChanged restarts listening only
        // when that result changes.
        Flowable<Triple<Boolean, LocationSource.Mode, Boolean>> triples = RxUtilsKt.combineLatestToTriple(hasPermissionFlowable, observeMode(), resumedSubject);
        triples.map(ModeSelector.INSTANCE).distinctUntilChanged().subscribe(new Consumer() {
            @Override
            public final void accept(Object mode) {
                LocationSource.Mode mode2 = (LocationSource.Mode) mode;
                applyListeningMode(mode2);
                updateTimeout();
            }
        });

        // Unblocks observeListeningEnabled, whose combineLatest waits for a value here.
        RxUtilsKt.sendEvent(this.permissionSubject);
    }

    @Override
    public final void updateLocation(GeoPoint location, Float bearing) {
        // Only persists the point for the next construction; it does not push a snapshot into
        // locationDataSubject.
        this.settingLastLon.set(location.longitude);
        this.settingLastLat.set(location.latitude);
        NullableFloatPreference nullableFloatPreference = this.settingLastBearing;
        if (nullableFloatPreference != null) {
            nullableFloatPreference.set(bearing);
        }
    }

    @Override
    public final boolean hasInitialLocation() {
        return this.initialLocation != null;
    }

    @Override
    public final Flowable<Integer> observeTimeout() {
        // Repeated levels are suppressed; subscribers get the latest value, if any, on subscribe.
        Flowable<Integer> s = this.timeoutSubject.onBackpressureBuffer().distinctUntilChanged();
        return s;
    }

    @Override
    public final Flowable<LocationSource.Mode> observeMode() {
        Flowable<LocationSource.Mode> s = this.modeSubject.onBackpressureBuffer().distinctUntilChanged();
        return s;
    }

    @Override
    public final Flowable<Unit> observeProvidersChanged() {
        // Subscribers see only events sent after they subscribe.
        Flowable<Unit> it = this.providersUpdate.onBackpressureBuffer();
        return it;
    }

    @Override
    public final Flowable<LocationSnapshot> observeLocation() {
        // The processor replays its latest value, but a stale snapshot is filtered out here.
        Flowable<LocationSnapshot> recent = this.locationDataSubject.onBackpressureBuffer().filter(new Predicate<LocationSnapshot>() {
            @Override
            public final boolean test(LocationSnapshot it) {
                return isRecent(it);
            }
        });
        return recent;
    }

    /**
     * synchronized so that mode switches and updateTimeout do not interleave; the method returns
     * early before start.
     */
    private final synchronized void applyListeningMode(LocationSource.Mode mode) {
        Flowable<LocationSnapshot> mainThread;
        CompositeDisposable locationDisposables;

        if (!this.started) {
            return;
        }
        this.logger.debug("listen to ".concat(String.valueOf(mode)));

        // Drops the previous mode's location and change subscriptions first, so a non-NONE mode
        // without permission stops updates without changing the provider's mode.
        this.disposables.clear();
        if (mode == LocationSource.Mode.NONE || hasPermission()) {
            this.locationProvider.setMode(mode);

            // NONE is passed to the provider but opens no new subscriptions.
            if (mode != LocationSource.Mode.NONE) {
                locationDisposables = this.disposables;
                Flowable<LocationSnapshot> locations = RxJavaInterop.toV2Flowable(this.locationProvider.observeLocations());
                // Each fix is written to the log on the io thread, then delivered on the main
                // thread into locationDataSubject.
                mainThread = locations.doOnNext(new Consumer<LocationSnapshot>() {
                    @Override
                    public final void accept(LocationSnapshot it) {
                        locationLog.write(it.location);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Errors and completion are only logged; the stream is not reopened until the next
                // effective mode change.
                locationDisposables.add(SubscribersKt.subscribeBy(mainThread, (Function1<Throwable, Unit>) throwable -> {
                    logger.info(throwable, "Error listening to updates");
                    return Unit.INSTANCE;
                }, (Function0<Unit>) () -> {
                    logger.warn("Updates observable finished unexpectedly");
                    return Unit.INSTANCE;
                }, (Function1<LocationSnapshot, Unit>) it -> {
                    locationDataSubject.onNext(it);
                    return Unit.INSTANCE;
                }));
                rx.Observable<Void> observeChanges = this.locationProvider.observeChanges();
                // When the provider returns null here, change events are not watched.
                Flowable<Unit> changes = observeChanges != null ? RxJavaInterop.toV2Flowable(observeChanges.map(change -> Unit.INSTANCE)) : null;

                if (changes != null) {
                    locationDisposables.add(changes.subscribe(new Consumer<Unit>() {
                        @Override
                        public final void accept(Unit event) {
                            updateTimeout();
                        }
                    }));
                }
            }
        }
    }

    // Publishes the provider's accuracy level while resumed and listening, 0 otherwise.
    private final synchronized void updateTimeout() {
        // Example: resumed true and mode FREEROAD publish getAccuracyLevel(); resumed false or
        // mode NONE publish 0. The mode read here is the requested one, not the ModeSelector
        // result.
        this.timeoutSubject.onNext(((Boolean) this.resumedDelegate.getValue(this, $$delegatedProperties[1])).booleanValue() && (LocationSource.Mode) this.modeDelegate.getValue(this, $$delegatedProperties[0]) != LocationSource.Mode.NONE ? this.locationProvider.getAccuracyLevel() : 0);
    }

    @Override
    public final void setResumed(boolean resumed) {
        if (resumed != resumed) {
            this.logger.debug("setResumed ".concat(String.valueOf(resumed)));
        }
        // Always forwarded; distinctUntilChanged in start ignores repeats.
        this.resumedSubject.onNext(resumed);
    }

    @Override
    public final void setMode(LocationSource.Mode listeningMode) {
        // observeMode drops repeats, so setting the same mode twice triggers nothing further.
        this.modeSubject.onNext(listeningMode);
    }

    @Override
    public final Flowable<Boolean> observeLocationAvailable() {
        // Starts with whether a recent fix exists at subscribe time, then maps each recent fix to
        // true. For example, no recent fix gives false, the next fix gives true, and later fixes
        // give nothing. It never turns back to false as fixes age.
        Flowable<Boolean> observable = observeLocation().map(TrueMapper.INSTANCE).startWith((Publisher) Flowable.fromCallable(new Callable() {
            @Override
            public final Object call() {
                return getLocation() != null;
            }
        })).distinctUntilChanged();
        return observable;
    }

    @Override
    public final Flowable<Boolean> observeListeningEnabled() {
        // Recomputes isUsable at subscription and on each provider event, but only once start has
        // fed permissionSubject.
        Flowable<Boolean> listeningEnabled = RxUtilsKt.combineLatestToPair(RxUtilsKt.startWithEvent(observeProvidersChanged()), this.permissionSubject).map(new Function() {
            @Override
            public final Object apply(Object pair) {
                return LocationSourceImpl.this.isUsable();
            }
        }).distinctUntilChanged();
        return listeningEnabled;
    }

    // Fixes restored from preferences or the initial location ("mib") never count as recent.
    private static boolean isRecent(LocationSnapshot location) {
        // Example: a fix at elapsed 1,000,000 ms checked at 1,500,000 is recent (500,000 <
        // 600,000); checked at 1,700,000 it is not.
        return !"mib".equals(location.provider) && SystemClock.elapsedRealtime() - location.elapsedMillis < TIMEOUT;
    }

    @Override
    public final boolean hasPermission() {
        return this.locationProvider.hasPermission();
    }

    @Override
    public final Single<Boolean> requestPermission() {
        // When permission is already granted, resolves TRUE at once without a request.
        if (hasPermission()) {
            Single<Boolean> just = Single.just(Boolean.TRUE);
            return just;
        }
        Single result = RxConverters.Conversions.toV2SingleOrError(this.intentManager.requestPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"));
        // A grant sends a provider event, so the permission stream re-reads hasPermission and the
        // mode pipeline can start listening; a denial only yields false.
        Single<Boolean> permissionGranted = result.map(PermissionGrantedMapper.INSTANCE).doOnSuccess(new Consumer() {
            @Override
            public final void accept(Object granted) {
                Boolean bool = (Boolean) granted;
                if (bool.booleanValue()) {
                    RxUtilsKt.sendEvent(providersUpdate);
                }
            }
        });
        return permissionGranted;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
