/*
 * Combines a primary provider that can report itself unavailable with a fallback provider, and
 * forwards calls to whichever one is active. The constructor subscribes to the primary's enabled
 * stream: false stops the primary and hands the saved mode to the fallback, and true does the
 * reverse. Each real switch emits on switchSubject, so observeChanges subscribers know to re-read
 * state.
 */
package com.sysator.common.services.location.provider;

import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import rx.Observable;

public class FallbackLocationProvider implements LocationProvider {

	private static final Logger2 log;
	private static final String tag = FallbackLocationProvider.class.getSimpleName();

	static {
		final AppLogger.Builder builder = AppLogger.tag(FallbackLocationProvider.class);
		builder.enabled = true;
		log = builder.build();
	}

	private final ObservableLocationProvider primary;
	private final LocationProvider fallback;
	/**
	 * Changed only by fallBack and switchToPrimary, both under this object's lock.
	 */
	private boolean usingFallback = false;
	/**
	 * Last requested mode, reapplied to whichever provider becomes active.
	 */
	private LocationSource.Mode mode = LocationSource.Mode.NONE;

	private final rx.subjects.PublishSubject<Void> switchSubject = rx.subjects.PublishSubject.create();

	public FallbackLocationProvider(ObservableLocationProvider primary, LocationProvider fallback) {
		this.primary = primary;
		this.fallback = fallback;

		// If the primary emits its current state on subscription, the switch logic runs before
		// construction returns.
		primary.observeEnabled().subscribe(this::onAvailabilityChanged);
	}

	private void onAvailabilityChanged(Boolean available) {
		if (available) {
			switchToPrimary();
		} else {
			fallBack();
		}
	}

	@Override
	public final rx.Observable<LocationSnapshot> observeLocations() {
		// Merging both streams means subscribers get fixes from either provider without
		// resubscribing after a switch.
		return Observable.merge(primary.observeLocations(), fallback.observeLocations());
	}

	/**
	 * The mode reaches only the active provider and the inactive one is not touched. Setting NONE
	 * also returns to the primary, so the next active mode starts there.
	 */
	@Override
	public final synchronized void setMode(LocationSource.Mode mode) {
		this.mode = mode;

		activeProvider().setMode(mode);
		if (this.mode == LocationSource.Mode.NONE) {
			switchToPrimary();
		}
	}

	@Override
	public final LocationSnapshot getLastLocation() {
		// The primary's last known fix wins, and the fallback is asked only when the primary
		// returns null.
		final LocationSnapshot location = primary.getLastLocation();
		return location != null ? location : fallback.getLastLocation();
	}

	@Override
	public final int getAccuracyLevel() {
		return activeProvider().getAccuracyLevel();
	}

	@Override
	public final Observable<Void> observeChanges() {
		return Observable.merge(
				primary.observeChanges(),
				fallback.observeChanges(),
				switchSubject.asObservable()
		);
	}

	private LocationProvider activeProvider() {
		return usingFallback ? fallback : primary;
	}

	/**
	 * Repeated unavailability signals do nothing while the fallback is already active. The primary
	 * is stopped before the fallback starts with the saved mode, and observers are notified last.
	 */
	private synchronized void fallBack() {
		if (!usingFallback) {
			log.debug(tag, "falling back");
			usingFallback = true;
			primary.setMode(LocationSource.Mode.NONE);
			fallback.setMode(mode);
			switchSubject.onNext((Void) null);
		}
	}

	/**
	 * Mirror of fallBack; it does nothing while the primary is already active.
	 */
	private synchronized void switchToPrimary() {
		if (usingFallback) {
			log.debug(tag, "coming back");
			usingFallback = false;
			fallback.setMode(LocationSource.Mode.NONE);
			primary.setMode(mode);
			switchSubject.onNext((Void) null);
		}
	}

	@Override
	public final boolean isGpsEnabled() {
		return activeProvider().isGpsEnabled();
	}

	@Override
	public final boolean isNetworkEnabled() {
		return activeProvider().isNetworkEnabled();
	}

	@Override
	public final boolean hasPermission() {
		return activeProvider().hasPermission();
	}
}
