// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): only the
// members this app calls. No config server is asked: a fetch brings no remote values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Fetches configs into the fetched cache unless the cached fetch is younger than the minimum
 * interval (0 in developer mode). With no server, a fetch brings an empty set of values.
 */
public class ConfigFetchHandler {

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    public Task<ConfigContainer> fetch(long minimumFetchIntervalInSeconds) {
        final long interval = frcMetadata.isDeveloperModeEnabled() ? 0L : minimumFetchIntervalInSeconds;
        return fetchedConfigsCache.get().continueWithTask(executor,
                new Continuation<ConfigContainer, Task<ConfigContainer>>() {
                    @Override
                    public Task<ConfigContainer> then(Task<ConfigContainer> cachedFetchConfigsTask) {
                        return fetchIfCacheExpiredAndNotThrottled(cachedFetchConfigsTask, interval);
                    }
                });
    }

    public Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedFetchConfigsTask,
                                                                    long minimumFetchIntervalInSeconds) {
        Date now = new Date();
        ConfigContainer cached = cachedFetchConfigsTask.isSuccessful() ? cachedFetchConfigsTask.getResult() : null;
        if (cached != null && now.getTime() - cached.getFetchTime().getTime() < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(cached);
        }
        return fetchedConfigsCache.put(new ConfigContainer(new JSONObject(), now), true);
    }
}
