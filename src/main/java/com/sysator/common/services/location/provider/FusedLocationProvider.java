/*
 * Supplies fixes from the Google Play services fused location API and reports through
 * observeEnabled whether that source is usable. setMode connects a GoogleApiClient when leaving
 * NONE and disconnects it on NONE; updates are requested only in onConnected, so fixes flow only
 * after the asynchronous connection succeeds. If Play services is missing or the connection fails,
 * the client is torn down, the mode is reset to NONE and false is emitted. A broadcast watch on
 * the Play services package then emits true once changes have settled for a minute. On Android M
 * and later, an extra platform GPS listener that discards its fixes is registered while a mode is
 * active.
 */
package com.sysator.common.services.location.provider;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.sysator.app.Application;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;
import com.sysator.rx.util.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class FusedLocationProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ObservableLocationProvider {

	private static final Logger2 log;
	private static final boolean marshmallowOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	private static final String tag = FusedLocationProvider.class.getSimpleName();

	static {
		final AppLogger.Builder builder = AppLogger.tag(FusedLocationProvider.class);
		builder.enabled = true;
		log = builder.build();
	}

	private final LocationManager locationManager;
	private final Context context;
	private final LocationRequest locationRequest;
	private LocationSource.Mode mode = LocationSource.Mode.NONE;
	private GoogleApiClient apiClient = null;
	/**
	 * Raw fused fixes; observeLocations converts them to snapshots for each subscriber and replays
	 * nothing.
	 */
	private final rx.subjects.PublishSubject<Location> locationSubject = rx.subjects.PublishSubject.create();
	/**
	 * Starts at true and replays the latest value to each new subscriber, so every subscriber
	 * learns the current availability at once.
	 */
	private final rx.subjects.BehaviorSubject<Boolean> enabledSubject = rx.subjects.BehaviorSubject.create(true);
	/**
	 * Broadcast watch created by disableGoogleServices; each call replaces the previous watch
	 * instead of adding another.
	 */
	private Subscription subscription = null;
	/**
	 * Null below Android M; every use is guarded by marshmallowOrLater.
	 */
	private final LocationListener motoHackListener;

	/**
	 * Called on the main looper passed in onConnected, and forwards each fix unchanged.
	 */
	private final com.google.android.gms.location.LocationListener fusedCallback = new com.google.android.gms.location.LocationListener() {
		@Override
		public final void onLocationChanged(Location location) {
			locationSubject.onNext(location);
		}
	};

	public FusedLocationProvider(LocationManager locationManager, Context context) {
		this.locationManager = locationManager;
		this.context = context;
		locationRequest = LocationRequest.create();
		locationRequest.setPriority(100);
		// The two interval calls of the shrunk build carry no recoverable values; the library
		// defaults apply.

		if (marshmallowOrLater) {
			motoHackListener = new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					/* This method is intentionally left blank */
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
					log.debug(tag, "motoHackListener, onStatusChanged: " + status);
				}

				@Override
				public void onProviderEnabled(String provider) {
					log.debug(tag, "motoHackListener, onProviderEnabled: " + provider);
				}

				@Override
				public void onProviderDisabled(String provider) {
					log.debug(tag, "motoHackListener, onProviderDisabled: " + provider);
				}
			};
		} else {
			motoHackListener = null;
		}
	}

	@Override
	public final rx.Observable<LocationSnapshot> observeLocations() {
		// Each subscriber runs keepSpeed and the mapping separately, on the same shared Location
		// instance.
		return locationSubject.asObservable()
				.doOnNext(FusedLocationProvider::keepSpeed)
				.map(LocationSnapshot::new);
	}

	private static void keepSpeed(Location l) {
		// re-setting the speed marks it as present on the location
		l.setSpeed(l.getSpeed());
	}

	/**
	 * Only moves into or out of NONE have an effect; switching between two active modes keeps the
	 * existing connection and request. motoHackListener follows the same rule and is registered
	 * for GPS with 1000 ms and 1000 m minimums while any mode is active.
	 */
	@Override
	public final synchronized void setMode(LocationSource.Mode mode) {
		if (this.mode == mode) {
			return;
		}

		final LocationSource.Mode oldMode = this.mode;
		this.mode = mode;

		if (this.mode == LocationSource.Mode.NONE) {
			stopFusedLocation();
		} else if (oldMode == LocationSource.Mode.NONE) {
			startFusedLocation(context);
		}

		if (marshmallowOrLater) {
			if (this.mode == LocationSource.Mode.NONE) {
				this.locationManager.removeUpdates(motoHackListener);
			} else if (oldMode == LocationSource.Mode.NONE) {
				try {
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1000.0f, motoHackListener, Looper.getMainLooper());
				} catch (IllegalArgumentException e) {
					log.warn(tag, "motoHackListener", e);
				}
			}
		}
	}

	/**
	 * Same rule as the platform provider, except that FREEROAD with the network provider on gives
	 * 20.
	 */
	@Override
	public final int getAccuracyLevel() {
		if (mode == LocationSource.Mode.NAVIGATION) {
			if (isGpsEnabled()) {
				return 3;
			} else {
				return 0;
			}
		} else if (mode == LocationSource.Mode.FREEROAD) {
			if (isNetworkEnabled()) {
				return 20;
			} else if (isGpsEnabled()) {
				return 3;
			}
		}

		return 0;
	}

	/**
	 * Stopping first leaves at most one client; this object receives both connection callbacks,
	 * and updates are requested only when onConnected runs.
	 */
	private synchronized void startFusedLocation(Context context) {
		log.debug(tag, "startFusedLocation");
		stopFusedLocation();

		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
			apiClient = new GoogleApiClient.Builder(context)
					.addApi(LocationServices.API)
					.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
					.addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
					.build();

			apiClient.connect();
		} else {
			disableGoogleServices();
		}
	}

	/**
	 * Returns at once when no client exists, so repeated calls do nothing. Updates are removed
	 * only from a connected client, and the client is then disconnected and dropped.
	 */
	private synchronized void stopFusedLocation() {
		log.debug(tag, "stopFusedLocation");
		if (apiClient == null) {
			return;
		}

		if (apiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, fusedCallback);
		}

		apiClient.disconnect();
		apiClient = null;
	}

	/**
	 * Resets the mode directly rather than through setMode. A later setMode(NONE) is therefore a
	 * no-op, and any later active mode reconnects because the old mode is NONE.
	 */
	private void disableGoogleServices() {
		log.debug(tag, "disableGoogleServices");
		stopFusedLocation();
		mode = LocationSource.Mode.NONE;
		if (marshmallowOrLater) {
			locationManager.removeUpdates(motoHackListener);
		}

		// Because of the immediate scheduler, subscribers react synchronously on this thread
		// before the broadcast watch is set up.
		enabledSubject.onNext(false);

		// Matches package-changed broadcasts for the Play services package only.
		final IntentFilter dfs = new IntentFilter(Intent.ACTION_PACKAGE_CHANGED);
		dfs.addDataScheme("package");
		dfs.addDataSchemeSpecificPart("com.google.android.gms", 0);

		// Any earlier watch is dropped, so repeated failures leave a single one.
		final Subscription s = subscription;
		if (s != null) {
			s.unsubscribe();
		}

		// Debounce reports only after a full minute with no further broadcast, so a burst of
		// package changes produces one emission.
		subscription = RxUtils.fromBroadcast(context, dfs)
				.debounce(1, TimeUnit.MINUTES)
				.subscribe(this::onPackageChanged, FusedLocationProvider::onSubscriptionError);
	}

	/**
	 * Emits true for any matching broadcast without re-checking Play services; a new connection is
	 * attempted only when an active mode is next applied through setMode.
	 */
	private void onPackageChanged(Intent intent) {
		enabledSubject.onNext(true);
	}

	private static void onSubscriptionError(Throwable throwable) {
		log.debug(tag, "update subscription error", throwable);
	}

	/**
	 * Treated the same as Play services being unavailable.
	 */
	@Override
	public synchronized void onConnectionFailed(ConnectionResult connectionResult) {
		log.debug(tag, "onConnectionFailed " + connectionResult);
		disableGoogleServices();
	}

	/**
	 * If the mode went to NONE during the connection attempt, the new client is released instead
	 * of requesting updates.
	 */
	@Override
	public final synchronized void onConnected(Bundle bundle) {
		log.debug(tag, "onConnected " + bundle);
		if (mode != LocationSource.Mode.NONE) {
			LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, fusedCallback, Looper.getMainLooper());
		} else {
			stopFusedLocation();
		}
	}

	/**
	 * Starts over with a fresh client instead of waiting on the suspended one; the mode is
	 * unchanged.
	 */
	@Override
	public final synchronized void onConnectionSuspended(int i) {
		log.warn(tag, "onConnectionSuspended: " + i);
		startFusedLocation(context);
	}

	/**
	 * observeOn(immediate) keeps delivery on whatever thread emits, so handlers run synchronously
	 * inside the emitting method.
	 */
	@Override
	public final Observable<Boolean> observeEnabled() {
		return enabledSubject.asObservable().observeOn(rx.schedulers.Schedulers.immediate());
	}

	@Override
	public final boolean isGpsEnabled() {
		try {
			return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public final boolean isNetworkEnabled() {
		try {
			return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public final boolean hasPermission() {
		return androidx.core.content.ContextCompat.checkSelfPermission(Application.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public final Observable<Void> observeChanges() {
		return null;
	}

	@Override
	public final LocationSnapshot getLastLocation() {
		return null;
	}
}
