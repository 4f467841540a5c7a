/*
 * Contract for two license and update flows, each with a schedule form and an only-if-pending form
 * that return a Single of Boolean success, plus a call that removes the updates notification.
 */
package com.sysator.common.services.updates;

import java.util.List;

import rx.Single;

public interface UpdatesService {
    Single<Boolean> scheduleVerifyUpdates(List<String> list);

    Single<Boolean> guaranteeLicenseIfNeeded();

    Single<Boolean> verifyUpdatesIfNeeded(List<String> list);

    Single<Boolean> scheduleGuaranteeLicense();

    void cancelNotification();
}
