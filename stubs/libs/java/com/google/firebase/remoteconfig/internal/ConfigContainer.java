// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): only the
// members this app calls. No config server is asked: a fetch brings no remote values.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONObject;

/** A set of config values and the time they were fetched. */
public class ConfigContainer {

    private final JSONObject configs;
    private final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public Date getFetchTime() {
        return fetchTime;
    }
}
