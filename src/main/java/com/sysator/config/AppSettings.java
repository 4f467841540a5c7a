/*
 * Declares the application's settings as a tree of nested groups, each returning typed preference
 * objects that callers read, write or observe one at a time. The top-level interface hands out one
 * group per area. It also offers a reset of everything and a stream that fires on reset.
 * AppSettingsImpl backs every group with a single shared preference store.
 */
package com.sysator.config;

import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.EnumPreference;
import com.sysator.preferences.FloatPreference;
import com.sysator.preferences.IntPreference;
import com.sysator.preferences.StringListPreference;
import com.sysator.preferences.StringPreference;

import io.reactivex.Observable;

import kotlin.Unit;

public interface AppSettings {

    interface PoisSettings {

        StringListPreference mainMapVisibleCategories();

    }

    interface AlertSettings {
        BooleanPreference onScreenSafetyCameras();

        BooleanPreference soundSafetyCameras();

        BooleanPreference onScreenSpeedLimit();

        BooleanPreference soundSpeedLimit();

        BooleanPreference trafficAlerts();
    }

    interface VoiceSettings {

        BooleanPreference navigationInstructions();

        BooleanPreference speakStreetNames();

        StringPreference voiceName();

        IntPreference volume();

        EnumPreference<VoiceSoundMode> soundMode();

        enum VoiceSoundMode {
            SOUND_ON,
            SOUND_OFF
        }

    }

    interface TrafficSettings {

        BooleanPreference trafficLayerVisible();

    }

    interface FavouritesSettings {

        BooleanPreference layerVisible();

    }

    interface WdwSettings {

        BooleanPreference wdwEnabled();

        BooleanPreference wdwBackground();

    }

    /**
     * Declares no accessors, and no top-level accessor here returns this group, so nothing in it
     * is reachable through this interface; the same holds for InesSettings and NavigationSettings.
     */
    interface YelpSettings {

    }

    interface MapSettings {

        enum MapColorMode {
            AUTOMATIC,
            DAY,
            NIGHT
        }

        /**
         * A separate four-value variant of the map colour mode that adds SYSTEM; MapSettings
         * itself exposes only the three-value mapColors, and the implementation keeps this variant
         * under its own key.
         */
        enum IosMapColorMode {
            AUTOMATIC,
            DAY,
            NIGHT,
            SYSTEM
        }

        BooleanPreference buildings();

        BooleanPreference map3dPerspective();

        EnumPreference<MapColorMode> mapColors();

    }

    interface DeveloperSettings {

        IntPreference snapRoadConfidence();

    }

    interface LocatorSettings {

        StringPreference locatorResources();

    }

    interface InesSettings {


    }

    interface GeneralSettings {

        BooleanPreference powerSave();

        FloatPreference uiScaleFactor();

        FloatPreference cor3ScaleFactor();

    }

    interface UnitsSettings {

        enum DistanceUnit {
            AUTOMATIC,
            METRIC,
            MILES
        }

        EnumPreference<DistanceUnit> distanceUnit();

    }

    interface NavigationSettings {}

    /** Reset all settings to default. */
    void reset();

    /** Emits whenever the settings are reset. */
    Observable<Unit> changes();

    /**
     * Each accessor returns a group object; in AppSettingsImpl every call returns the same
     * instance, so callers may hold on to it.
     */
    AlertSettings alerts();

    FavouritesSettings favourites();

    GeneralSettings general();

    MapSettings map();

    PoisSettings pois();

    TrafficSettings traffic();

    UnitsSettings units();

    VoiceSettings voice();

    LocatorSettings locator();

    DeveloperSettings developer();

    WdwSettings wdw();

}
