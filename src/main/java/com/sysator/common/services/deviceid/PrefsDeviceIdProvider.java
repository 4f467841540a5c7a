/*
 * Gives a device id that persists across calls and restarts: it is read from shared preferences,
 * or created and saved on first use, then cached in memory under a lock so concurrent first calls
 * agree on one value.
 */
package com.sysator.common.services.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class PrefsDeviceIdProvider implements DeviceIdProvider {

    private final Object lock = new Object();

    private final Context context;

    private String cachedId = null;

    public PrefsDeviceIdProvider(final Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final String getDeviceId() {
        synchronized (lock) {
            if (cachedId == null) {
                // the id is generated once and then kept in the shared preferences
                final SharedPreferences sharedPreferences = context.getSharedPreferences("i", 0);
                cachedId = sharedPreferences.getString("i", null);
                if (cachedId == null) {
                    // Yields "A-" followed by the 36-character UUID text, 38 characters in all.
                    cachedId = "A-" + UUID.randomUUID();
                    sharedPreferences.edit().putString("i", cachedId).apply();
                }
            }
            return cachedId;
        }
    }
}
