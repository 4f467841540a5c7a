/*
 * Fixed AutomotiveIllustrations implementation. It always reports night mode and returns 0 from
 * every illustration getter, so no drawable resource is ever named. Unlike MapModeIllustrations,
 * it has no dependency on the map.
 */
package com.sysator.automotive.ui.illustration;

public final class DefaultIllustrations implements AutomotiveIllustrations {

    /**
     * Constant true, so isNightMode never changes, whatever the map shows.
     */
    private final boolean nightMode = true;

    @Override
    public boolean isNightMode() {
        return nightMode;
    }

    @Override
    public int getActivationFailedIllustration() {
        // 0 is returned in place of a drawable resource id. The same holds for every getter below.
        return 0;
    }

    @Override
    public int getActivationIllustration() {
        return 0;
    }

    @Override
    public int getActivationOkIllustration() {
        return 0;
    }

    @Override
    public int getDownloadIllustration() {
        return 0;
    }

    @Override
    public int getDownloadErrorIllustration() {
        return 0;
    }

    @Override
    public int getLocationServicesIllustration() {
        return 0;
    }

    @Override
    public int getNoResultsIllustration() {
        return 0;
    }

    @Override
    public int getMapNoConnectionIllustration() {
        return 0;
    }

    @Override
    public int getMenuLogo() {
        return 0;
    }

    @Override
    public int getNoInternetIllustration() {
        return 0;
    }

    @Override
    public int getNothingNearbyIllustration() {
        return 0;
    }

    @Override
    public int getRoutesIllustration() {
        return 0;
    }

    @Override
    public int getRoutesStartEndIllustration() {
        return 0;
    }

    @Override
    public int getSatelliteIllustration() {
        return 0;
    }

    @Override
    public int getUpToDateIllustration() {
        return 0;
    }
}
