/*
 * Bundles the callback and fleet id, which are fixed at construction, with push and log settings
 * that stay null until assigned and a country list; toString renders all of them.
 */
package com.melrinex.alerts.config;

import com.melrinex.alerts.LogLevel;
import com.melrinex.alerts.PushConfig;
import com.melrinex.alerts.WwdClient;
import com.melrinex.alerts.WwdClientCallback;

import java.util.Arrays;

public final class ClientConfig {
    public PushConfig pushConfig;
    public LogLevel logLevel;
    /**
     * This field points at the WwdClient array itself, not a copy, so writes to that array show up
     * here.
     */
    String[] supportedCountries = WwdClient.supportedCountries;
    final WwdClientCallback callback;
    final String fleetId;

    public ClientConfig(WwdClientCallback newCallback, String fleetId) {
        this.callback = newCallback;
        this.fleetId = fleetId;
    }

    @Override
    public final String toString() {
        return "Config{wdwClientCallback=" + this.callback + ", fleetId='" + this.fleetId + '\'' + ", pushConfig=" + this.pushConfig + ", logLevel=" + this.logLevel + ", supportedCountries=" + Arrays.toString(this.supportedCountries) + '}';
    }
}
