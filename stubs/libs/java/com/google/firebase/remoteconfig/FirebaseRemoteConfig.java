// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): only the
// members this app calls. No config server is asked: a fetch brings no remote values.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Remote config of one FirebaseApp. Values come from the activated configs, then from the
 * defaults set by the app, then "" for a string. fetch() completes without a server (the fetched
 * configs hold no values, stamped with the fetch time, unless the last fetch is newer than the
 * minimum interval), and activateFetched() makes the last fetched configs the active ones.
 */
public class FirebaseRemoteConfig {

    private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient frcMetadata;

    FirebaseRemoteConfig(Context context, String appName) {
        this.executor = Executors.newSingleThreadExecutor();
        this.fetchedConfigsCache = new ConfigCacheClient();
        this.activatedConfigsCache = new ConfigCacheClient();
        this.defaultConfigsCache = new ConfigCacheClient();
        this.frcMetadata = new ConfigMetadataClient(
                context.getSharedPreferences("frc_" + appName + "_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, frcMetadata);
    }

    /** The remote config of the default FirebaseApp, which must be initialized. */
    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (INSTANCES) {
            FirebaseRemoteConfig config = INSTANCES.get(app.getName());
            if (config == null) {
                config = new FirebaseRemoteConfig(app.getApplicationContext(), app.getName());
                INSTANCES.put(app.getName(), config);
            }
            return config;
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        frcMetadata.setConfigSettings(settings);
    }

    public void setDefaults(Map<String, Object> defaults) {
        defaultConfigsCache.put(new ConfigContainer(new JSONObject(defaults), new Date(0L)), true);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetchHandler.fetch(minimumFetchIntervalInSeconds)
                .onSuccessTask(new SuccessContinuation<ConfigContainer, Void>() {
                    @Override
                    public Task<Void> then(ConfigContainer fetched) {
                        return Tasks.forResult(null);
                    }
                });
    }

    /** True when fetched configs newer than the active ones were activated. */
    public boolean activateFetched() {
        ConfigContainer fetched = fetchedConfigsCache.getBlocking();
        if (fetched == null) {
            return false;
        }
        ConfigContainer active = activatedConfigsCache.getBlocking();
        if (active != null && fetched.getFetchTime().equals(active.getFetchTime())) {
            return false;
        }
        activatedConfigsCache.put(fetched, false);
        return true;
    }

    public String getString(String key) {
        String value = valueOf(activatedConfigsCache, key);
        if (value == null) {
            value = valueOf(defaultConfigsCache, key);
        }
        return value == null ? "" : value;
    }

    private static String valueOf(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getBlocking();
        if (container == null || !container.getConfigs().has(key)) {
            return null;
        }
        return container.getConfigs().optString(key);
    }
}
