package com.sysator.common.services.advertisement.banner;

import io.a.x;

/**
 * Readiness can be read directly with isReady or through observeReady.
 */
public interface AdStatus {

    boolean isReady();

    x<Boolean> observeReady();
}
