/*
 * Abstraction for fetching the latest update metadata as one asynchronous result.
 */
package com.sysator.common.services.update;

import io.reactivex.Single;

public interface UpdateSource {
    Single<ApkUpdateResult> fetchLatestUpdate();
}
