/*
 * Wraps the platform LocationManager as a LocationProvider. setMode registers or removes a GPS
 * listener and a network listener, both delivering fixes on the main looper. Each accepted fix
 * becomes a LocationSnapshot and is pushed to the subscribers of observeLocations. The two
 * listeners run the same filter over shared state, lastLocation and lastFixTime, so every fix is
 * judged against the last accepted fix from either source. getLastLocation and the enabled and
 * permission checks query the manager directly and do not touch that state, while getAccuracyLevel
 * depends on the mode last passed to setMode.
 */
package com.sysator.common.services.location.provider;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.sysator.app.App;
import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;
import com.sysator.h.log.AppLogger;
import com.sysator.h.log.Logger2;

import rx.Observable;

public class AndroidLocationProvider implements LocationProvider {

	private static final Logger2 log;

	static {
		final AppLogger.Builder builder = AppLogger.tag(AndroidLocationProvider.class);
		builder.enabled = true;
		log = builder.build();
	}

	private final LocationManager locationManager;
	private final LocationListener networkListener;
	private final LocationListener gpsListener;

	/**
	 * Elapsed-realtime milliseconds of the last GPS fix accepted, or of a network fix let through
	 * by the silence rule. It stays 0 until such a fix arrives after the first accepted one,
	 * because the very first fix is accepted without setting it.
	 */
	private long lastFixTime = 0;
	/**
	 * Last accepted fix, shared by both listeners; while it is null the next fix is accepted
	 * without any test.
	 */
	private LocationSnapshot lastLocation = null;
	/**
	 * setMode compares this against each new mode, so only changed provider flags cause register
	 * or remove calls.
	 */
	private LocationSource.Mode mode = LocationSource.Mode.NONE;
	/**
	 * Hot stream: subscribers receive only fixes accepted after they subscribe, and nothing is
	 * replayed.
	 */
	private final rx.subjects.PublishSubject<LocationSnapshot> locationSubject = rx.subjects.PublishSubject.create();

