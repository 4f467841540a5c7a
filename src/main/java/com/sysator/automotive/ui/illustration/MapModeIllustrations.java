/*
 * Chooses between a night and a day drawable for each illustration, based on the map's current
 * display theme. Every getter calls isNightMode on each invocation and nothing is cached, so a
 * theme change takes effect on the next call. Each pair follows one naming rule: the night
 * resource has the base name and the day resource adds the "_day_mode" suffix.
 */
package com.sysator.automotive.ui.illustration;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.camera.CameraControl;

public final class MapModeIllustrations implements AutomotiveIllustrations {
    /**
     * Source of the current style; asked again on every getter call.
     */
    private final CameraMapController mapObject;

    public MapModeIllustrations(CameraMapController mapObject) {
        this.mapObject = mapObject;
    }

    @Override
    public boolean isNightMode() {
        // Only the NIGHT theme counts as night. Any other DisplayTheme value selects the day
        // variants.
        return mapObject.getStyleType() == CameraControl.DisplayTheme.NIGHT;
    }

    @Override
    public int getActivationFailedIllustration() {
        // For example, a NIGHT style returns ai_activation_failed_illustration; any other style
        // returns ai_activation_failed_illustration_day_mode.
        return isNightMode() ? R.drawable.ai_activation_failed_illustration : R.drawable.ai_activation_failed_illustration_day_mode;
    }

    @Override
    public int getActivationIllustration() {
        return isNightMode() ? R.drawable.ai_activation_illustration : R.drawable.ai_activation_illustration_day_mode;
    }

    @Override
    public int getActivationOkIllustration() {
        return isNightMode() ? R.drawable.ai_activation_ok_illustration : R.drawable.ai_activation_ok_illustration_day_mode;
    }

    @Override
    public int getDownloadIllustration() {
        return isNightMode() ? R.drawable.ai_download_illustration : R.drawable.ai_download_illustration_day_mode;
    }

    @Override
    public int getDownloadErrorIllustration() {
        // The error variant keeps the "_error" part in both names, with "_day_mode" appended after
        // it for day.
        return isNightMode() ? R.drawable.ai_download_illustration_error : R.drawable.ai_download_illustration_error_day_mode;
    }

    @Override
    public int getLocationServicesIllustration() {
        return isNightMode() ? R.drawable.ai_location_services_illustration : R.drawable.ai_location_services_illustration_day_mode;
    }

    @Override
    public int getNoResultsIllustration() {
        return isNightMode() ? R.drawable.ai_no_results_illustration : R.drawable.ai_no_results_illustration_day_mode;
    }

    @Override
    public int getMapNoConnectionIllustration() {
        return isNightMode() ? R.drawable.ai_map_no_connection_illustration : R.drawable.ai_map_no_connection_illustration_day_mode;
    }

    @Override
    public int getMenuLogo() {
        // The menu logo follows the same night/day switch as the illustrations, so the logo
        // changes with the map theme too.
        return isNightMode() ? R.drawable.ai_menu_logo : R.drawable.ai_menu_logo_day_mode;
    }

    @Override
    public int getNoInternetIllustration() {
        return isNightMode() ? R.drawable.ai_no_internet_illustration : R.drawable.ai_no_internet_illustration_day_mode;
    }

    @Override
    public int getNothingNearbyIllustration() {
        return isNightMode() ? R.drawable.ai_nothing_nearby_illustration : R.drawable.ai_nothing_nearby_illustration_day_mode;
    }

    @Override
    public int getRoutesIllustration() {
        // Two separate route illustrations exist; this one is the general routes image, and the
        // next getter gives the start-end variant.
        return isNightMode() ? R.drawable.ai_routes_illustration : R.drawable.ai_routes_illustration_day_mode;
    }

    @Override
    public int getRoutesStartEndIllustration() {
        return isNightMode() ? R.drawable.ai_routes_start_end_illustration : R.drawable.ai_routes_start_end_illustration_day_mode;
    }

    @Override
    public int getSatelliteIllustration() {
        return isNightMode() ? R.drawable.ai_satellite_illustration : R.drawable.ai_satellite_illustration_day_mode;
    }

    @Override
    public int getUpToDateIllustration() {
        // Like every getter here, the result depends on the theme at the moment of the call, not
        // when this object was created.
        return isNightMode() ? R.drawable.ai_up_to_date_illustration : R.drawable.ai_up_to_date_illustration_day_mode;
    }
}
