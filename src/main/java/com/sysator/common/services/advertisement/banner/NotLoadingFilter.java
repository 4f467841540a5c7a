/*
 * Predicate that passes every loading state except LOADING, so IDLE, ERROR and COMPLETED all get
 * through.
 */
package com.sysator.common.services.advertisement.banner;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

final class NotLoadingFilter<T> implements Predicate<AdBannerView.LoadingState> {
    public static final NotLoadingFilter INSTANCE = new NotLoadingFilter();

    @Override
    public final boolean test(@NotNull AdBannerView.LoadingState it) {
        return !(it == AdBannerView.LoadingState.LOADING);
    }
}
