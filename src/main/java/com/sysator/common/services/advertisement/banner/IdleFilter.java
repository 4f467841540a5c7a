/*
 * Predicate that passes only the IDLE loading state, for filtering a banner's loadingState stream.
 */
package com.sysator.common.services.advertisement.banner;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

final class IdleFilter<T> implements Predicate<AdBannerView.LoadingState> {
    public static final IdleFilter INSTANCE = new IdleFilter();

    @Override
    public final boolean test(@NotNull AdBannerView.LoadingState it) {
        return it == AdBannerView.LoadingState.IDLE;
    }
}
