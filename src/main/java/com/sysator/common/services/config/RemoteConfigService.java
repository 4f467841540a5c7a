package com.sysator.common.services.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.m;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.StringPreference;
import com.sysator.util.JsonUtils;
import com.sysator.rx.util.RxUtilsKt;

import e.f.b.i;
import e.u;

import io.a.d.g_2;
import io.a.d.h;
import io.a.f_2;
import io.a.h_2;
import io.a.j.c_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

/**
 * The stored config preference is the single source. The constructor feeds every stored value into
 * configSubject, and fetchConfig writes fetched values back to that preference, so observers see a
 * fetch only once it has been stored.
 */
public final class RemoteConfigService implements ConfigService {
    final io.a.i.b_2<JSONObject> configSubject;

    private final NetworkMonitor connectivityService;

    public final static class ConfigFetchSource<T> implements h_2<T> {
        final FirebaseRemoteConfig firebaseConfig;
        final long fetchInterval;

        public ConfigFetchSource(FirebaseRemoteConfig firebaseConfig, long fetchInterval) {
            this.firebaseConfig = firebaseConfig;
            this.fetchInterval = fetchInterval;
        }

        @Override
        public final void a(io.a.g_2<T> it) {
            i.c(it, "it");
            FirebaseRemoteConfig config = firebaseConfig;
            long interval = fetchInterval;
            com.google.firebase.remoteconfig.internal.g_2 fetchHandler = config.f;
            // developer mode fetches without a minimum interval
            long effectiveInterval = fetchHandler.e.c.getBoolean("is_developer_mode_enabled", false) ? 0L : interval;
            fetchHandler.d.b().b(fetchHandler.c,
                    cachedTask -> com.google.firebase.remoteconfig.internal.g_2.access$3200(fetchHandler, effectiveInterval, cachedTask))
                    .a(com.google.firebase.remoteconfig.c_2.a())
                    .a((com.google.android.gms.f.d_2) new ConfigFetchListener(it));
        }
    }

    final static class ConfigActivator<T> implements g_2 {
        final FirebaseRemoteConfig firebaseConfig;

        ConfigActivator(FirebaseRemoteConfig firebaseConfig) {
            this.firebaseConfig = firebaseConfig;
        }

        @Override
        public final void accept(Object it) {
            FirebaseRemoteConfig config = firebaseConfig;
            com.google.firebase.remoteconfig.internal.f_2 fetched = config.c.a();
            // With nothing fetched there is nothing to copy, and the active configs stay as they
            // were.
            if (fetched != null) {
                com.google.firebase.remoteconfig.internal.f_2 active = config.d.a();
                // activate only when the fetched configs differ from the active ones
                if (active == null || !fetched.b.equals(active.b)) {
                    com.google.firebase.remoteconfig.internal.a_2 activeCache = config.d;
                    activeCache.a(fetched);
                    activeCache.a(fetched, false).a(config.b,
                            (com.google.android.gms.f.f_2<com.google.firebase.remoteconfig.internal.f_2>) result -> {
                                FirebaseRemoteConfig.access$2800(config, result);
                            });
                }
            }
        }
    }

    final ScreenConfig appSettings;
    final PreferenceGroups persistentSettings;

    final static class SafeJsonParser<T, R> implements h {
        public static final SafeJsonParser INSTANCE = new SafeJsonParser();

        /**
         * Stored text that is not valid JSON becomes an empty object, so one bad value doesn't end
         * the preference stream.
         */
        private static JSONObject parse(String it) {
            i.d(it, "it");
            JSONObject json;
            try {
                json = new JSONObject(it);
            } catch (JSONException e) {
                json = new JSONObject();
            }

            return json;
        }

        @Override
        public final Object apply(Object it) {
            return parse((String)it);
        }
    }

    final static class ConfigJsonParser<T, R> implements h {
        final JSONObject fallback;

        /**
         * Empty and malformed strings both map to the fallback, and that same fallback instance is
         * returned for every such value.
         */
        private JSONObject parseOrDefault(String string) {
            i.d(string, "string");
            JSONObject result;
            if (string.length() == 0) {
                result = this.fallback;
            } else {
                JSONObject parsed;
                try {
                    parsed = new JSONObject(string);
                } catch (JSONException e) {
                    parsed = this.fallback;
                }

                result = parsed;
            }

            return result;
        }

        @Override
        public final Object apply(Object it) {
            return parseOrDefault((String)it);
        }

        ConfigJsonParser(JSONObject fallback) {
            this.fallback = fallback;
        }
    }

    @Override
    public void fetchConfig() {
        // With remote config switched off nothing is fetched or written, so readers keep whatever
        // the preference already holds, or their defaults.
        if (!appSettings.getFlags().isRemoteConfigEnabled()) {
            return;
        }
        FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance();

        i.b(firebaseConfig, "FirebaseRemoteConfig.getInstance()");
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.a = false;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder, (byte) 0);

