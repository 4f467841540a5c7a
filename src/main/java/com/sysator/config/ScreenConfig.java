/*
 * Declares a read-only configuration contract split into nested section interfaces, each exposing
 * flags, keys, URLs or numeric limits through getters. The top-level accessors at the end each
 * return one section, so a caller first asks the ScreenConfig for a section and then reads values
 * from it. Every nested interface that declares methods is returned by exactly one accessor, while
 * the method-less ones are returned by none. Nothing here holds state or requires an order of
 * calls; any values come from whatever class implements these interfaces.
 */
package com.sysator.config;

import java.util.List;

public interface ScreenConfig {

    /**
     * Method-less section interfaces like this one carry no values and are not returned by any
     * accessor below, so adding a getter here also needs a new accessor before callers can reach
     * it.
     */
    interface MapStyleConfig {
    }

    interface FeatureConfig {
    }

    interface UiConfig {
    }

    interface LoggingConfig {
    }

    interface StoreRestoreConfig {

        boolean isEnabled();
    }

    interface CrashConfig {
    }

    interface BatchConfig {

        boolean isEnabled();

        String getApiKey();
    }

    interface GoogleAnalyticsConfig {

        String getTrackingId();
    }

    interface BranchConfig {

        boolean isEnabled();
    }

    interface FacebookConfig {

        String getClientId();
    }

    interface AdsConfig {

        boolean isEnabled();

        boolean isTestAds();
    }

    interface AdManagerConfig {

        boolean isEnabled();
    }

    interface ProbesConfig {

        boolean isEnabled();
    }

    interface ReportsConfig {

        boolean isEnabled();
    }

    /**
     * Three independent boolean switches plus one int setting share this section, so one section
     * object can enable some features and not others.
     */
    interface FirebaseConfig {

        boolean isCrashlyticsEnabled();

        boolean isAnalyticsEnabled();

        boolean isRemoteConfigEnabled();

        int getRemoteConfigExpirationTime();
    }

    interface SessionStoreConfig {
    }

    interface GeoConfig {
    }

    /**
     * Coordinates are exposed as float rather than double, which limits their precision to that of
     * a 32-bit float.
     */
    interface LocationConfig {

        float getDefaultLatitude();

        float getDefaultLongitude();
    }

    /**
     * Radius, distance, zoom level and throttle are plain numbers with no units stated here, so
     * their meaning depends entirely on the implementing class and its callers.
     */
    interface OnlinePoisConfig {

        boolean isEnabled();

        int getRadius();

        int getDistance();

        float getZoomLevel();

        float getThrottle();
    }

    interface MediatelConfig {

        boolean isEnabled();
    }

    interface YelpConfig {

        boolean isEnabled();

        String getApiKey();
    }

    interface InesConfig {

        String getUid();
    }

    interface EniroConfig {

        boolean isAnalyticsEnabled();
    }

    interface YextConfig {

        boolean isEnabled();

        String getSearchUrl();

        String getDetailsUrl();

        String getApiKey();

        String getTrackingPixelUrl();

        String getTrackingPixelAppId();
    }

    interface WdwConfig {

        String getFleetId();

        String getAndroidVariantId();

        String getAndroidVariantSecret();

        String getServerUrl();
    }

    interface SyncConfig {
    }

    interface AdmobConfig {

        boolean isEnabled();

        String getAppId();
    }

    interface RemoteConfigFlags {

        boolean isProduction();
    }

    interface BackupConfig {
    }

    interface OnboardingConfig {

        boolean isMapChooser();

        boolean isTutorial();
    }

    interface RoadbookConfig {

        boolean isUseExtendedDestinationStreetName();
    }

    interface DebugLogConfig {
    }

    interface DebugConfig {

        int getPort();
    }

    interface ContentConfig {
    }

    interface AutomotiveConfig {

        boolean isEnabled();

        boolean isResumeNavigationEnabled();
    }

    interface MapConfig {
    }

    interface PowerSaveConfig {

        int getAutoDimmingDistance();

        int getAutoDimmingTimeout();

        int getNavigationOffTimeout();
    }

    interface ShutdownConfig {
    }

    interface StartDemoConfig {

        boolean isEnabled();
    }

    interface PurchaseConfig {
    }

    interface FontsConfig {

        String getFonts();
    }

    interface LaunchConfig {

        String getVersion();

        String getLabel();
    }

    interface QuerySchemesConfig {
    }

    interface SessionConfig {
    }

    interface BackendConfig {
    }

    interface ApkConfig {

        boolean isUpdateServiceEnabled();