	public AndroidLocationProvider(LocationManager locationManager) {
		this.locationManager = locationManager;
		// Only onLocationChanged does real work here; the status callbacks just log.
		this.networkListener = new LocationListener() {

			@Override
			public final void onStatusChanged(String provider, int status, Bundle extras) {
				log.debug("Provider " + provider + " has changed status to " + status);
			}

			@Override
			public final void onProviderEnabled(String provider) {
				logProviderEnabled(provider);
			}

			@Override
			public final void onProviderDisabled(String provider) {
				log.debug("onProviderDisabled " + provider);
			}

			@Override
			public final void onLocationChanged(Location location) {
				boolean rejected = false;

				if (lastLocation != null) {
					// Milliseconds since lastFixTime, taken from the fix's monotonic clock rather
					// than wall time.
					final long timeDelta = (location.getElapsedRealtimeNanos() / 1000000) - lastFixTime;
					// The silence rule needs lastFixTime > 0, so it applies only once a GPS fix
					// has been accepted after the first fix. Example: last GPS fix at 100000 ms
					// and a network fix at 131000 ms give a delta of 31000 > 30000, so the network
					// fix is accepted without the quality test.
					if (TextUtils.equals(location.getProvider(), LocationManager.GPS_PROVIDER)) {
						// always allow gps
						lastFixTime = (location.getElapsedRealtimeNanos() / 1000000);
					} else if (lastFixTime > 0 && timeDelta > 30000 && TextUtils.equals(location.getProvider(), LocationManager.NETWORK_PROVIDER) &&
							TextUtils.equals(lastLocation.provider, LocationManager.GPS_PROVIDER)) {
						// accept network location when gps has been silent for over 30 seconds
						lastFixTime = (location.getElapsedRealtimeNanos() / 1000000);
					} else {
						final LocationSnapshot old = lastLocation;
						final boolean better;
						if (old != null) {
							final long timeDelta1 = (location.getElapsedRealtimeNanos() / 1000000) - old.elapsedMillis;
							// A fix more than 60 s newer than the previous one wins regardless of
							// accuracy; any fix older than the previous one (negative delta)
							// loses.
							final boolean isSignificantlyNewer = timeDelta1 > 60000;
							final boolean isSignificantlyOlder = timeDelta1 < 0;
							final boolean isNewer = timeDelta1 >= 0;

							if (isSignificantlyNewer) {
								better = true;
							} else if (isSignificantlyOlder) {
								better = false;
							} else {
								// Check whether the new location fix is more or less accurate
								final int accuracyDelta = (int) (location.getAccuracy() - old.accuracy);
								final boolean isLessAccurate = accuracyDelta > 0;
								final boolean isMoreAccurate = accuracyDelta < 0;
								final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

								// Example: previous fix 10 m, new fix 50 m, 5 s later gives a
								// delta of 40, which is worse but not over 200, so the fix is kept
								// only if it comes from the same provider. At 250 m (delta 240) it
								// is rejected unless it arrives more than 60 s after the previous
								// fix.
								final boolean isFromSameProvider = TextUtils.equals(location.getProvider(), old.provider);

								// Determine location quality using a combination of timeliness and accuracy
								better = isMoreAccurate ||
										(isNewer && !isLessAccurate) ||
										(isNewer && !isSignificantlyLessAccurate && isFromSameProvider);
							}
						} else {
							better = true;
						}

						rejected = !better;
					}
				}

				log.debug(String.format("onLocationChanged() - '%s' %s", location.getProvider(), rejected ? "rejected" : "accepted"));
				if (!rejected) {
					// The snapshot becomes the new baseline for both listeners before it is
					// emitted.
					lastLocation = new LocationSnapshot(location);
					locationSubject.onNext(lastLocation);
				}
			}
		};

		// Same filter as the network listener over the same shared fields: the verdict depends on
		// the fix's own provider string, not on which listener received it.
		this.gpsListener = new LocationListener() {
			@Override
			public final void onLocationChanged(Location location) {
				boolean rejected = false;

				if (lastLocation != null) {
					final long timeDelta = (location.getElapsedRealtimeNanos() / 1000000) - lastFixTime;
					if (TextUtils.equals(location.getProvider(), LocationManager.GPS_PROVIDER)) {
						// always allow gps
						lastFixTime = (location.getElapsedRealtimeNanos() / 1000000);
					} else if (lastFixTime > 0 && timeDelta > 30000 && TextUtils.equals(location.getProvider(), LocationManager.NETWORK_PROVIDER) &&
							TextUtils.equals(lastLocation.provider, LocationManager.GPS_PROVIDER)) {
						// accept network location when gps has been silent for over 30 seconds
						lastFixTime = (location.getElapsedRealtimeNanos() / 1000000);
					} else {
						final LocationSnapshot old = lastLocation;
						final boolean better;
						if (old != null) {
							final long timeDelta1 = (location.getElapsedRealtimeNanos() / 1000000) - old.elapsedMillis;
							final boolean isSignificantlyNewer = timeDelta1 > 60000;
							final boolean isSignificantlyOlder = timeDelta1 < 0;
							final boolean isNewer = timeDelta1 >= 0;

							if (isSignificantlyNewer) {
								better = true;
							} else if (isSignificantlyOlder) {
								better = false;
							} else {
								// Check whether the new location fix is more or less accurate
								final int accuracyDelta = (int) (location.getAccuracy() - old.accuracy);
								final boolean isLessAccurate = accuracyDelta > 0;
								final boolean isMoreAccurate = accuracyDelta < 0;
								final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

								final boolean isFromSameProvider = TextUtils.equals(location.getProvider(), old.provider);

								// Determine location quality using a combination of timeliness and accuracy
								better = isMoreAccurate ||
										(isNewer && !isLessAccurate) ||
										(isNewer && !isSignificantlyLessAccurate && isFromSameProvider);
							}
						} else {
							better = true;
						}

						rejected = !better;
					}
				}

				log.debug(String.format("onLocationChanged() - '%s' %s", location.getProvider(), rejected ? "rejected" : "accepted"));
				if (!rejected) {
					lastLocation = new LocationSnapshot(location);
					locationSubject.onNext(lastLocation);
				}
			}

			@Override
			public final void onStatusChanged(String provider, int status, Bundle extras) {
				log.debug("Provider " + provider + " has changed status to " + status);
			}

			@Override
			public final void onProviderEnabled(String provider) {
				logProviderEnabled(provider);
			}

			@Override
			public final void onProviderDisabled(String provider) {
				log.debug("onProviderDisabled " + provider);
			}
		};
	}

