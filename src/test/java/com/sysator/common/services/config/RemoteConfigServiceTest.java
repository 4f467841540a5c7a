/*
 * Stores one JSON document of remote settings in a shared preference, then builds
 * RemoteConfigService twice over that same preference, once with a production flag and once
 * without, and checks which entry each one reads. The environment and the preference groups are
 * reflection proxies that answer only the one method the service is fed through and return null
 * for every other method. Network state comes from Offline, which never reports a connection.
 */
package com.sysator.common.services.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sysator.common.services.NetworkMonitor;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.StringPreference;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Remote settings as stored after a fetch: the production or the staging value, defaults when unreadable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigServiceTest {

    @Test
    public void readsTheValueOfItsEnvironmentAndFallsBackOnBadJson() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The change stream given here never emits, so the values read come only from the set call
        // below.
        StringPreference stored = new StringPreference(Observable.<String>never(),
                context.getSharedPreferences("remote_config", Context.MODE_PRIVATE), "config_json", "");
        // Each entry is keyed by feature and environment, and its value is itself a JSON string.
        // The pois_stats production value stops after its first key, so it cannot be parsed.
        stored.set(new JSONObject()
                .put("wdw_android_production", "{\"enabled\":true,\"feature_foreground_session\":3,\"available_countries\":[\"PT\",\"ES\"]}")
                .put("wdw_android_staging", "{\"enabled\":false}")
                .put("pois_stats_android_production", "{\"minimum_display_time\":")
                .toString());

        RemoteConfigService production = new RemoteConfigService(new Offline(), environment(true), preferences(stored));
        ConfigService.WdwConfig wdw = production.observeWdwConfig().blockingFirst();
        assertTrue(wdw.enabled);
        assertEquals(3, wdw.foregroundSession);
        assertEquals(Arrays.asList("PT", "ES"), wdw.availableCountries);
        // unreadable JSON gives the defaults
        assertEquals(0, production.getPoisStatsConfig().reportFrequency);

        // This uses the same stored preference and only the flag differs, so the staging entry,
        // which holds just enabled false, is read instead.
        RemoteConfigService staging = new RemoteConfigService(new Offline(), environment(false), preferences(stored));
        assertFalse(staging.getWdwConfig().enabled);
    }

    private static ScreenConfig environment(boolean production) {
        // The flags object answers true for production and false for staging, and the proxy below
        // hands it out for getAlertState.
        ScreenConfig.RemoteConfigFlags flags = () -> production;
        return (ScreenConfig) Proxy.newProxyInstance(ScreenConfig.class.getClassLoader(), new Class<?>[]{ScreenConfig.class},
                (proxy, method, args) -> method.getName().equals("getAlertState") ? flags : null);
    }

    private static PreferenceGroups preferences(StringPreference stored) {
        PreferenceGroups.LanguageSettings remote = () -> stored;
        return (PreferenceGroups) Proxy.newProxyInstance(PreferenceGroups.class.getClassLoader(), new Class<?>[]{PreferenceGroups.class},
                (proxy, method, args) -> method.getName().equals("remoteConfig") ? remote : null);
    }

    /**
     * Each call reports no connection and a NONE network type, and typeChanges never emits.
     */
    private static final class Offline implements NetworkMonitor {
        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.just(false); }
        @Override public boolean isConnected() { return false; }
        @Override public NetworkType getType() { return NetworkType.NONE; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.never(); }
    }
}
