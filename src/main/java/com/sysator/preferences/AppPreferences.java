/*
 * Gathers the app's persisted settings into typed preference objects, all backed by one
 * PreferenceStore opened on the SharedPreferences file named "persistent". Each settings group is
 * an anonymous implementation of a group interface. Its fields are built from the shared store's
 * factory methods, or directly from store.changes and store.preferences for the enum and long
 * values that have no factory. Every group is created once, when AppPreferences is constructed,
 * and the PreferenceGroups accessors return that same instance on each call. As a result, callers
 * of one AppPreferences share one preference object per key.
 */
package com.sysator.preferences;

public final class AppPreferences implements PreferenceGroups {
    /**
     * Must stay declared before every group field. Field initializers run in textual order, and
     * each anonymous group reads AppPreferences.this.store while it is built. Moving this line
     * lower would make those reads see null and throw NullPointerException during construction.
     */
    final PreferenceStore store = new PreferenceStore("persistent");
    /**
     * Last map position as two nullable floats with no default. Both read null until first
     * written, so callers can tell "never saved" apart from a real 0.0 coordinate. The two keys
     * are independent, so one can be present without the other.
     */
    private final PairSettings mapLocation = new PairSettings() {
        private final NullableFloatPreference latitude = AppPreferences.this.store.nullableFloat("map.last_latitude");
        private final NullableFloatPreference longitude = AppPreferences.this.store.nullableFloat("map.last_longitude");

        @Override
        public final NullableFloatPreference latitude() {
            return this.latitude;
        }

        @Override
        public final NullableFloatPreference longitude() {
            return this.longitude;
        }
    };
    /**
     * Map viewer options: a dashboard flag, a lock mode and a location-services flag.
     */
    private final MapLockSettings mapViewer = new MapLockSettings() {
        private final BooleanPreference dashboardMode = AppPreferences.this.store.booleanPref("map_viewer.dashboard_mode", false);
        // Built directly, not through a store factory, because PreferenceStore has no enum
        // variant; it still gets the same change stream and SharedPreferences. An absent key, or a
        // stored name that matches no constant, reads back as MapLockMode.UNLOCKED.
        private final EnumPreference<MapLockSettings.MapLockMode> lockMode = new EnumPreference<>(AppPreferences.this.store.changes, AppPreferences.this.store.preferences, "map_viewer.lock_mode", MapLockSettings.MapLockMode.UNLOCKED, MapLockSettings.MapLockMode.class);
        private final BooleanPreference requestLocationServices;
        {
            // The only boolean in this class that defaults to true, so a fresh install reads true
            // here until false is stored.
            this.requestLocationServices = store.booleanPref("map_viewer.request_location_services", true);
        }

        @Override
        public final BooleanPreference dashboardMode() {
            return this.dashboardMode;
        }

        @Override
        public final EnumPreference<MapLockSettings.MapLockMode> lockMode() {
            return this.lockMode;
        }

        @Override
        public final BooleanPreference requestLocationServices() {
            return this.requestLocationServices;
        }
    };
    private final EmptySettings connectors = new EmptySettings() {
        private final Object foursquare = new Object() {
            private final StringPreference token = AppPreferences.this.store.stringPref("connectors.foursquare.token", "");
            private final StringPreference avatar = AppPreferences.this.store.stringPref("connectors.foursquare.avatar", "");
            private final IntPreference tokenExpireDate = AppPreferences.this.store.intPref("connectors.foursquare.token_expire_date", 0);
            private final StringPreference userName = AppPreferences.this.store.stringPref("connectors.foursquare.user_name", "");
        };
    };
    /**
     * Group returned by ines(): ten preferences under the ines. prefix, eight strings defaulting
     * to "" and two booleans defaulting to false. An unset entry therefore cannot be told apart
     * from one stored as empty or false.
     */
    private final MapDisplaySettings ines = new MapDisplaySettings() {
        private final StringPreference lastDeviceInformation;
        private final StringPreference token;
        private final StringPreference lastLicensedBundleId;
        private final StringPreference urlEndpoints;
        private final StringPreference accountName;
        private final StringPreference accountEmail;
        private final StringPreference lastGpuExtension;
        private final BooleanPreference shouldGuaranteeLicense;
        private final BooleanPreference verifyUpdates;
        private final StringPreference activationCode;
        {
            this.lastDeviceInformation = AppPreferences.this.store.stringPref("ines.last_device_information", "");
            this.token = AppPreferences.this.store.stringPref("ines.token", "");
            this.lastLicensedBundleId = AppPreferences.this.store.stringPref("ines.last_licensed_bundle_id", "");
            this.urlEndpoints = AppPreferences.this.store.stringPref("ines.url_endpoints", "");
            this.accountName = AppPreferences.this.store.stringPref("ines.account_name", "");
            this.accountEmail = AppPreferences.this.store.stringPref("ines.account_email", "");
            // These four keys use camelCase after the prefix, while the six above use snake_case.
            // Keys must match what is already on disk, so renaming one for consistency would read
            // the default instead of the saved value.
            this.lastGpuExtension = AppPreferences.this.store.stringPref("ines.lastGpuExtension", "");
            this.shouldGuaranteeLicense = AppPreferences.this.store.booleanPref("ines.shouldGuaranteeLicense", false);
            this.verifyUpdates = AppPreferences.this.store.booleanPref("ines.verifyUpdates", false);
            this.activationCode = AppPreferences.this.store.stringPref("ines.activationCode", "");
        }

        @Override
        public final StringPreference lastDeviceInformation() {
            return this.lastDeviceInformation;
        }

        @Override
        public final StringPreference token() {
            return this.token;
        }

        @Override
        public final StringPreference lastLicensedBundleId() {
            return this.lastLicensedBundleId;
        }

        @Override
        public final StringPreference urlEndpoints() {
            return this.urlEndpoints;
        }

        @Override
        public final StringPreference accountName() {
            return this.accountName;
        }

        @Override
        public final StringPreference accountEmail() {
            return this.accountEmail;
        }

        @Override
        public final StringPreference lastGpuExtension() {
            return this.lastGpuExtension;
        }

        @Override
        public final BooleanPreference shouldGuaranteeLicense() {
            return this.shouldGuaranteeLicense;
        }

        @Override
        public final BooleanPreference verifyUpdates() {
            return this.verifyUpdates;
        }

        @Override
        public final StringPreference activationCode() {
            return this.activationCode;
        }
    };
    /**
     * Integer counter under ads.session_count, starting at 0. IntPreference writes it on every
     * store, even when the value is unchanged.
     */
    private final MapModeSettings ads = new MapModeSettings() {
        private final IntPreference sessionCount = AppPreferences.this.store.intPref("ads.session_count", 0);

        @Override
        public final IntPreference sessionCount() {
            return this.sessionCount;
        }
    };
    /**
     * Saved camera pose as five nullable floats under short keys such as camera.lat and
     * camera.zoom. Each reads null until written. Each returns to null when null is stored,
     * because NullableFloatPreference then removes its key.
     */
    private final ColorSettings camera = new ColorSettings() {
        private final NullableFloatPreference latitude;
        private final NullableFloatPreference longitude;
        private final NullableFloatPreference rotation;
        private final NullableFloatPreference tilt;
        private final NullableFloatPreference zoom;
        {
            this.latitude = AppPreferences.this.store.nullableFloat("camera.lat");
            this.longitude = AppPreferences.this.store.nullableFloat("camera.lon");
            this.rotation = AppPreferences.this.store.nullableFloat("camera.rotation");
            this.tilt = AppPreferences.this.store.nullableFloat("camera.tilt");
            this.zoom = AppPreferences.this.store.nullableFloat("camera.zoom");
        }

        @Override
        public final NullableFloatPreference latitude() {
            return this.latitude;
        }

        @Override
        public final NullableFloatPreference longitude() {
            return this.longitude;
        }

        @Override
        public final NullableFloatPreference rotation() {
            return this.rotation;
        }

        @Override
        public final NullableFloatPreference tilt() {
            return this.tilt;
        }

        @Override
        public final NullableFloatPreference zoom() {
            return this.zoom;
        }
    };
    /**
     * Reads false on a new install or after the file is cleared, until true is stored.
     */
    private final MenuSettings startup = new MenuSettings() {
        private final BooleanPreference onboardingDone = AppPreferences.this.store.booleanPref("startup.onboarding_done", false);

        @Override
        public final BooleanPreference onboardingDone() {
            return this.onboardingDone;
        }
    };
    /**
     * Trial bookkeeping: one integer counter starting at 0 and five flags starting at false. Each
     * is its own key, so setting one never resets the others.
     */
    private final RoutePlanSettings traffic = new RoutePlanSettings() {
        private final IntPreference trialSessionCount = AppPreferences.this.store.intPref("traffic.trialSessionCount", 0);
        private final BooleanPreference trialInfoShown = AppPreferences.this.store.booleanPref("traffic.trialInfoShown", false);
        private final BooleanPreference trialLastWeekShown = AppPreferences.this.store.booleanPref("traffic.trialLastWeekShown", false);
        private final BooleanPreference trialExpiredShown = AppPreferences.this.store.booleanPref("traffic.trialExpiredShown", false);
        private final BooleanPreference catalogLoadedOnce = AppPreferences.this.store.booleanPref("traffic.catalogLoadedOnce", false);
        private final BooleanPreference brandingWithTraffic = AppPreferences.this.store.booleanPref("traffic.brandingWithTraffic", false);

        @Override
        public final IntPreference trialSessionCount() {
            return this.trialSessionCount;
        }

        @Override
        public final BooleanPreference trialInfoShown() {
            return this.trialInfoShown;
        }

        @Override
        public final BooleanPreference trialLastWeekShown() {
            return this.trialLastWeekShown;
        }

        @Override
        public final BooleanPreference trialExpiredShown() {
            return this.trialExpiredShown;
        }

        @Override
        public final BooleanPreference catalogLoadedOnce() {
            return this.catalogLoadedOnce;
        }

        @Override
        public final BooleanPreference brandingWithTraffic() {
            return this.brandingWithTraffic;
        }
    };
    /**
     * Named store2 only because store is already taken by the PreferenceStore field. The store()
     * accessor returns this group, not the PreferenceStore.
     */
    private final ZoomSettings store2 = new ZoomSettings() {
        private final BooleanPreference firstActivationPopupShown = AppPreferences.this.store.booleanPref("store.firstActivationPopupShown", false);

        @Override
        public final BooleanPreference firstActivationPopupShown() {
            return this.firstActivationPopupShown;
        }
    };
    /**
     * Support group: a session counter, the last app version string, the last action as a
     * RatingState enum, and an email string.
     */
    private final RatingSettings support = new RatingSettings() {
        private final IntPreference lastActionSessionCounter = AppPreferences.this.store.intPref("support.lastActionSessionCounter", 0);
        private final StringPreference lastAppVersion = AppPreferences.this.store.stringPref("support.lastAppVersion", "");
        private final EnumPreference<RatingSettings.RatingState> lastActionType;
        private final StringPreference userEmail;
        {
            // Built directly, as in mapViewer. An absent or unrecognised stored name reads back as
            // RatingState.NOT_SET.
            this.lastActionType = new EnumPreference<>(AppPreferences.this.store.changes, AppPreferences.this.store.preferences, "support.lastActionType", RatingSettings.RatingState.NOT_SET, RatingSettings.RatingState.class);
            this.userEmail = AppPreferences.this.store.stringPref("support.userEmail", "");
        }

        @Override
        public final IntPreference lastActionSessionCounter() {
            return this.lastActionSessionCounter;
        }

        @Override
        public final StringPreference lastAppVersion() {
            return this.lastAppVersion;
        }

        @Override
        public final EnumPreference<RatingSettings.RatingState> lastActionType() {
            return this.lastActionType;
        }

        @Override
        public final StringPreference userEmail() {
            return this.userEmail;
        }
    };
    /**
     * One string under remote_config.config, empty by default. This class neither parses nor
     * checks its contents.
     */
    private final LanguageSettings remoteConfig = new LanguageSettings() {
        private final StringPreference config = AppPreferences.this.store.stringPref("remote_config.config", "");

        @Override
        public final StringPreference config() {
            return this.config;
        }
    };
    private final ReservedSettings meoLogin = new ReservedSettings() {
        private final StringPreference token = AppPreferences.this.store.stringPref("meo.login.token", "");
        private final BooleanPreference popupShown = AppPreferences.this.store.booleanPref("meo.login.popup_shown", false);
        private final BooleanPreference gdprAccepted = AppPreferences.this.store.booleanPref("meo.login.gdpr_accepted", false);
    };
    /**
     * Debug switches: two flags defaulting to false, plus navDemoSpeed, the only FloatPreference
     * here, defaulting to 1.0f.
     */
    private final SearchSettings debug = new SearchSettings() {
        private final BooleanPreference debugText = AppPreferences.this.store.booleanPref("debug.debug_text", false);
        private final FloatPreference navDemoSpeed = AppPreferences.this.store.floatPref("debug.nav_demo_speed", 1.0f);
        private final BooleanPreference debugAdsPoi = AppPreferences.this.store.booleanPref("debug.debug_ads_poi", false);

        @Override
        public final BooleanPreference debugText() {
            return this.debugText;
        }

        @Override
        public final FloatPreference navDemoSpeed() {
            return this.navDemoSpeed;
        }

        @Override
        public final BooleanPreference debugAdsPoi() {
            return this.debugAdsPoi;
        }
    };
    /**
     * Update bookkeeping: two version strings defaulting to "" and one size kept as a long.
     */
    private final TrackingSettings apkUpdate = new TrackingSettings() {
        private final LongPreference apkUpdateSize;
        private final StringPreference apkUpdateVersion;
        private final StringPreference popupShownVersion;
        {
            this.popupShownVersion = AppPreferences.this.store.stringPref("apkUpdate.popupShownVersion", "");
            this.apkUpdateVersion = AppPreferences.this.store.stringPref("apkUpdate.apkUpdateVersion", "");
            // Constructed directly because PreferenceStore has no long factory. No default is
            // passed, since LongPreference fixes it at 0.
            this.apkUpdateSize = new LongPreference(AppPreferences.this.store.changes, AppPreferences.this.store.preferences, "apkUpdate.apkUpdateSize");
        }

        @Override
        public final StringPreference popupShownVersion() {
            return this.popupShownVersion;
        }

        @Override
        public final StringPreference apkUpdateVersion() {
            return this.apkUpdateVersion;
        }

        @Override
        public final LongPreference apkUpdateSize() {
            return this.apkUpdateSize;
        }
    };
    /**
     * One string, empty by default. StringPreference stores it verbatim, so any list format inside
     * it is up to its callers.
     */
    private final ProfileSettings productUpdates = new ProfileSettings() {
        private final StringPreference lastPopupUpdateIds = AppPreferences.this.store.stringPref("productUpdates.lastPopupUpdateIds", "");

        @Override
        public final StringPreference lastPopupUpdateIds() {
            return this.lastPopupUpdateIds;
        }
    };
    /**
     * Trip data kept as one string, "" when absent. Its key prefix persistent_trip_data differs
     * from the accessor name persistentTrip.
     */
    private final AccountSettings persistentTrip = new AccountSettings() {
        private final StringPreference tripData = AppPreferences.this.store.stringPref("persistent_trip_data.trip_data", "");

        @Override
        public final StringPreference tripData() {
            return this.tripData;
        }
    };
    /**
     * Two independent dismissal flags, both false until stored.
     */
    private final ShareSettings wdw = new ShareSettings() {
        private final BooleanPreference wasForegroundModalDismissed = AppPreferences.this.store.booleanPref("wdw.was_foreground_modal_dismissed", false);
        private final BooleanPreference wasBackgroundModalDismissed = AppPreferences.this.store.booleanPref("wdw.was_background_modal_dismissed", false);

        @Override
        public final BooleanPreference wasForegroundModalDismissed() {
            return this.wasForegroundModalDismissed;
        }

        @Override
        public final BooleanPreference wasBackgroundModalDismissed() {
            return this.wasBackgroundModalDismissed;
        }
    };