	/**
	 * Exposed read-only, so callers cannot push fixes into the subject.
	 */
	@Override
	public final rx.Observable<LocationSnapshot> observeLocations() {
		return locationSubject.asObservable();
	}

	/**
	 * Repeating the current mode does nothing. For any other mode, each provider is requested or
	 * removed only when its useGps or useNetwork flag changes, with a 1000 ms minimum interval and
	 * no minimum distance. An IllegalArgumentException from the manager is swallowed, so the new
	 * mode is kept even if a provider could not be registered.
	 */
	@Override
	public final void setMode(LocationSource.Mode mode) {
		if (mode == this.mode) {
			return;
		}

		LocationSource.Mode oldMode = this.mode;
		this.mode = mode;
		// Removing both listeners here stops updates for NONE even when its flags match the old
		// mode's and the blocks below do nothing.
		if (this.mode == LocationSource.Mode.NONE) {
			locationManager.removeUpdates(gpsListener);
			locationManager.removeUpdates(networkListener);
		}

		if (oldMode.useGps != mode.useGps) {
			try {
				if (mode.useGps) {
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0, gpsListener, Looper.getMainLooper());
				} else {
					locationManager.removeUpdates(gpsListener);
				}
			} catch (IllegalArgumentException ignored) { }
		}

		if (oldMode.useNetwork != mode.useNetwork) {
			try {
				if (mode.useNetwork) {
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 0, networkListener, Looper.getMainLooper());
				} else {
					locationManager.removeUpdates(networkListener);
				}
			} catch (IllegalArgumentException ignored) { }

		}
	}

	/**
	 * Tries the GPS provider's cached fix, then the network provider's, then whichever provider
	 * the manager picks for coarse accuracy, disabled providers included. Returns null if none of
	 * them yields a fix, and ignores lastLocation.
	 */
	@Override
	public final LocationSnapshot getLastLocation() {
		Location last = getKnownLocation(LocationManager.GPS_PROVIDER);
		if (last == null) {
			last = getKnownLocation(LocationManager.NETWORK_PROVIDER);
		}

		if (last == null) {
			final Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			// Any exception from this lookup, such as one for a missing provider name, ends in
			// null through getKnownLocation.
			last = getKnownLocation(locationManager.getBestProvider(criteria, false));
		}

		return last != null ? new LocationSnapshot(last) : null;
	}

	/**
	 * NAVIGATION gives 3 only while GPS is on; FREEROAD prefers the network provider (40) and then
	 * GPS (3); any other mode, or no enabled provider, gives 0. The result follows the current
	 * provider switches, not the fixes received.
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
				return 40;
			} else if (isGpsEnabled()) {
				return 3;
			}
		}

		return 0;
	}

	/**
	 * Catches every exception, including the SecurityException thrown when location permission is
	 * missing, and returns null instead.
	 */
	private Location getKnownLocation(String provider) {
		Location l;
		try {
			l = locationManager.getLastKnownLocation(provider);
		} catch (Exception e) {
			l = null;
		}
		return l;
	}

	/**
	 * Reports false when the manager rejects the provider name with IllegalArgumentException.
	 */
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

	/**
	 * Checks only the fine location permission, using the app-wide context rather than the
	 * manager.
	 */
	@Override
	public final boolean hasPermission() {
		return androidx.core.content.ContextCompat.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}

	private static void logProviderEnabled(String provider) {
		log.debug("onProviderEnabled " + provider);
	}

	@Override
	public final Observable<Void> observeChanges() {
		return null;
	}
}
