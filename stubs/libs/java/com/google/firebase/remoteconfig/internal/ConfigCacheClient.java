// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): only the
// members this app calls. No config server is asked: a fetch brings no remote values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Holds one config set (fetched, activated or defaults), in memory. */
public class ConfigCacheClient {

    private ConfigContainer container;

    /** The held configs, or null when none were put yet. */
    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    /** Replaces the held configs; writeToDisk has no effect, the configs live in memory only. */
    public synchronized Task<ConfigContainer> put(ConfigContainer configContainer, boolean writeToDisk) {
        this.container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