    /**
     * Each accessor returns a final field set at construction, so repeated calls yield the
     * identical group and the same preference objects.
     */
    @Override
    public final PairSettings mapLocation() {
        return mapLocation;
    }

    @Override
    public final MapLockSettings mapViewer() {
        return mapViewer;
    }

    @Override
    public final MapDisplaySettings ines() {
        return ines;
    }

    @Override
    public final MapModeSettings ads() {
        return ads;
    }

    @Override
    public final ColorSettings camera() {
        return camera;
    }

    @Override
    public final MenuSettings startup() {
        return startup;
    }

    @Override
    public final RoutePlanSettings traffic() {
        return traffic;
    }

    /**
     * The PreferenceStore field itself stays package-private and is not reachable through
     * PreferenceGroups.
     */
    @Override
    public final ZoomSettings store() {
        return store2;
    }

    @Override
    public final RatingSettings support() {
        return support;
    }

    @Override
    public final LanguageSettings remoteConfig() {
        return remoteConfig;
    }

    @Override
    public final SearchSettings debug() {
        return debug;
    }

    @Override
    public final TrackingSettings apkUpdate() {
        return apkUpdate;
    }

    @Override
    public final ProfileSettings productUpdates() {
        return productUpdates;
    }

    @Override
    public final AccountSettings persistentTrip() {
        return persistentTrip;
    }

    @Override
    public final ShareSettings wdw() {
        return wdw;
    }
}
