/*
 * Loads settings from Firebase Remote Config, stores them as one JSON string in a preference, and
 * serves them from that stored copy. fetchConfig starts a fetch each time the connectivity stream
 * emits, activates the fetched values, and writes both the production and staging value of every
 * ConfigKey into the preference. The constructor subscribes to that preference and pushes each
 * parsed snapshot into configSubject, which feeds every observe method. The get methods skip the
 * processor and parse the preference directly. Whether the production or staging key is read is
 * decided on each read through isProduction.
 */
package com.sysator.common.services.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.config.ScreenConfig;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.StringPreference;
import com.sysator.util.JsonUtils;
import com.sysator.rx.util.RxUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.rxkotlin.Flowables;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Publisher;

public final class RemoteConfigService implements ConfigService {
    /**
     * Holds the latest parsed snapshot of the stored preference, so new subscribers get it at
     * once; only the constructor's subscription feeds it.
     */
    final io.reactivex.processors.BehaviorProcessor<JSONObject> configSubject;

    private final NetworkMonitor connectivityService;

    /**
     * Turns one Remote Config fetch into a Flowable. Each subscription starts a new fetch with the
     * given cache expiration, and ConfigFetchListener ends the stream.
     */
    public final static class ConfigFetchSource<T> implements FlowableOnSubscribe<T> {
        final FirebaseRemoteConfig firebaseConfig;
        final long fetchInterval;

        public ConfigFetchSource(FirebaseRemoteConfig firebaseConfig, long fetchInterval) {
            this.firebaseConfig = firebaseConfig;
            this.fetchInterval = fetchInterval;
        }

