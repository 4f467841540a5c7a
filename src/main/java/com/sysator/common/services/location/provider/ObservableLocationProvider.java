/*
 * Adds a stream that reports whether the provider is currently usable.
 */
package com.sysator.common.services.location.provider;

public interface ObservableLocationProvider extends LocationProvider {
	rx.Observable<Boolean> observeEnabled();
}