        i.b(settings, "FirebaseRemoteConfigSett…\n                .build()");
        // store the settings in the remote config metadata
        m metadataClient = firebaseConfig.g;
        synchronized (metadataClient.d) {
            metadataClient.c.edit().putBoolean("is_developer_mode_enabled", settings.a)
                    .putLong("fetch_timeout_in_seconds", settings.b)
                    .putLong("minimum_fetch_interval_in_seconds", settings.c).apply();
        }
        // A fetch starts each time connectivity turns true, not just once.
        RxUtilsKt.onlyTrue(connectivityService.connectivityChanges())
                .h((h) new h() {
                    @Override
                    public final Object apply(Object it) {
                        i.d((u) it, "it");
                        FirebaseRemoteConfig config = firebaseConfig;
                        // The interval is read per fetch, so a changed interval takes effect at
                        // the next reconnect.
                        long fetchInterval = appSettings.getFlags().getRemoteConfigFetchInterval();
                        c_2 flowables = c_2.a;
                        io.a.a_2 mode = io.a.a_2.LATEST;
                        f_2 observable = f_2.a((h_2) new ConfigFetchSource(config, fetchInterval), mode);
                        i.a(observable, "Flowable.create({ source(it) }, mode)");
                        f_2 activated = observable.b((g_2) new ConfigActivator(config));
                        i.b(activated, "Flowables.create<Unit>(B…onfig.activateFetched() }");
                        return (Publisher) RxUtilsKt.onErrorIgnore(activated).b(io.a.k.a_2.b()).a(io.a.k.a_2.b());
                    }
                })
                .p()
                .d((g_2)(new g_2<Object>() {
                    @Override
                    public final void accept(Object it) {
                        try {
                            JSONObject result = new JSONObject();

                            // Production and staging values are both stored whatever the current
                            // environment, so readers can pick either key later without another
                            // fetch. Adding a ConfigKey constant adds it here too.
                            for (RemoteConfigService.ConfigKey key : RemoteConfigService.ConfigKey.values()) {
                                result.put(key.productionKey, firebaseConfig.a(key.productionKey));
                                result.put(key.stagingKey, firebaseConfig.a(key.stagingKey));
                            }

                            StringPreference preference = persistentSettings.getRemoteConfig().getConfigJson();
                            String json = result.toString();
                            i.b(json, "result.toString()");
                            preference.set(json);
                        } catch (JSONException e) {
                            // One failed put clears the whole stored config instead of keeping a
                            // partial one.
                            persistentSettings.getRemoteConfig().getConfigJson().clear();
                        }

                    }
                }));
    }

    @Override
    public f_2<JSONObject> observeAdsConfig() {
        return observeJsonConfig(ConfigKey.ADS_CONFIG, new JSONObject());
    }

    @Override
    public f_2<JSONObject> observeSupportConfig() {
        return observeJsonConfig(ConfigKey.SUPPORT_CONFIG, new JSONObject());
    }

    @Override
    public f_2<JSONObject> observeSdksConfig() {
        return observeJsonConfig(ConfigKey.SDKS_CONFIG, new JSONObject());
    }

    @Override
    public f_2<WdwConfig> observeWdwConfig() {
        f_2 configs = observeJsonConfig(ConfigKey.WDW_CONFIG, new JSONObject()).e(
                (h)(new h() {
                    @Override
                    public final Object apply(Object it) {
                        JSONObject json = (JSONObject) it;
                        i.d(json, "it");
                        return parseWdwConfig(json);
                    }
                })
        );
        i.b(configs, "observeJsonConfig(Settin…fig(it)\n                }");
        return configs;
    }

    @Override
    public WdwConfig getWdwConfig() {
        // Reads the stored preference synchronously, unlike observeWdwConfig, which follows
        // configSubject.
        return parseWdwConfig(readConfigOrDefault(ConfigKey.WDW_CONFIG, new JSONObject()));
    }

    @Override
    public PoisStatsConfig getPoisStatsConfig() {
        JSONObject config = readConfigOrDefault(ConfigKey.POIS_STATS_CONFIG, new JSONObject());
        // Missing fields read as 0.
        int minimumDisplayTime = config.optInt("minimum_display_time", 0);
        int reportFrequency = config.optInt("report_frequency", 0);
        return new PoisStatsConfig(minimumDisplayTime, reportFrequency);
    }

    /**
     * An absent key reads as the empty string, which ConfigJsonParser turns into defaultValue.
     */
    private f_2<JSONObject> observeJsonConfig(final RemoteConfigService.ConfigKey key, JSONObject defaultValue) {
        f_2 parsed = observeStringConfig(key, "")
                .e((h)(new ConfigJsonParser(defaultValue)));
        i.b(parsed, "observeStringConfig(sett…      }\n                }");
        return parsed;
    }

    private f_2<String> observeStringConfig(final RemoteConfigService.ConfigKey key, final String defaultValue) {
        f_2 values = configSubject.e((h)(new h() {
            @Override
            public final Object apply(Object it) {
                JSONObject json = (JSONObject) it;
                i.d(json, "json");
                // The environment is checked on every emission, so a later switch picks the other
                // key from the same stored object.
                return json.optString(appSettings.getAlertState().isProduction() ? key.productionKey : key.stagingKey, defaultValue);
            }
        })).b(io.a.e.b.a_2.a());
        i.b(values, "configProcessor\n        …  .distinctUntilChanged()");
        return values;
    }

    /**
     * This reads straight from the preference, not from configSubject. A missing, empty or
     * malformed value yields defaultValue; for example, a stored "{" returns defaultValue.
     */
    private JSONObject readConfigOrDefault(RemoteConfigService.ConfigKey key, JSONObject defaultValue) {
        JSONObject jsonCache = loadCachedJson();
        String value = null;
        if (jsonCache != null) {
            // The null default lets a missing key fall through to defaultValue below.
            value = jsonCache.optString(appSettings.getAlertState().isProduction() ? key.productionKey : key.stagingKey, (String)null);
        }

        CharSequence text = (CharSequence)value;
        if (text == null || text.length() == 0) {
            return defaultValue;
        }

        JSONObject result = defaultValue;
        try {
            result = new JSONObject(value);
        } catch (JSONException e) {
            // malformed JSON keeps the default value
        }

        return result;
    }

    /**
     * Returns null when the stored text doesn't parse, and the caller treats that like a missing
     * key.
     */
    private JSONObject loadCachedJson() {
        String json = persistentSettings.getRemoteConfig().getConfigJson().get();

        JSONObject result;
        try {
            result = new JSONObject(json);
        } catch (JSONException e) {
            result = null;
        }

        return result;
    }

    public RemoteConfigService(NetworkMonitor connectivityService, ScreenConfig appSettings, PreferenceGroups persistentSettings) {
        i.d(connectivityService, "connectivityService");
        i.d(appSettings, "appSettings");
        i.d(persistentSettings, "persistentSettings");
        this.connectivityService = connectivityService;
        this.appSettings = appSettings;
        this.persistentSettings = persistentSettings;
        io.a.i.b_2<JSONObject> processor = io.a.i.b_2.s();
        i.b(processor, "BehaviorProcessor.create<JSONObject>()");
        configSubject = processor;
        // Each value this preference stream emits is parsed with SafeJsonParser and pushed into
        // configSubject.
        persistentSettings.getRemoteConfig().getConfigJson().observe().e((h<? super String, ? extends JSONObject>)SafeJsonParser.INSTANCE).d((g_2<? super JSONObject>)(new g_2<JSONObject>() {
            @Override
            public final void accept(JSONObject it) {
                configSubject.onNext(it);
            }
        }));
    }

    /**
     * Absent fields default to disabled and zero for both sessions.
     */
    static WdwConfig parseWdwConfig(JSONObject json) {
        boolean enabled = json.optBoolean("enabled", false);
        int foregroundSession = json.optInt("feature_foreground_session", 0);
        int backgroundSession = json.optInt("feature_background_session", 0);
        List<String> countries = JsonUtils.toStringList(json.optJSONArray("available_countries"));
        i.b(countries, "JsonUtils.parseStringArr…y(\"available_countries\"))");
        return new WdwConfig(enabled, foregroundSession, backgroundSession, countries);
    }

    /**
     * Forwards the fetch task's outcome to the emitter handed in by ConfigFetchSource.
     */
    final static class ConfigFetchListener<TResult> implements com.google.android.gms.f.d_2<Void> {
        final io.a.g_2 emitter;

        ConfigFetchListener(io.a.g_2 emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void a(com.google.android.gms.f.i<Void> task) {
            i.d(task, "task");
            if (task.b()) {
                emitter.a(u.a);
                emitter.a();
                return;
            }
            Exception error = task.e();
            // A task without an exception still produces a non-null Throwable.
            emitter.a((Throwable)(error == null ? new Exception("Can't fetch Firebase RemoteConfig!!!") : error));
        }
    }

    /**
     * Each setting has separate production and staging remote keys, and fetchConfig stores both
     * for every constant.
     */
    enum ConfigKey {
        ADS_CONFIG("ads_config_android_production", "ads_config_android_staging"),
        SDKS_CONFIG("sdks_android_production", "sdks_android_staging"),
        SUPPORT_CONFIG("support_config_android_production", "support_config_android_staging"),
        WDW_CONFIG("wdw_android_production", "wdw_android_staging"),
        POIS_STATS_CONFIG("pois_stats_android_production", "pois_stats_android_staging");

        final String productionKey;
        final String stagingKey;

        ConfigKey(String productionKey, String stagingKey) {
            this.productionKey = productionKey;
            this.stagingKey = stagingKey;
        }
    }
}
