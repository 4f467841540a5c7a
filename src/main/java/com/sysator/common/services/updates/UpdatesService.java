package com.sysator.common.services.updates;

import java.util.List;

import rx.j;

/**
 * The schedule methods enqueue background work and also try that work at once.
 */
public interface UpdatesService {
    j<Boolean> scheduleVerifyUpdates(List<String> list);

    j<Boolean> guaranteeLicenseIfNeeded();

    j<Boolean> verifyUpdatesIfNeeded(List<String> list);

    j<Boolean> scheduleGuaranteeLicense();

    void cancelNotification();
}
