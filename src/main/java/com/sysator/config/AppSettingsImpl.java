/*
 * Implements AppSettings over one PreferenceStore: each settings group is an anonymous object
 * created once when the outer object is built, and each of its fields binds a typed preference to
 * a dotted key and a default. Accessors simply return those prebuilt objects, so every caller
 * shares the same preference instances. Reading and writing individual values happens inside the
 * preference types. This class only wires them up and, on reset, clears the backing storage and
 * then signals both its own reset stream and the store's change stream.
 */
package com.sysator.config;

import com.sysator.preferences.BooleanPreference;
import com.sysator.preferences.EnumPreference;
import com.sysator.preferences.FloatPreference;
import com.sysator.preferences.IntPreference;
import com.sysator.preferences.PreferenceStore;
import com.sysator.preferences.StringListPreference;
import com.sysator.preferences.StringPreference;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class AppSettingsImpl implements AppSettings {

    /**
     * Must stay declared before the group fields: Java runs field initializers in textual order,
     * and every group's initializer reads store, which would still be null if it came later and
     * would throw while the outer object is constructed.
     */
    final PreferenceStore store = new PreferenceStore("moca");
    /**
     * BehaviorSubject replays its latest item to new subscribers, so anyone subscribing after a
     * reset immediately receives Unit; before the first reset it emits nothing. Only reset pushes
     * to it, not ordinary preference writes.
     */
    private final BehaviorSubject<Unit> changesSubject = BehaviorSubject.create();

    /**
     * Keys are what gets persisted, so renaming any of these key strings makes existing users fall
     * back to the default given here instead of their stored choice.
     */
    private final AlertSettings alertsSettings = new AlertSettings() {

        private final BooleanPreference onScreenSafetyCameras = store.booleanPref("alerts.on_screen_safety_cameras", true);
        private final BooleanPreference soundSafetyCameras = store.booleanPref("alerts.sound_safety_cameras", true);
        private final BooleanPreference onScreenSpeedLimit = store.booleanPref("alerts.on_screen_speed_limit", true);
        private final BooleanPreference soundSpeedLimit = store.booleanPref("alerts.sound_speed_limit", true);
        private final BooleanPreference trafficAlerts = store.booleanPref("alerts.traffic", true);

        @Override
        public final BooleanPreference onScreenSafetyCameras() {
            return onScreenSafetyCameras;
        }

        @Override
        public final BooleanPreference soundSafetyCameras() {
            return soundSafetyCameras;
        }

        @Override
        public final BooleanPreference onScreenSpeedLimit() {
            return onScreenSpeedLimit;
        }

        @Override
        public final BooleanPreference soundSpeedLimit() {
            return soundSpeedLimit;
        }

        @Override
        public final BooleanPreference trafficAlerts() {
            return trafficAlerts;
        }

    };

    private final FavouritesSettings favouritesSettings = new FavouritesSettings() {

        private final BooleanPreference layerVisible = store.booleanPref("favourites.favourites_layer_visible", true);

        @Override
        public final BooleanPreference layerVisible() {
            return layerVisible;
        }

    };

    private final YelpSettings yelpSettings = new YelpSettings() {

        private final BooleanPreference visibleOnPlaces = store.booleanPref("yelp.visible_on_places", false);

    };

    private final GeneralSettings generalSettings = new GeneralSettings() {
        private final BooleanPreference powerSave = store.booleanPref("general.power_save", false);

        private final FloatPreference uiScaleFactor = store.floatPref("general.ui_scale_factor", 1.25f);

        private final FloatPreference cor3ScaleFactor = store.floatPref("general.cor3_scale_factor", 1.25f);

        @Override
        public final BooleanPreference powerSave() {
            return powerSave;
        }

        @Override
        public final FloatPreference uiScaleFactor() {
            return uiScaleFactor;
        }

        @Override
        public final FloatPreference cor3ScaleFactor() {
            return cor3ScaleFactor;
        }

    };

    private final InesSettings inesSettings = new InesSettings() {

        private final BooleanPreference signInDontShowAgain = store.booleanPref("ines.sign_in_dont_show_again", false);

    };

    private final MapSettings mapSettings = new MapSettings() {

        private final BooleanPreference buildings = store.booleanPref("map.buildings", true);
        private final BooleanPreference map3dPerspective = store.booleanPref("map.map_3d_perspective", true);
        // Enum preferences are built with the constructor rather than a store helper, so they take
        // the store's change stream and backing preferences explicitly, plus the enum's Class
        // object, since the type parameter alone is erased at run time.
        private final EnumPreference<MapColorMode> mapColors = new EnumPreference<>(store.changes, store.preferences, "map.map_colors", MapColorMode.AUTOMATIC, MapColorMode.class);
        // Kept under its own key with SYSTEM as default, so it never shares a stored value with
        // mapColors above, whose default is AUTOMATIC.
        private final EnumPreference<IosMapColorMode> iosMapColors = new EnumPreference<>(store.changes, store.preferences, "map.map_colors_ios", IosMapColorMode.SYSTEM, IosMapColorMode.class);
        private final BooleanPreference poiIconsEnabled = store.booleanPref("map.poi_icons_enabled", true);

        @Override
        public final BooleanPreference buildings() {
            return buildings;
        }

        @Override
        public final BooleanPreference map3dPerspective() {
            return map3dPerspective;
        }

        @Override
        public final EnumPreference<MapColorMode> mapColors() {
            return mapColors;
        }

    };

    private final NavigationSettings navigationSettings = new NavigationSettings() {

        private final BooleanPreference routeOptionFerries = store.booleanPref("navigation.route_option_ferries", true);
        private final BooleanPreference routeOptionFreeway = store.booleanPref("navigation.route_option_freeway", true);
        private final BooleanPreference routeOptionMode = store.booleanPref("navigation.route_option_mode", true);
        private final BooleanPreference routeOptionTolls = store.booleanPref("navigation.route_option_tolls", true);

    };

    private final PoisSettings poisSettings = new PoisSettings() {

        // The map and places lists start from the same seven codes but live under separate keys,
        // so editing one leaves the other unchanged.
        private final StringListPreference mainMapVisibleCategories = store.stringListPref("pois.main_map_visible_categories", CollectionsKt.listOf(new String[]{"T180", "T216", "T212", "T2", "T259", "T251", "T191"}));
        private final StringListPreference mainPlacesVisibleCategories = store.stringListPref("pois.main_places_visible_categories", CollectionsKt.listOf(new String[]{"T180", "T216", "T212", "T2", "T259", "T251", "T191"}));

        @Override
        public final StringListPreference mainMapVisibleCategories() {
            return mainMapVisibleCategories;
        }

    };

    /**
     * Only the layer visibility is exposed; it defaults to false while the sibling enable flag
     * defaults to true.
     */
    private final TrafficSettings trafficSettings = new TrafficSettings() {

        private final BooleanPreference enabled = store.booleanPref("traffic.enable", true);
        private final BooleanPreference trafficLayerVisible = store.booleanPref("traffic.traffic_layer_visible", false);

        @Override
        public final BooleanPreference trafficLayerVisible() {
            return trafficLayerVisible;
        }

    };

    private final UnitsSettings unitsSettings = new UnitsSettings() {

        // Defaults to METRIC even though DistanceUnit also offers AUTOMATIC.
        private final EnumPreference<DistanceUnit> distanceUnit = new EnumPreference<>(store.changes, store.preferences, "units.distance", DistanceUnit.METRIC, DistanceUnit.class);

        @Override
        public final EnumPreference<DistanceUnit> distanceUnit() {
            return distanceUnit;
        }

    };

    private final VoiceSettings voiceSettings = new VoiceSettings() {

        private final BooleanPreference automatic = store.booleanPref("voice.automatic", true);
        private final BooleanPreference navigationInstructions = store.booleanPref("voice.navigation_instructions", true);
        private final BooleanPreference speakStreetNames = store.booleanPref("voice.navigation_speak_street_names", true);
        private final StringPreference voiceName = store.stringPref("voice.voice", "");
        private final IntPreference volume = store.intPref("voice.volume", 100);
        // Sound mode defaults to SOUND_ON and, like the other enum preferences here, is wired to
        // the store's change stream directly.
        private final EnumPreference<VoiceSoundMode> soundMode = new EnumPreference<>(store.changes, store.preferences, "voice.sound",
                VoiceSoundMode.SOUND_ON, VoiceSoundMode.class);

        @Override
        public final BooleanPreference navigationInstructions() {
            return navigationInstructions;
        }

        @Override
        public final BooleanPreference speakStreetNames() {
            return speakStreetNames;
        }

        @Override
        public final StringPreference voiceName() {
            return voiceName;
        }

        @Override
        public final IntPreference volume() {
            return volume;
        }

        @Override
        public final EnumPreference<VoiceSoundMode> soundMode() {
            return soundMode;
        }

    };

    private final LocatorSettings locatorSettings = new LocatorSettings() {

        private final StringPreference locatorResources = store.stringPref("locator.locator", "LOCATOR_RESOURCES");

        @Override
        public final StringPreference locatorResources() {
            return locatorResources;
        }

    };

    private final DeveloperSettings developerSettings = new DeveloperSettings() {

        private final BooleanPreference enabled = store.booleanPref("developer.enabled", false);
        private final BooleanPreference logs = store.booleanPref("developer.logs", false);
        private final BooleanPreference stats = store.booleanPref("developer.stats", false);
        private final BooleanPreference socket = store.booleanPref("developer.socket", false);
        // Defaults to 4, the only non-boolean in a developer group whose flags all start false.
        private final IntPreference snapRoadConfidence = store.intPref("developer.snap_road_confidence", 4);

        @Override
        public final IntPreference snapRoadConfidence() {
            return snapRoadConfidence;
        }

    };

    private final WdwSettings wdwSettings = new WdwSettings() {

        // The main flag starts true while the background flag starts false, so background use
        // takes an explicit write.
        private final BooleanPreference wdwEnabled = store.booleanPref("wdw.enabled", true);
        private final BooleanPreference wdwBackground = store.booleanPref("wdw.background", false);

        @Override
        public final BooleanPreference wdwEnabled() {
            return wdwEnabled;
        }

        @Override
        public final BooleanPreference wdwBackground() {
            return wdwBackground;
        }

    };

    /**
     * Hands out the subject typed as a plain Observable, so callers see only the subscribe side of
     * the API.
     */
    @Override
    public final Observable<Unit> changes() {
        return changesSubject;
    }

    /**
     * Clears the backing preferences in one edit, then notifies: first this object's reset stream,
     * then the store's change stream. Issuing the clear before either signal means a listener that
     * re-reads a value on notification does so after the clear was requested. Preference objects
     * are not recreated; they stay the same instances and keep reading the same keys.
     */
    @Override
    public final void reset() {
        store.preferences.edit().clear().apply();
        changesSubject.onNext(Unit.INSTANCE);
        // Pushes one item onto the store's shared change stream, the same stream handed to every
        // enum preference above, so listeners on that stream also hear about the reset.
        store.changes.onNext("");
    }

    /**
     * Each group accessor returns the field built at construction, never a new object, and no
     * accessor touches storage.
     */
    @Override
    public final AlertSettings alerts() {
        return alertsSettings;
    }

    @Override
    public final FavouritesSettings favourites() {
        return favouritesSettings;
    }

    @Override
    public final GeneralSettings general() {
        return generalSettings;
    }

    @Override
    public final MapSettings map() {
        return mapSettings;
    }

    @Override
    public final PoisSettings pois() {
        return poisSettings;
    }

    @Override
    public final TrafficSettings traffic() {
        return trafficSettings;
    }

    @Override
    public final UnitsSettings units() {
        return unitsSettings;
    }

    @Override
    public final VoiceSettings voice() {
        return voiceSettings;
    }

    @Override
    public final LocatorSettings locator() {
        return locatorSettings;
    }

    @Override
    public final DeveloperSettings developer() {
        return developerSettings;
    }

    @Override
    public final WdwSettings wdw() {
        return wdwSettings;
    }

}
