// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): only the
// members this app calls. No config server is asked: a fetch brings no remote values.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/** The remote config settings, kept in SharedPreferences. */
public class ConfigMetadataClient {

    static final String DEVELOPER_MODE_KEY = "is_developer_mode_enabled";
    static final String FETCH_TIMEOUT_KEY = "fetch_timeout_in_seconds";
    static final String MINIMUM_FETCH_INTERVAL_KEY = "minimum_fetch_interval_in_seconds";

    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }

    public boolean isDeveloperModeEnabled() {
        return frcMetadata.getBoolean(DEVELOPER_MODE_KEY, false);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        synchronized (frcInfoLock) {
            frcMetadata.edit()
                    .putBoolean(DEVELOPER_MODE_KEY, settings.isDeveloperModeEnabled())
                    .putLong(FETCH_TIMEOUT_KEY, settings.getFetchTimeoutInSeconds())
                    .putLong(MINIMUM_FETCH_INTERVAL_KEY, settings.getMinimumFetchIntervalInSeconds())
                    .apply();
        }
    }
}
