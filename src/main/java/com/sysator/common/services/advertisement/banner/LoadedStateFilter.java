/*
 * Passes only the terminal loading states, ERROR and COMPLETED, so observeReady skips IDLE and
 * LOADING and waits for a load to finish.
 */
package com.sysator.common.services.advertisement.banner;

import androidx.annotation.NonNull;

import io.reactivex.functions.Predicate;

final class LoadedStateFilter<T> implements Predicate {

    public static final LoadedStateFilter INSTANCE = new LoadedStateFilter();

    @Override
    public final boolean test(@NonNull Object loadingState) {
        return loadingState != InterstitialAdLoader.LoadingState.LOADING
               && loadingState != InterstitialAdLoader.LoadingState.IDLE;
    }

}