        @Override
        public final void subscribe(io.reactivex.FlowableEmitter<T> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            FirebaseRemoteConfig config = firebaseConfig;
            long interval = fetchInterval;
            config.fetch(interval)
                    .addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new ConfigFetchListener(it));
        }
    }

    /**
     * Runs on every value from ConfigFetchSource, which is emitted only after a successful fetch,
     * so failed fetches never activate anything.
     */
    final static class ConfigActivator<T> implements Consumer {
        final FirebaseRemoteConfig firebaseConfig;

        ConfigActivator(FirebaseRemoteConfig firebaseConfig) {
            this.firebaseConfig = firebaseConfig;
        }

        @Override
        public final void accept(Object it) {
            // Makes the fetched values the active ones.
            firebaseConfig.activateFetched();
        }
    }

    final ScreenConfig appSettings;
    final PreferenceGroups persistentSettings;

    /**
     * Parses the whole stored snapshot. Malformed text becomes an empty JSONObject, so a bad
     * stored value reaches configSubject as an empty config and does not raise an error on the
     * stream. One shared stateless instance is reused.
     */
    final static class SafeJsonParser<T, R> implements Function {
        public static final SafeJsonParser INSTANCE = new SafeJsonParser();

        private static JSONObject parse(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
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

    /**
     * Parses one config section. An empty string (the value observeStringConfig uses when a key is
     * missing) or malformed JSON yields the fallback object itself, so every such emission returns
     * the same instance.
     */
    final static class ConfigJsonParser<T, R> implements Function {
        final JSONObject fallback;

        private JSONObject parseOrDefault(String string) {
            Intrinsics.checkNotNullParameter(string, "string");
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

    /**
     * Does nothing unless remote config is enabled in the flags. Each call builds a separate
     * pipeline, so calling it twice fetches and writes twice for each connectivity event.
     */
    @Override
    public void fetchConfig() {
        if (!appSettings.getFlags().isRemoteConfigEnabled()) {
            return;
        }
        FirebaseRemoteConfig firebaseConfig = FirebaseRemoteConfig.getInstance();

        Intrinsics.checkNotNullExpressionValue(firebaseConfig, "FirebaseRemoteConfig.getInstance()");
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .build();

        Intrinsics.checkNotNullExpressionValue(settings, "FirebaseRemoteConfigSett…\n                .build()");
        firebaseConfig.setConfigSettings(settings);
        // Each emission starts a fresh fetch; switchMap drops the inner fetch still running when
        // the next event arrives.
        RxUtilsKt.onlyTrue(connectivityService.connectivityChanges())
                .switchMap((Function) new Function() {
                    @Override
                    public final Object apply(Object it) {
                        Intrinsics.checkNotNullParameter((Unit) it, "it");
                        FirebaseRemoteConfig config = firebaseConfig;
                        // The expiration is read for each fetch, so a changed flag applies from
                        // the next connectivity event.
                        long fetchInterval = appSettings.getFlags().getRemoteConfigExpirationTime();
                        Flowables flowables = Flowables.INSTANCE;
                        io.reactivex.BackpressureStrategy mode = io.reactivex.BackpressureStrategy.LATEST;
                        // A LATEST strategy keeps only the newest item if the downstream cannot
                        // keep up.
                        Flowable observable = Flowable.create((FlowableOnSubscribe) new ConfigFetchSource(config, fetchInterval), mode);
                        Intrinsics.checkExpressionValueIsNotNull(observable, "Flowable.create({ source(it) }, mode)");
                        Flowable activated = observable.doOnNext((Consumer) new ConfigActivator(config));
                        Intrinsics.checkNotNullExpressionValue(activated, "Flowables.create<Unit>(B…onfig.activateFetched() }");
                        // Fetch, activation and the later steps run on the computation scheduler
                        // rather than the caller's thread.
                        return (Publisher) RxUtilsKt.onErrorIgnore(activated).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation());
                    }
                })
                .onBackpressureLatest()
                .subscribe((Consumer)(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        try {
                            JSONObject result = new JSONObject();

                            // Both variants of every key are copied, so the stored snapshot serves
                            // either mode; with five keys it holds ten entries.
                            for (RemoteConfigService.ConfigKey key : RemoteConfigService.ConfigKey.values()) {
                                result.put(key.productionKey, firebaseConfig.getString(key.productionKey));
                                result.put(key.stagingKey, firebaseConfig.getString(key.stagingKey));
                            }

                            StringPreference preference = persistentSettings.remoteConfig().config();
                            String json = result.toString();
                            Intrinsics.checkNotNullExpressionValue(json, "result.toString()");
                            // Writing the preference is what reaches observers, through the
                            // constructor's subscription to this same preference.
                            preference.set(json);
                        } catch (JSONException e) {
                            // If building the snapshot fails, the stored config is cleared instead
                            // of written.
                            persistentSettings.remoteConfig().config().clear();
                        }

                    }
                }));
    }

    @Override
    public Flowable<JSONObject> observeAdsConfig() {
        // An empty object is the fallback, so observers see {} when the section is missing or
        // malformed.
        return observeJsonConfig(ConfigKey.ADS_CONFIG, new JSONObject());
    }

    @Override
    public Flowable<JSONObject> observeSupportConfig() {
        return observeJsonConfig(ConfigKey.SUPPORT_CONFIG, new JSONObject());
    }

    @Override
    public Flowable<JSONObject> observeSdksConfig() {
        return observeJsonConfig(ConfigKey.SDKS_CONFIG, new JSONObject());
    }

    @Override
    public Flowable<WdwConfig> observeWdwConfig() {
        // Each JSON section is turned into a WdwConfig, so an empty section yields disabled, 0, 0
        // and the country list built from a missing array.
        Flowable configs = observeJsonConfig(ConfigKey.WDW_CONFIG, new JSONObject()).map(
                (Function)(new Function() {
                    @Override
                    public final Object apply(Object it) {
                        JSONObject json = (JSONObject) it;
                        Intrinsics.checkNotNullParameter(json, "it");
                        return parseWdwConfig(json);
                    }
                })
        );
        Intrinsics.checkNotNullExpressionValue(configs, "observeJsonConfig(Settin…fig(it)\n                }");
        return configs;
    }

    @Override
    public WdwConfig getWdwConfig() {
        // Reads the stored preference directly each call, so the result does not depend on
        // configSubject having emitted.
        return parseWdwConfig(readConfigOrDefault(ConfigKey.WDW_CONFIG, new JSONObject()));
    }

    @Override
    public PoisStatsConfig getPoisStatsConfig() {
        JSONObject config = readConfigOrDefault(ConfigKey.POIS_STATS_CONFIG, new JSONObject());
        // optInt returns 0 when the key is absent or not numeric; for example
        // {"minimum_display_time":3} gives PoisStatsConfig(3, 0).
        int minimumDisplayTime = config.optInt("minimum_display_time", 0);
        int reportFrequency = config.optInt("report_frequency", 0);
        return new PoisStatsConfig(minimumDisplayTime, reportFrequency);
    }

    private Flowable<JSONObject> observeJsonConfig(final RemoteConfigService.ConfigKey key, JSONObject defaultValue) {
        // The empty-string default marks a missing key, and ConfigJsonParser turns it into
        // defaultValue.
        Flowable parsed = observeStringConfig(key, "")
                .map((Function)(new ConfigJsonParser(defaultValue)));
        Intrinsics.checkNotNullExpressionValue(parsed, "observeStringConfig(sett…      }\n                }");
        return parsed;
    }

    /**
     * Picks the production or staging key again for every snapshot, following the current
     * isProduction value. distinctUntilChanged suppresses snapshots that leave this key's string
     * unchanged, so an update to the ads section does not re-emit the support section.
     */
    private Flowable<String> observeStringConfig(final RemoteConfigService.ConfigKey key, final String defaultValue) {
        Flowable values = configSubject.map((Function)(new Function() {
            @Override
            public final Object apply(Object it) {
                JSONObject json = (JSONObject) it;
                Intrinsics.checkNotNullParameter(json, "json");
                return json.optString(appSettings.getAlertState().isProduction() ? key.productionKey : key.stagingKey, defaultValue);
            }
        })).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(values, "configProcessor\n        …  .distinctUntilChanged()");
        return values;
    }

    /**
     * Missing or malformed stored JSON, a missing key, an empty value or a value that is not valid
     * JSON all return defaultValue unchanged.
     */
    private JSONObject readConfigOrDefault(RemoteConfigService.ConfigKey key, JSONObject defaultValue) {
        JSONObject jsonCache = loadCachedJson();
        String value = null;
        if (jsonCache != null) {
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
     * Returns null instead of throwing when the stored text is not valid JSON, so the caller falls
     * back to its default.
     */
    private JSONObject loadCachedJson() {
        String json = persistentSettings.remoteConfig().config().get();

        JSONObject result;
        try {
            result = new JSONObject(json);
        } catch (JSONException e) {
            result = null;
        }

        return result;
    }

    /**
     * The processor must exist before the subscription below, because the preference stream may
     * emit straight away and its values go to configSubject.
     */
    public RemoteConfigService(NetworkMonitor connectivityService, ScreenConfig appSettings, PreferenceGroups persistentSettings) {
        Intrinsics.checkNotNullParameter(connectivityService, "connectivityService");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(persistentSettings, "persistentSettings");
        this.connectivityService = connectivityService;
        this.appSettings = appSettings;
        this.persistentSettings = persistentSettings;
        io.reactivex.processors.BehaviorProcessor<JSONObject> processor = io.reactivex.processors.BehaviorProcessor.create();
        Intrinsics.checkNotNullExpressionValue(processor, "BehaviorProcessor.create<JSONObject>()");
        configSubject = processor;
        // Malformed stored text reaches configSubject as an empty object, so the processor never
        // receives an error.
        persistentSettings.remoteConfig().config().observe().map((Function<? super String, ? extends JSONObject>)SafeJsonParser.INSTANCE).subscribe((Consumer<? super JSONObject>)(new Consumer<JSONObject>() {
            @Override
            public final void accept(JSONObject it) {
                configSubject.onNext(it);
            }
        }));
    }

    /**
     * Fills gaps with defaults: enabled false, both sessions 0, and a country list converted from
     * an array that may be absent. The list is checked for null before construction.
     */
    static WdwConfig parseWdwConfig(JSONObject json) {
        boolean enabled = json.optBoolean("enabled", false);
        int foregroundSession = json.optInt("feature_foreground_session", 0);
        int backgroundSession = json.optInt("feature_background_session", 0);
        List<String> countries = JsonUtils.toStringList(json.optJSONArray("available_countries"));
        Intrinsics.checkNotNullExpressionValue(countries, "JsonUtils.parseStringArr…y(\"available_countries\"))");
        return new WdwConfig(enabled, foregroundSession, backgroundSession, countries);
    }

    /**
     * Bridges the fetch Task to the emitter. On success it emits exactly one Unit and completes;
     * on failure it signals the Task's exception, or a generic Exception when the Task has none.
     */
    final static class ConfigFetchListener<TResult> implements com.google.android.gms.tasks.OnCompleteListener<Void> {
        final io.reactivex.FlowableEmitter emitter;

        ConfigFetchListener(io.reactivex.FlowableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onComplete(com.google.android.gms.tasks.Task<Void> task) {
            Intrinsics.checkNotNullParameter(task, "task");
            if (task.isSuccessful()) {
                emitter.onNext(Unit.INSTANCE);
                emitter.onComplete();
                return;
            }
            Exception error = task.getException();
            emitter.onError((Throwable)(error == null ? new Exception("Can't fetch Firebase RemoteConfig!!!") : error));
        }
    }

    /**
     * Each section has a production and a staging parameter name; the reads choose between them
     * with isProduction.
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
