/*
 * Builds one settings object from the Android Resources given to the constructor and splits it
 * into groups, each served by a small anonymous implementation kept in a final field. The
 * constructor stores the Resources first, then creates the group objects, and the public getters
 * hand those objects out unchanged. Most group methods read their resource again on every call
 * through the static helpers at the bottom, so nothing is cached there. A few groups instead read
 * string arrays once, in instance initializers that run during construction. The helpers take the
 * owning config as an explicit argument, which is how the anonymous classes reach the shared
 * Resources.
 */
package com.sysator.config;

import android.content.res.Resources;
import android.util.TypedValue;

import com.kartatech.kartaauto.acr.R;

import java.util.List;

/**
 * Every field is final and set once in the constructor, so each getter returns the same group
 * object for the whole life of the instance.
 */
public final class ResourceAppConfig implements ScreenConfig {
   
   /**
    * Shared by every lookup made by the group objects, which reach it only through the static
    * helpers reading config.resources. A null value already fails inside the constructor, because
    * the first eager array read at the query schemes group dereferences it.
    */
   private final Resources resources;

   /**
    * Each field below holds the anonymous object the constructor builds for that group; none is
    * replaced afterwards.
    */
   private final ScreenConfig.QuerySchemesConfig querySchemes;
   private final ScreenConfig.ContentConfig contentConfig;
   private final ScreenConfig.ApkConfig apkConfig;
   private final ScreenConfig.MapConfig mapConfig;
   private final ScreenConfig.GoogleAnalyticsConfig googleAnalyticsConfig;
   private final ScreenConfig.BatchConfig batchConfig;
   private final ScreenConfig.BranchConfig branchConfig;
   private final ScreenConfig.LoggingConfig loggingConfig;
   private final ScreenConfig.EniroConfig eniroConfig;
   private final ScreenConfig.FacebookConfig facebookConfig;
   private final ScreenConfig.GeoConfig geoConfig;
   private final ScreenConfig.YelpConfig yelpConfig;
   private final ScreenConfig.LocationConfig locationConfig;
   private final ScreenConfig.InesConfig inesConfig;
   private final ScreenConfig.LaunchConfig launchConfig;
   private final ScreenConfig.SessionConfig sessionConfig;
   private final ScreenConfig.ShareConfig shareConfig;
   private final ScreenConfig.FontsConfig fontsConfig;
   private final ScreenConfig.CameraConfig cameraConfig;
   private final ScreenConfig.MediatelConfig mediatelConfig;
   private final ScreenConfig.TrackingConfig trackingConfig;
   private final ScreenConfig.NavigationConfig navigationConfig;
   private final ScreenConfig.TrafficTrialsConfig trafficTrialsConfig;
   private final ScreenConfig.OnlinePoisConfig onlinePoisConfig;
   private final ScreenConfig.PoiCategoriesConfig poiCategoriesConfig;
   private final ScreenConfig.PowerSaveConfig powerSaveConfig;
   private final ScreenConfig.ProbesConfig probesConfig;
   private final ScreenConfig.ReportsConfig reportsConfig;
   private final ScreenConfig.CrashConfig crashConfig;
   private final ScreenConfig.SessionStoreConfig sessionStoreConfig;
   private final ScreenConfig.SyncConfig syncConfig;
   private final ScreenConfig.BackupConfig backupConfig;
   private final ScreenConfig.DebugLogConfig debugLogConfig;
   private final ScreenConfig.StoreRestoreConfig storeRestoreConfig;
   private final ScreenConfig.ShutdownConfig shutdownConfig;
   private final ScreenConfig.TrafficConfig trafficConfig;
   private final ScreenConfig.VoiceConfig voiceConfig;
   private final ScreenConfig.MiscConfig miscConfig;
   private final ScreenConfig.FirebaseConfig firebaseConfig;
   private final ScreenConfig.PushConfig pushConfig;
   private final ScreenConfig.AdsConfig adsConfig;
   private final ScreenConfig.AdManagerConfig adManagerConfig;
   private final ScreenConfig.AdmobConfig admobConfig;
   private final ScreenConfig.LegalConfig legalConfig;
   private final ScreenConfig.OnboardingConfig onboardingConfig;
   private final ScreenConfig.DebugConfig debugConfig;

