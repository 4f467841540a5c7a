/*
 * Maps a loading state to true only when it is COMPLETED, so observeReady turns a terminal ERROR
 * into false.
 */
package com.sysator.common.services.advertisement.banner;

import androidx.annotation.NonNull;

import io.reactivex.functions.Function;

final class CompletedStateMapper<T, R> implements Function {

    public static final CompletedStateMapper INSTANCE = new CompletedStateMapper();

    @Override
    public final Boolean apply(@NonNull Object loadingState) {
        return loadingState == InterstitialAdLoader.LoadingState.COMPLETED;
    }

}
