/*
 * Declares a night-mode flag and one getter per illustration, each returning a drawable resource
 * id; an implementation decides which id to return.
 */
package com.sysator.automotive.ui.illustration;

import androidx.annotation.DrawableRes;

/**
 * Drawables of the automotive screens' illustrations, chosen for the current day or night look.
 */
public interface AutomotiveIllustrations {

    boolean isNightMode();

    @DrawableRes
    int getActivationFailedIllustration();

    @DrawableRes
    int getActivationIllustration();

    @DrawableRes
    int getActivationOkIllustration();

    @DrawableRes
    int getDownloadIllustration();

    @DrawableRes
    int getDownloadErrorIllustration();

    @DrawableRes
    int getLocationServicesIllustration();

    @DrawableRes
    int getNoResultsIllustration();

    @DrawableRes
    int getMapNoConnectionIllustration();

    @DrawableRes
    int getMenuLogo();

    @DrawableRes
    int getNoInternetIllustration();

    @DrawableRes
    int getNothingNearbyIllustration();

    @DrawableRes
    int getRoutesIllustration();

    @DrawableRes
    int getRoutesStartEndIllustration();

    @DrawableRes
    int getSatelliteIllustration();

    @DrawableRes
    int getUpToDateIllustration();
}