   private final ScreenConfig.AutomotiveConfig automotiveConfig;
   private final ScreenConfig.PurchaseConfig purchaseConfig;
   private final ScreenConfig.UiConfig uiConfig;
   private final ScreenConfig.MapStyleConfig mapStyleConfig;
   private final ScreenConfig.DownloadsConfig downloadsConfig;
   private final ScreenConfig.AuthenticationConfig authenticationConfig;
   private final ScreenConfig.WdwConfig wdwConfig;
   private final ScreenConfig.BackendConfig backendConfig;
   private final ScreenConfig.FeatureConfig featureConfig;
   private final ScreenConfig.RoadbookConfig roadbookConfig;
   private final ScreenConfig.RemoteConfigFlags remoteConfig;
   private final ScreenConfig.StartDemoConfig startDemoConfig;
   private final ScreenConfig.YextConfig yextConfig;

   /**
    * Creates the group objects in field order. Groups with plain methods read nothing yet, but
    * groups with instance initializers read their string arrays here, so a missing array resource
    * makes construction itself throw Resources.NotFoundException.
    */
   public ResourceAppConfig(Resources resources) {
      // Must stay first: the initializers below call getStringArray(ResourceAppConfig.this, ...),
      // which reads this.resources, and they would see null if this assignment came after them.
      this.resources = resources;
      this.querySchemes = (new ScreenConfig.QuerySchemesConfig() {
         private final List<String> querySchemes;
         private final List<String> brandingQuerySchemes;

         {
            // Runs while the enclosing constructor is still executing, so it depends on resources
            // having been assigned just above.
            this.querySchemes = kotlin.collections.ArraysKt.asList(ResourceAppConfig.getStringArray(ResourceAppConfig.this,  R.array.moca_ios_application_queries_schemes));
            this.brandingQuerySchemes = kotlin.collections.ArraysKt.asList(ResourceAppConfig.getStringArray(ResourceAppConfig.this,  R.array.moca_ios_branding_application_queries_schemes));
         }
      });
      // The empty body adds nothing, so every method this group exposes comes from the interface
      // itself and no resource is read for it.
      this.contentConfig = (new ScreenConfig.ContentConfig() {
      });
      // Each method looks up its resource again when called, so the value reflects the variant
      // that Resources selects for the current device configuration at that moment.
      this.apkConfig = (new ScreenConfig.ApkConfig() {
         @Override
         public boolean isUpdateServiceEnabled() {
            // A missing bool id throws Resources.NotFoundException rather than returning false, so
            // the resource must exist in every build variant that calls this.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_android_apk_update_service_enabled);
         }

         @Override
         public boolean isBundleInApk() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_android_bundle_in_apk);
         }

         @Override
         public String getForceProductsPath() {
            // Returns the text of the string resource as resolved at call time; it is not stored
            // in this object.
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_android_force_products_path);
         }
      });
      // Like the content group, no overrides and nothing read from resources.
      this.mapConfig = (new ScreenConfig.MapConfig() {
      });
      this.googleAnalyticsConfig = (new ScreenConfig.GoogleAnalyticsConfig() {
         @Override
         public String getTrackingId() {
            // Fresh string lookup on each call, with no caching or trimming.
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_google_analytic_tracking_id);
         }
      });
      this.batchConfig = (new ScreenConfig.BatchConfig() {
         @Override
         public boolean isEnabled() {
            // The flag and the key are separate lookups: isEnabled does not guard getApiKey, which
            // still reads its string when the flag is false.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_batch_enabled);
         }

         @Override
         public String getApiKey() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_batch_api_key_android);
         }
      });
      this.branchConfig = (new ScreenConfig.BranchConfig() {
         @Override
         public boolean isEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_branch_enabled);
         }
      });
      // No overrides; this group reads nothing from resources.
      this.loggingConfig = (new ScreenConfig.LoggingConfig() {
      });
      this.eniroConfig = (new ScreenConfig.EniroConfig() {
         @Override
         public boolean isAnalyticsEnabled() {
            // Single bool lookup per call; absence of the resource throws instead of defaulting.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_eniro_analytics_enabled);
         }
      });
      this.facebookConfig = (new ScreenConfig.FacebookConfig() {
         @Override
         public String getClientId() {
            // Returns the stored string unchanged on every call.
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_facebook_client_id);
         }
      });
      this.geoConfig = (new ScreenConfig.GeoConfig() {
      });
      this.yelpConfig = (new ScreenConfig.YelpConfig() {
         @Override
         public boolean isEnabled() {
            // Same pattern as the group above: flag and key are read independently of each other.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_yelp_enabled);
         }

         @Override
         public String getApiKey() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_yelp_api_key);
         }
      });
      // Coordinates come from dimen resources through getFloat, so they must be declared as plain
      // float values. A float keeps about seven significant digits, so a latitude written as
      // 59.329323 comes back close to 59.32932.
      this.locationConfig = (new ScreenConfig.LocationConfig() {
         @Override
         public float getDefaultLatitude() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_general_default_coordinates_latitude);
         }

         @Override
         public float getDefaultLongitude() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_general_default_coordinates_longitude);
         }
      });
      this.inesConfig = (new ScreenConfig.InesConfig() {
         @Override
         public String getUid() {
            // String read per call; an empty resource is passed through as is.
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_ines_uid_android);
         }
      });
      this.launchConfig = (new ScreenConfig.LaunchConfig() {
         @Override
         public String getVersion() {
            // Version and label are independent lookups made on each call.
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_launch_version);
         }

         @Override
         public String getLabel() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_launch_label);
         }
      });
      this.sessionConfig = (new ScreenConfig.SessionConfig() {
      });
      this.shareConfig = (new ScreenConfig.ShareConfig() {
      });
      this.fontsConfig = (new ScreenConfig.FontsConfig() {
         @Override
         public String getFonts() {
            // The fonts value is returned as one string; any splitting happens in callers.
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_environment_fonts);
         }
      });
      // Mixes two helpers: tilts, zooms and most scales are float dimen values read through
      // getFloat, while the two north-up scales are integer resources, so each resource must keep
      // the type its getter expects.
      this.cameraConfig = (new ScreenConfig.CameraConfig() {
         @Override
         public float getMapViewerDefaultZoom() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_map_viewer_default_zoom);
         }

         @Override
         public float getPedestrianZoom() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_pedestrian_zoom);
         }

         @Override
         public float getLocatorViewerZoom() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_locator_viewer_zoom);
         }

         @Override
         public float getMinimumScale() {
            // No clamping happens here, so keeping the minimum below the maximum rests on the
            // resource values alone.
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_minimum_scale);
         }

         @Override
         public float getMaximumScale() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_maximum_scale);
         }

         @Override
         public float getMinimumTilt() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_minimum_tilt);
         }

         @Override
         public float getMaximumTilt() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_maximum_tilt);
         }

         @Override
         public int getNorthUpMinimumScale() {
            // Integer resource, unlike the float scales above; read through getInteger rather than
            // getFloat.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_camera_north_up_minimum_scale);
         }

         @Override
         public int getNorthUpMaximumScale() {
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_camera_north_up_maximum_scale);
         }

         @Override
         public float getPedestrianTilt() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_pedestrian_tilt);
         }

         @Override
         public float getCarTilt() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_car_tilt);
         }

         @Override
         public float getLocatorViewerTilt() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_camera_locator_viewer_tilt);
         }
      });
      this.mediatelConfig = (new ScreenConfig.MediatelConfig() {
         @Override
         public boolean isEnabled() {
            // Single flag lookup on each call.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_mediatel_enabled);
         }
      });
      this.trackingConfig = (new ScreenConfig.TrackingConfig() {
      });
      this.navigationConfig = (new ScreenConfig.NavigationConfig() {
         @Override
         public int getNumberOfAlternatives() {
            // Integer read per call with no range check, so zero or a negative count passes
            // through to callers unchanged.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_navigation_number_of_alternatives);
         }

         @Override
         public int getTrafficMaxAlertDistance() {
            // Returned exactly as stored; no unit conversion is applied.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_navigation_traffic_max_alert_distance);
         }
      });
      this.trafficTrialsConfig = (new ScreenConfig.TrafficTrialsConfig() {
         @Override
         public int getMaxSessionsBeforeInfo() {
            // Integer read per call; the comparison with a session count is left to callers.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_traffic_trials_max_sessions_before_info);
         }
      });
      // Radius and distance are integer resources while zoom level and throttle are float dimen
      // values; each getter uses the helper matching that type.
      this.onlinePoisConfig = (new ScreenConfig.OnlinePoisConfig() {
         @Override
         public boolean isEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_online_pois_enabled);
         }

         @Override
         public int getRadius() {
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_online_pois_radius);
         }

         @Override
         public int getDistance() {
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_online_pois_distance);
         }

         @Override
         public float getZoomLevel() {
            // Read through getFloat, so the dimen must hold a plain float, not a value with a
            // unit.
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_online_pois_zoom_level);
         }

         @Override
         public float getThrottle() {
            return ResourceAppConfig.getFloat(ResourceAppConfig.this,  R.dimen.moca_online_pois_throttle);
         }
      });
      // The two lists returned below are built once when this object is created, and the getters
      // give back the same list on every call instead of reading resources again.
      this.poiCategoriesConfig = (new ScreenConfig.PoiCategoriesConfig() {
         private final List<String> sortOrder;
         private final List<String> carCategories;
         private final List<String> pedestrianCategories;

         @Override
         public List<String> getCarCategories() {
            // Returns the list built in the initializer, so all callers share one instance.
            return this.carCategories;
         }

         @Override
         public List<String> getPedestrianCategories() {
            return this.pedestrianCategories;
         }

         {
            this.sortOrder = kotlin.collections.ArraysKt.asList(ResourceAppConfig.getStringArray(ResourceAppConfig.this,  R.array.moca_pois_categories_sort_order));
            // ArraysKt.asList gives a fixed-size list view over the array from getStringArray, so
            // add or remove throws UnsupportedOperationException while set writes through to that
            // array.
            this.carCategories = kotlin.collections.ArraysKt.asList(ResourceAppConfig.getStringArray(ResourceAppConfig.this,  R.array.moca_pois_navigation_car_categories));
            this.pedestrianCategories = kotlin.collections.ArraysKt.asList(ResourceAppConfig.getStringArray(ResourceAppConfig.this,  R.array.moca_pois_navigation_pedestrian_categories));
         }
      });
      this.powerSaveConfig = (new ScreenConfig.PowerSaveConfig() {
         @Override
         public int getAutoDimmingDistance() {
            // Integer read per call; nothing here converts the unit of distances or timeouts.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_power_save_auto_dimming_distance);
         }

         @Override
         public int getAutoDimmingTimeout() {
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_power_save_auto_dimming_timeout);
         }

         @Override
         public int getNavigationOffTimeout() {
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_power_save_navigation_off_timeout);
         }
      });
      this.probesConfig = (new ScreenConfig.ProbesConfig() {
         @Override
         public boolean isEnabled() {
            // Flag lookup per call.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_probes_enabled);
         }
      });
      this.reportsConfig = (new ScreenConfig.ReportsConfig() {
         @Override
         public boolean isEnabled() {
            // Flag lookup per call.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_reports_enabled);
         }
      });
      this.crashConfig = (new ScreenConfig.CrashConfig() {
      });
      this.sessionStoreConfig = (new ScreenConfig.SessionStoreConfig() {
      });
      this.syncConfig = (new ScreenConfig.SyncConfig() {
      });
      this.backupConfig = (new ScreenConfig.BackupConfig() {
      });
      this.debugLogConfig = (new ScreenConfig.DebugLogConfig() {
      });
      this.storeRestoreConfig = (new ScreenConfig.StoreRestoreConfig() {
         @Override
         public boolean isEnabled() {
            // Flag lookup per call; a missing resource throws rather than reading as false.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_store_restore_enabled);
         }
      });
      this.shutdownConfig = (new ScreenConfig.ShutdownConfig() {
      });
      this.trafficConfig = (new ScreenConfig.TrafficConfig() {
         @Override
         public int getConnectionStateCheckTimeout() {
            // Integer timeout returned exactly as declared in resources.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_traffic_connection_state_check_timeout);
         }

         @Override
         public int getUpdatePositionDistance() {
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_traffic_update_position_distance);
         }
      });
      this.voiceConfig = (new ScreenConfig.VoiceConfig() {
         @Override
         public String getDefaultVoice() {
            // Name of the default voice as stored; it is not checked against any installed voice
            // here.
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_voice_android_default_voice);
         }
      });
      this.miscConfig = (new ScreenConfig.MiscConfig() {
      });
      // Three independent flags and one integer, each looked up when its method is called, so no
      // flag gates the others.
      this.firebaseConfig = (new ScreenConfig.FirebaseConfig() {
         @Override
         public boolean isCrashlyticsEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_firebase_android_crashlytics_enabled);
         }

         @Override
         public boolean isAnalyticsEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_firebase_android_analytics_enabled);
         }

         @Override
         public boolean isRemoteConfigEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_firebase_android_remote_config_enabled);
         }

         @Override
         public int getRemoteConfigExpirationTime() {
            // Integer resource with no unit conversion, so callers get the number exactly as
            // declared.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_firebase_remote_config_expiration_time);
         }
      });
      this.pushConfig = (new ScreenConfig.PushConfig() {
      });
      // isEnabled and isTestAds are separate flags; neither method consults the other.
      this.adsConfig = (new ScreenConfig.AdsConfig() {
         @Override
         public boolean isEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_ads_enabled);
         }

         @Override
         public boolean isTestAds() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_ads_test_ads);
         }
      });
      this.adManagerConfig = (new ScreenConfig.AdManagerConfig() {
         @Override
         public boolean isEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_google_ad_manager_enabled);
         }
      });
      this.admobConfig = (new ScreenConfig.AdmobConfig() {
         @Override
         public boolean isEnabled() {
            // Flag and app id are read independently; the id is still looked up when the flag is
            // false.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_admob_enable);
         }

         @Override
         public String getAppId() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_admob_app_id_android);
         }
      });
      this.legalConfig = (new ScreenConfig.LegalConfig() {
      });
      this.onboardingConfig = (new ScreenConfig.OnboardingConfig() {
         @Override
         public boolean isMapChooser() {
            // Each onboarding flag is its own bool resource, read on call.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_onboard_map_chooser);
         }

         @Override
         public boolean isTutorial() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_onboard_tutorial);
         }
      });
      this.debugConfig = (new ScreenConfig.DebugConfig() {
         @Override
         public int getPort() {
            // Port read as a plain integer; any int passes through, including values outside the 0
            // to 65535 port range.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_debug_port);
         }
      });
      // The two flags are read on each call, while the menu array is read once during
      // construction, the same array AppResourceReader.getStringArray2 reads.
      this.automotiveConfig = (new ScreenConfig.AutomotiveConfig() {
         private final List<String> menuItems;

         @Override
         public boolean isEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_automotive_enabled);
         }

         @Override
         public boolean isResumeNavigationEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_automotive_resume_navigation_enabled);
         }

         {
            this.menuItems = kotlin.collections.ArraysKt.asList(ResourceAppConfig.getStringArray(ResourceAppConfig.this,  R.array.moca_automotive_menu_items));
         }
      });
      this.purchaseConfig = (new ScreenConfig.PurchaseConfig() {
      });
      this.uiConfig = (new ScreenConfig.UiConfig() {
      });
      this.mapStyleConfig = (new ScreenConfig.MapStyleConfig() {
      });
      this.downloadsConfig = (new ScreenConfig.DownloadsConfig() {
         @Override
         public int getMax3GDownloadSizeBeforeInfo() {
            // Integer read per call with no unit conversion.
            return ResourceAppConfig.getInteger(ResourceAppConfig.this,  R.integer.moca_downloads_max_3G_download_size_before_info);
         }

         @Override
         public boolean isDeleteFileBeforeUpdate() {
            // Flag lookup per call.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_downloads_android_delete_file_before_update);
         }
      });
      this.authenticationConfig = (new ScreenConfig.AuthenticationConfig() {
         @Override
         public boolean isActivationCodeEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_authentication_activation_code_enabled);
         }

         // The only group method whose value does not come from resources: it always returns
         // Mode.DEFAULT, so editing resource files cannot change the mode.
         @Override
         public int getMode() {
            return ScreenConfig.AuthenticationConfig.Mode.DEFAULT;
         }

         @Override
         public boolean isDeleteLicenseFileOnError() {
            // Flag lookup per call, independent of the activation code flag.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_authentication_delete_license_file_on_error);
         }
      });
      // Four string lookups, each made fresh on call; the server URL is returned as stored, with
      // no parsing or validation.
      this.wdwConfig = (new ScreenConfig.WdwConfig() {
         @Override
         public String getFleetId() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_wdw_fleet_id);
         }

         @Override
         public String getAndroidVariantId() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_wdw_android_variant_id);
         }

         @Override
         public String getAndroidVariantSecret() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_wdw_android_variant_secret);
         }

         @Override
         public String getServerUrl() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_wdw_server_url);
         }
      });
      this.backendConfig = (new ScreenConfig.BackendConfig() {
      });
      this.featureConfig = (new ScreenConfig.FeatureConfig() {
      });
      this.roadbookConfig = (new ScreenConfig.RoadbookConfig() {
         @Override
         public boolean isUseExtendedDestinationStreetName() {
            // Flag lookup per call.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_roadbook_use_extended_destination_street_name);
         }
      });
      this.remoteConfig = (new ScreenConfig.RemoteConfigFlags() {
         @Override
         public boolean isProduction() {
            // Flag lookup per call.
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_remote_config_production);
         }
      });
      this.startDemoConfig = (new ScreenConfig.StartDemoConfig() {
         @Override
         public boolean isEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_startdemo_enabled);
         }
      });
      // As in the other groups, isEnabled does not gate the URL and key getters below; each reads
      // its own string when called.
      this.yextConfig = (new ScreenConfig.YextConfig() {
         @Override
         public boolean isEnabled() {
            return ResourceAppConfig.getBoolean(ResourceAppConfig.this,  R.bool.moca_yext_enabled);
         }

         @Override
         public String getSearchUrl() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_yext_search_url);
         }

         @Override
         public String getDetailsUrl() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_yext_details_url);
         }

         @Override
         public String getApiKey() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_yext_api_key);
         }

         @Override
         public String getTrackingPixelUrl() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_yext_tracking_pixel_url);
         }

         @Override
         public String getTrackingPixelAppId() {
            return ResourceAppConfig.getString(ResourceAppConfig.this,  R.string.moca_yext_tracking_pixel_app_id);
         }
      });
   }

   /**
    * This and every getter below returns the group object stored by the constructor, so repeated
    * calls give the same instance, while most values inside it are read again on each call.
    */
   @Override
   public ScreenConfig.ApkConfig isVisible() {
      return this.apkConfig;
   }

   @Override
   public ScreenConfig.GoogleAnalyticsConfig getTitle() {
      return this.googleAnalyticsConfig;
   }

   @Override
   public ScreenConfig.BatchConfig getSubtitle() {
      return this.batchConfig;
   }

   @Override
   public ScreenConfig.BranchConfig getIcon() {
      return this.branchConfig;
   }

   @Override
   public ScreenConfig.EniroConfig getBadge() {
      return this.eniroConfig;
   }

   @Override
   public ScreenConfig.FacebookConfig getLabel() {
      return this.facebookConfig;
   }

   @Override
   public ScreenConfig.YelpConfig getColor() {
      return this.yelpConfig;
   }

   @Override
   public ScreenConfig.LocationConfig getWidth() {
      return this.locationConfig;
   }

   @Override
   public ScreenConfig.InesConfig getHeight() {
      return this.inesConfig;
   }

   @Override
   public ScreenConfig.LaunchConfig getScale() {
      return this.launchConfig;
   }

   @Override
   public ScreenConfig.FontsConfig getOffset() {
      return this.fontsConfig;
   }

   @Override
   public ScreenConfig.CameraConfig getBounds() {
      // Returns the group that mixes float and integer camera settings.
      return this.cameraConfig;
   }

   @Override
   public ScreenConfig.MediatelConfig getMargin() {
      return this.mediatelConfig;
   }

   @Override
   public ScreenConfig.NavigationConfig getPadding() {
      return this.navigationConfig;
   }

   @Override
   public ScreenConfig.TrafficTrialsConfig getAnchor() {
      return this.trafficTrialsConfig;
   }

   @Override
   public ScreenConfig.OnlinePoisConfig getGravity() {
      return this.onlinePoisConfig;
   }

   /**
    * Returns the group whose category lists were fixed at construction, unlike most groups which
    * read on demand.
    */
   @Override
   public ScreenConfig.PoiCategoriesConfig getOrientation() {
      return this.poiCategoriesConfig;
   }

   @Override
   public ScreenConfig.PowerSaveConfig getDirection() {
      return this.powerSaveConfig;
   }

   @Override
   public ScreenConfig.ProbesConfig getSpeed() {
      return this.probesConfig;
   }

   @Override
   public ScreenConfig.ReportsConfig getDistance() {
      return this.reportsConfig;
   }

   @Override
   public ScreenConfig.StoreRestoreConfig getTimeout() {
      return this.storeRestoreConfig;
   }

   @Override
   public ScreenConfig.TrafficConfig getDuration() {
      return this.trafficConfig;
   }

   @Override
   public ScreenConfig.VoiceConfig getStyle() {
      return this.voiceConfig;
   }

   @Override
   public ScreenConfig.FirebaseConfig getFlags() {
      return this.firebaseConfig;
   }

   @Override
   public ScreenConfig.AdsConfig getCallback() {
      return this.adsConfig;
   }

   @Override
   public ScreenConfig.AdManagerConfig getHandler() {
      return this.adManagerConfig;
   }

   @Override
   public ScreenConfig.AdmobConfig getPanelState() {
      return this.admobConfig;
   }

   @Override
   public ScreenConfig.OnboardingConfig getRouteState() {
      return this.onboardingConfig;
   }

   @Override
   public ScreenConfig.DebugConfig getCounterState() {
      return this.debugConfig;
   }

   /**
    * Returns the group whose menu array was read at construction.
    */
   @Override
   public ScreenConfig.AutomotiveConfig getMapState() {
      return this.automotiveConfig;
   }

   @Override
   public ScreenConfig.DownloadsConfig getZoomState() {
      return this.downloadsConfig;
   }

   @Override
   public ScreenConfig.AuthenticationConfig getSearchState() {
      // Returns the group whose getMode is constant rather than resource-backed.
      return this.authenticationConfig;
   }

   @Override
   public ScreenConfig.WdwConfig getTitleState() {
      return this.wdwConfig;
   }

   @Override
   public ScreenConfig.RoadbookConfig getNavState() {
      return this.roadbookConfig;
   }

   @Override
   public ScreenConfig.RemoteConfigFlags getAlertState() {
      return this.remoteConfig;
   }

   @Override
   public ScreenConfig.StartDemoConfig getThemeState() {
      return this.startDemoConfig;
   }

   @Override
   public ScreenConfig.YextConfig getToolbarState() {
      // Returns the last group built by the constructor.
      return this.yextConfig;
   }

   /**
    * Static, so the anonymous classes pass ResourceAppConfig.this explicitly; config must be
    * non-null, and an unknown id throws Resources.NotFoundException.
    */
   public static final String getString(ResourceAppConfig config, int resId) {
      String string = config.resources.getString(resId);
      return string;
   }

   /**
    * The anonymous initializers wrap this array with ArraysKt.asList; an unknown id throws
    * Resources.NotFoundException.
    */
   public static final String[] getStringArray(ResourceAppConfig config, int resId) {
      String[] stringArray = config.resources.getStringArray(resId);
      return stringArray;
   }

   /**
    * Reads a bool resource; a missing id throws Resources.NotFoundException instead of defaulting
    * to false.
    */
   public static final boolean getBoolean(ResourceAppConfig config, int resId) {
      return config.resources.getBoolean(resId);
   }

   /**
    * No range or unit handling; a missing id throws Resources.NotFoundException.
    */
   public static final int getInteger(ResourceAppConfig config, int resId) {
      return config.resources.getInteger(resId);
   }

   // Reads a dimension resource as a raw float, without unit conversion.
   public static final float getFloat(ResourceAppConfig config, int resId) {
      // A fresh TypedValue per call keeps this helper free of shared mutable state, so concurrent
      // callers cannot overwrite each other's result.
      TypedValue value = new TypedValue();
      // Passing true follows references, such as one dimen pointing at another, so value holds the
      // final entry.
      config.resources.getValue(resId, value, true);
      // getFloat reinterprets the raw data bits as a float: a value stored as 1.5 returns 1.5f,
      // but a unit value such as 12dp does not come back as 12.
      return value.getFloat();
   }

}
