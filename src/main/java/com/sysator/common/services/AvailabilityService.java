package com.sysator.common.services;

import io.reactivex.Flowable;

/**
 * Whether the backend can be reached now, and each change of it.
 */
public interface AvailabilityService {

  Flowable<Boolean> availability();
}
