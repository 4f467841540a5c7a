package com.sysator.common.services.advertisement;

import com.sysator.common.services.advertisement.config.BannerAdConfig;

import e.f.b.i;
import e.l_2;

import io.a.d.h;

/**
 * Takes (showAds, config) pairs. When ads are off, a fresh default config replaces the current
 * one, whatever it held.
 */
final class AdConfigSelector<T, R> implements h {
    @Override public final Object apply(Object o) {
        l_2 pair = (l_2) o;
        Boolean showAds;
        BannerAdConfig config;

            i.d(pair, "<name for destructuring parameter 0>");

        showAds = (Boolean) pair.a;
        config = (BannerAdConfig) pair.b;
        i.b(showAds, "showAds");
        return showAds.booleanValue() ? config : new BannerAdConfig();

    }

    AdConfigSelector() {
        super();
    }

    public static final AdConfigSelector INSTANCE = new AdConfigSelector();

}
