/*
 * Supplies the last push token known to the Batch SDK, or null when built with enabled false.
 */
package com.sysator.common.services.push;

import com.batch.android.Batch;

public final class BatchPushTokenProvider implements PoiService {
    private final boolean enabled;

    public BatchPushTokenProvider(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final String getPushToken() {
        if (enabled)
            return Batch.Push.getLastKnownPushToken();
        else
            return null;
    }
}