        boolean isBundleInApk();

        String getForceProductsPath();
    }

    interface ShareConfig {
    }

    interface MiscConfig {
    }

    interface TrafficTrialsConfig {

        int getMaxSessionsBeforeInfo();
    }

    interface DownloadsConfig {

        int getMax3GDownloadSizeBeforeInfo();

        boolean isDeleteFileBeforeUpdate();
    }

    /**
     * Scale and tilt come as minimum and maximum pairs; nothing in this contract requires a
     * minimum to be at most its maximum, so callers cannot rely on that ordering.
     */
    interface CameraConfig {

        float getMapViewerDefaultZoom();

        float getPedestrianZoom();

        float getLocatorViewerZoom();

        float getMinimumScale();

        float getMaximumScale();

        float getMinimumTilt();

        float getMaximumTilt();

        int getNorthUpMinimumScale();

        int getNorthUpMaximumScale();

        float getPedestrianTilt();

        float getCarTilt();

        float getLocatorViewerTilt();
    }

    interface VoiceConfig {

        String getDefaultVoice();
    }

    interface LegalConfig {
    }

    interface TrackingConfig {
    }

    interface AuthenticationConfig {

        boolean isActivationCodeEnabled();

        /**
         * Returns a bare int; the constants in Mode below give the named values 1 to 5, but the
         * signature itself does not restrict the result to them.
         */
        int getMode();

        boolean isDeleteLicenseFileOnError();

        /**
         * Holds the named int constants for the authentication mode instead of an enum, with
         * values() providing the full list.
         */
        final class Mode {

            public static final int DEFAULT = 1;
            public static final int PHONE_STATE = 2;
            public static final int PHONE_STATE_FALLBACK = 3;
            public static final int SD_CARD = 4;
            public static final int STORAGE = 5;
            /**
             * Lists the same five numbers as the constants above, in the same ascending order, so
             * values()[i] equals i + 1.
             */
            private static final int[] VALUES = new int[]{1, 2, 3, 4, 5};

            public static int[] values() {
                // Returns a copy so that a caller writing into the returned array cannot change
                // the shared VALUES seen by later callers.
                return VALUES.clone();
            }

            /**
             * The class is final and the constructor is protected, so Mode cannot be subclassed
             * and can be instantiated only from code in the same package.
             */
            protected Mode() {
            }
        }
    }

    interface TrafficConfig {

        int getConnectionStateCheckTimeout();

        int getUpdatePositionDistance();
    }

    interface PushConfig {
    }

    interface PoiCategoriesConfig {

        List<String> getCarCategories();

        List<String> getPedestrianCategories();
    }

    /**
     * Each accessor from here down hands out one section; the section it returns is identified by
     * its return type rather than by the method name.
     */
    AuthenticationConfig getSearchState();

    GoogleAnalyticsConfig getTitle();

    BatchConfig getSubtitle();

    ApkConfig isVisible();

    FacebookConfig getLabel();

    BranchConfig getIcon();

    FirebaseConfig getFlags();

    YelpConfig getColor();

    AdmobConfig getPanelState();

    EniroConfig getBadge();

    YextConfig getToolbarState();

    LocationConfig getWidth();

    InesConfig getHeight();

    StartDemoConfig getThemeState();

    LaunchConfig getScale();

    FontsConfig getOffset();

    CameraConfig getBounds();

    MediatelConfig getMargin();

    AdsConfig getCallback();

    /**
     * NavigationConfig is declared further down, which Java allows because member types are in
     * scope throughout the enclosing interface.
     */
    NavigationConfig getPadding();

    TrafficTrialsConfig getAnchor();

    OnlinePoisConfig getGravity();

    PoiCategoriesConfig getOrientation();

    PowerSaveConfig getDirection();

    ProbesConfig getSpeed();

    ReportsConfig getDistance();

    StoreRestoreConfig getTimeout();

    TrafficConfig getDuration();

    VoiceConfig getStyle();

    AdManagerConfig getHandler();

    RoadbookConfig getNavState();

    RemoteConfigFlags getAlertState();

    OnboardingConfig getRouteState();

    AutomotiveConfig getMapState();

    WdwConfig getTitleState();

    DownloadsConfig getZoomState();

    DebugConfig getCounterState();

    /**
     * Declared after the accessors but still a nested member type, so callers refer to it as
     * ScreenConfig.NavigationConfig like every other section.
     */
    interface NavigationConfig {

        int getNumberOfAlternatives();

        int getTrafficMaxAlertDistance();
    }
}
