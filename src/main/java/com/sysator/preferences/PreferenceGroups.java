package com.sysator.preferences;

/**
 * Declares further preference groups and their accessors. These are separate types from the groups
 * in AppSettings.
 */
public interface PreferenceGroups {

    interface ReservedSettings {}

    interface EmptySettings{}

    interface RatingSettings {

        IntPreference launches();

        StringPreference lastPrompt();

        EnumPreference<RatingState> state();

        StringPreference version();

        enum RatingState {
            NOT_SET,
            RATED,
            FEEDBACK,
            MAYBE_LATER
        }

    }

    interface LanguageSettings {

        StringPreference language();

    }

    /**
     * Both bounds are NullableFloatPreference; nothing here requires min() to be at most max().
     */
    interface PairSettings {

        NullableFloatPreference min();

        NullableFloatPreference max();

    }

    interface SearchSettings {

        BooleanPreference recent();

        FloatPreference radius();

        BooleanPreference online();

    }

    interface TrackingSettings {

        StringPreference trackingId();

        StringPreference trackingUrl();

        LongPreference interval();

    }

    interface ProfileSettings {

        StringPreference profile();

    }

    interface AccountSettings {

        StringPreference account();

    }

    interface ShareSettings {

        BooleanPreference enabled();

        BooleanPreference includeLocation();

    }

    /**
     * buildings() here is a StringPreference, unlike the boolean map.buildings preference in
     * AppSettings.MapSettings.
     */
    interface MapDisplaySettings {

        StringPreference labels();

        StringPreference roads();

        StringPreference places();

        StringPreference buildings();

        StringPreference terrain();

        StringPreference satellite();

        StringPreference compass();

        BooleanPreference scale();

        BooleanPreference rotation();

        StringPreference theme();

    }

    interface MapLockSettings {

        BooleanPreference enabled();

        /**
         * The lock mode and compassEnabled() are declared as separate preferences, though
         * LOCKED_WITH_COMPASS also names the compass. Nothing here keeps them in step.
         */
        EnumPreference<MapLockMode> mode();

        BooleanPreference compassEnabled();

        enum MapLockMode {
            UNLOCKED,
            LOCKED,
            LOCKED_WITH_COMPASS
        }

    }

    interface RoutePlanSettings {

        IntPreference count();

        BooleanPreference avoidTolls();

        BooleanPreference avoidFerries();

        BooleanPreference avoidFreeways();

        BooleanPreference avoidUnpaved();

        BooleanPreference preferFastest();

    }

    interface MapModeSettings {

        IntPreference mode();

    }

    interface ZoomSettings {

        BooleanPreference autoZoom();

    }

    interface MenuSettings {

        BooleanPreference enabled();

    }

    interface ColorSettings {

        NullableFloatPreference day();

        NullableFloatPreference night();

        NullableFloatPreference dusk();

        NullableFloatPreference dawn();

        NullableFloatPreference custom();

    }

    PairSettings pairSettings();

    MapLockSettings mapLock();

    MapDisplaySettings mapDisplay();

    MapModeSettings mapMode();

    ColorSettings colors();

    MenuSettings menu();

    RoutePlanSettings routePlan();

    ZoomSettings zoom();

    RatingSettings rating();

    LanguageSettings language();

    SearchSettings search();

    TrackingSettings tracking();

    ProfileSettings profile();

    AccountSettings account();

    ShareSettings share();

}
