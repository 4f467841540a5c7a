/*
 * Picks the banner config for a pair of show-ads flag and config: the pair's config when the flag
 * is true, otherwise a freshly constructed BannerAdConfig. A null pair or null flag throws from
 * the Kotlin intrinsic checks. NBanner maps its combined pair stream through the shared INSTANCE.
 */
package com.sysator.common.services.advertisement;

import com.sysator.common.services.advertisement.config.BannerAdConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import io.reactivex.functions.Function;

final class AdConfigSelector<T, R> implements Function {
    @Override public final Object apply(Object o) {
        Pair pair = (Pair) o;
        Boolean showAds;
        BannerAdConfig config;

            Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");

        showAds = (Boolean) pair.getFirst();
        config = (BannerAdConfig) pair.getSecond();
        Intrinsics.checkNotNullExpressionValue(showAds, "showAds");
        return showAds.booleanValue() ? config : new BannerAdConfig();

    }

    AdConfigSelector() {
        super();
    }

    public static final AdConfigSelector INSTANCE = new AdConfigSelector();

}
