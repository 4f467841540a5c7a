/*
 * Contract for looking up the country code at a coordinate, returned as a single RxJava 1 result.
 */
package com.sysator.common.services.cor3search;

import com.sysator.common.services.search2.GeoPoint;

import rx.Single;

public interface CountryCodeProvider {
    Single<String> getCountryCode(GeoPoint coordinate);
}
