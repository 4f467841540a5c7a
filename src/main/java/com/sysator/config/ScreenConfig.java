package com.sysator.config;

import java.util.List;

/**
 * Groups settings into nested interfaces, one per area. Each accessor below returns one group; the
 * group is identified by its return type, not by the accessor's name.
 */
public interface ScreenConfig {

    /**
     * Several groups declare no members and carry no settings through this interface.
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

        String getValue();
    }

    interface GoogleAnalyticsConfig {

        String getValue();
    }

    interface BranchConfig {

        boolean isEnabled();
    }

    interface FacebookConfig {

        String getValue();
    }

    interface AdsConfig {

        boolean isFirstEnabled();

        boolean isSecondEnabled();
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

    interface FirebaseConfig {

        boolean isFirstEnabled();

        boolean isSecondEnabled();

        boolean isThirdEnabled();

        int getValue();
    }

    interface SessionStoreConfig {
    }

    interface GeoConfig {
    }

    interface LocationConfig {

        float getFirstValue();

        float getSecondValue();
    }

    interface OnlinePoisConfig {

        boolean isEnabled();

        int getFirstValue();

        int getSecondValue();

        float getThirdValue();

        float getFourthValue();
    }

    interface MediatelConfig {

        boolean isEnabled();
    }

    interface YelpConfig {

        boolean isEnabled();

        String getValue();
    }

    interface InesConfig {

        String getValue();
    }

    interface EniroConfig {

        boolean isEnabled();
    }

    interface YextConfig {

        boolean isEnabled();

        String getFirstValue();

        String getSecondValue();

        String getThirdValue();

        String getFourthValue();

        String getFifthValue();
    }

    interface WdwConfig {

        String getFirstValue();

        String getSecondValue();

        String getThirdValue();

        String getFourthValue();
    }

    interface SyncConfig {
    }

    interface AdmobConfig {

        boolean isEnabled();

        String getValue();
    }

    interface RemoteConfigFlags {

        boolean isEnabled();
    }

    interface BackupConfig {
    }

    interface OnboardingConfig {

        boolean isFirstEnabled();

        boolean isSecondEnabled();
    }

    interface RoadbookConfig {

        boolean isEnabled();
    }

    interface DebugLogConfig {
    }

    interface DebugConfig {

        int getValue();
    }

    interface ContentConfig {
    }

    interface AutomotiveConfig {

        boolean isFirstEnabled();

        boolean isSecondEnabled();
    }

    interface ExtensionsConfig {
    }

    interface PowerSaveConfig {

        int getFirstValue();

        int getSecondValue();

        int getThirdValue();
    }

    interface ShutdownConfig {
    }

    interface StartDemoConfig {

        boolean isEnabled();
    }

    interface PurchaseConfig {
    }

    interface FontsConfig {

        String getValue();
    }

    interface LaunchConfig {

        String getFirstValue();

        String getSecondValue();
    }

    interface QuerySchemesConfig {
    }

    interface SettingsConfig {
    }

    interface BackendConfig {
    }

    interface ApkConfig {

        boolean isFirstEnabled();

        boolean isSecondEnabled();

        String getValue();
    }

    interface OptionsConfig {
    }

    interface MiscConfig {
    }

    interface TrafficTrialsConfig {

        int getValue();
    }

    interface DownloadsConfig {

        int getValue();

        boolean isEnabled();
    }

    interface CameraConfig {

        float getFirstValue();

        float getSecondValue();

        float getThirdValue();

        float getFourthValue();

        float getFifthValue();

        float getSixthValue();

        float getSeventhValue();

        int getEighthValue();

        int getNinthValue();

        float getTenthValue();

        float getEleventhValue();

        float getTwelfthValue();
    }

    interface VoiceConfig {

        String getValue();
    }

    interface LegalConfig {
    }

    interface PreferencesConfig {
    }

    interface AuthenticationConfig {

        boolean isFirstEnabled();

        int getValue();

        boolean isSecondEnabled();

        /**
         * Final with a protected constructor, so it cannot be subclassed, and only this class or
         * code in its package can create an instance.
         */
        final class Mode {

            public static final int FIRST = 1;
            public static final int SECOND = 2;
            public static final int THIRD = 3;
            public static final int FOURTH = 4;
            public static final int FIFTH = 5;
            /**
             * Lists the five constants in ascending order, 1 to 5. A new constant needs an entry
             * here as well, or values() will not return it.
             */
            private static final int[] VALUES = new int[]{1, 2, 3, 4, 5};

            public static int[] values() {
                // Returns a copy so callers cannot change the shared array.
                return VALUES.clone();
            }

            protected Mode() {
            }
        }
    }

    interface TrafficConfig {

        int getFirstValue();

        int getSecondValue();
    }

    interface PushConfig {
    }

    interface PoiCategoriesConfig {

        List<String> getFirstList();

        List<String> getSecondList();
    }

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
     * NavigationConfig is declared after the accessors; a nested type may appear anywhere in the
     * interface body.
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

    interface NavigationConfig {

        int getFirstValue();

        int getSecondValue();
    }
}
