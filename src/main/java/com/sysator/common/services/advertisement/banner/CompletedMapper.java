/*
 * Maps a loading state to a Boolean that is true only for COMPLETED. The value is cast unchecked
 * to R, so R must be Boolean where the mapper is used.
 */
package com.sysator.common.services.advertisement.banner;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class CompletedMapper<T, R> implements Function<AdBannerView.LoadingState, R> {
    public static final CompletedMapper INSTANCE = new CompletedMapper();

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(@NotNull AdBannerView.LoadingState it) {
        return (R) (Boolean) (it == AdBannerView.LoadingState.COMPLETED);
    }
}
