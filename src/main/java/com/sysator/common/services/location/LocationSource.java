/*
 * Declares the contract for a location service. It offers synchronous checks and fixes, RxJava 2
 * streams for mode, accuracy timeout, provider changes, fixes and availability, and setters for
 * the requested mode and resumed state.
 */
package com.sysator.common.services.location;

import com.sysator.common.services.search2.GeoPoint;

import io.reactivex.Flowable;
import io.reactivex.Single;

import kotlin.Unit;

public interface LocationSource {

	boolean isReady();

	boolean isUsable();

	LocationSnapshot getCurrentLocation();

	GeoPoint getLocation();

	GeoPoint getLastLocation();

	void start();

	void updateLocation(GeoPoint location, Float bearing);

	Flowable<Mode> observeMode();
	
	Flowable<Integer> observeTimeout();

	Flowable<Unit> observeProvidersChanged();

	Flowable<LocationSnapshot> observeLocation();

	Flowable<Boolean> observeLocationAvailable();

	Flowable<Boolean> observeListeningEnabled();

	void setMode(Mode mode);

	void setResumed(boolean resumed);

	/**
	 * Listening modes and the providers each uses: NONE uses neither, NAVIGATION uses GPS only,
	 * and FREEROAD uses both network and GPS.
	 */
	enum Mode {
		NONE(false, false),
		NAVIGATION(false, true),
		FREEROAD(true, true),;

		public final boolean useNetwork;
		public final boolean useGps;

		Mode(boolean useNetwork, boolean useGps) {
			this.useNetwork = useNetwork;
			this.useGps = useGps;
		}
	}

	boolean hasPermission();

	Single<Boolean> requestPermission();

	boolean hasInitialLocation();
}
