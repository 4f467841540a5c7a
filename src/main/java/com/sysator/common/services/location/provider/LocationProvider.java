/*
 * Contract shared by the location providers: callers choose a mode, read fixes as a stream or as a
 * last cached fix, and query provider state and permission.
 */
package com.sysator.common.services.location.provider;

import com.sysator.common.services.location.LocationSnapshot;
import com.sysator.common.services.location.LocationSource;

import rx.Observable;

public interface LocationProvider {
	void setMode(LocationSource.Mode mode);

	rx.Observable<LocationSnapshot> observeLocations();

	LocationSnapshot getLastLocation();

	int getAccuracyLevel();

	Observable<Void> observeChanges();

	boolean isGpsEnabled();
	boolean isNetworkEnabled();
	boolean hasPermission();
}
