/*
 * Declares the preference groups of a second settings tree: nested interfaces each expose typed
 * preferences, and the top-level accessors hand out one group apiece. Accessor names and group
 * type names do not line up, so the group behind an accessor is known only from its return type.
 * For example, ines() returns MapDisplaySettings and camera() returns ColorSettings. Besides the
 * boolean, int, float and string preferences used in AppSettings, the groups also use nullable
 * floats, longs and enums.
 */
package com.sysator.preferences;

public interface PreferenceGroups {

    /**
     * ReservedSettings and EmptySettings declare no members, and none of the fifteen accessors
     * below returns either of them.
     */
    interface ReservedSettings {}

    interface EmptySettings{}

    interface RatingSettings {

        IntPreference lastActionSessionCounter();

        StringPreference lastAppVersion();

        EnumPreference<RatingState> lastActionType();

        StringPreference userEmail();


        /**
         * Holds the last rating action, kept in the same group as the session counter and app
         * version it was recorded with.
         */
        enum RatingState {
            NOT_SET,
            RATED,
            FEEDBACK,
            MAYBE_LATER
        }

    }

    interface LanguageSettings {

        StringPreference config();

    }

    /**
     * Only coordinates; ColorSettings repeats the same two nullable fields and adds rotation, tilt
     * and zoom.
     */
    interface PairSettings {

        NullableFloatPreference latitude();

        NullableFloatPreference longitude();

    }

    interface SearchSettings {

        BooleanPreference debugText();

        FloatPreference navDemoSpeed();

        BooleanPreference debugAdsPoi();

    }

    interface TrackingSettings {

        StringPreference popupShownVersion();

        StringPreference apkUpdateVersion();

        LongPreference apkUpdateSize();

    }

    interface ProfileSettings {

        StringPreference lastPopupUpdateIds();

    }

    interface AccountSettings {

        StringPreference tripData();

    }

    interface ShareSettings {

        BooleanPreference wasForegroundModalDismissed();

        BooleanPreference wasBackgroundModalDismissed();

    }

    interface MapDisplaySettings {

        StringPreference lastDeviceInformation();

        StringPreference token();

        StringPreference lastLicensedBundleId();

        StringPreference urlEndpoints();

        StringPreference accountName();

        StringPreference accountEmail();

        StringPreference lastGpuExtension();

        BooleanPreference shouldGuaranteeLicense();

        BooleanPreference verifyUpdates();

        StringPreference activationCode();

    }

    interface MapLockSettings {

        BooleanPreference dashboardMode();

        EnumPreference<MapLockMode> lockMode();

        BooleanPreference requestLocationServices();

        /**
         * Three lock modes, the last combining the lock with a compass, selected through lockMode
         * above.
         */
        enum MapLockMode {
            UNLOCKED,
            LOCKED,
            LOCKED_WITH_COMPASS
        }

    }

    interface RoutePlanSettings {

        IntPreference trialSessionCount();

        BooleanPreference trialInfoShown();

        BooleanPreference trialLastWeekShown();

        BooleanPreference trialExpiredShown();

        BooleanPreference catalogLoadedOnce();

        BooleanPreference brandingWithTraffic();

    }

    interface MapModeSettings {

        IntPreference sessionCount();

    }

    interface ZoomSettings {

        BooleanPreference firstActivationPopupShown();

    }

    interface MenuSettings {

        BooleanPreference onboardingDone();

    }

    interface ColorSettings {

        NullableFloatPreference latitude();

        NullableFloatPreference longitude();

        NullableFloatPreference rotation();

        NullableFloatPreference tilt();

        NullableFloatPreference zoom();

    }

    /**
     * Unlike AppSettings, this interface offers no reset or change stream; it only hands out
     * groups.
     */
    PairSettings mapLocation();

    MapLockSettings mapViewer();

    MapDisplaySettings ines();

    MapModeSettings ads();

    ColorSettings camera();

    MenuSettings startup();

    RoutePlanSettings traffic();

    ZoomSettings store();

    RatingSettings support();

    LanguageSettings remoteConfig();

    SearchSettings debug();

    TrackingSettings apkUpdate();

    ProfileSettings productUpdates();

    AccountSettings persistentTrip();

    ShareSettings wdw();

}
