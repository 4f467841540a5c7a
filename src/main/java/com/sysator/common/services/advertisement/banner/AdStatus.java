/*
 * Readiness contract: an immediate check plus a Single that reports readiness once.
 */
package com.sysator.common.services.advertisement.banner;

import io.reactivex.Single;

public interface AdStatus {

    boolean isReady();

    Single<Boolean> observeReady();
}
