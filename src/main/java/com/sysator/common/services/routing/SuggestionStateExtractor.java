/*
 * Key selector for distinctUntilChanged on route suggestion streams: states are compared only by
 * their enabled flag, so consecutive states with equal flags are dropped even when other fields
 * differ.
 */
package com.sysator.common.services.routing;

import com.sysator.route.profile.SuggestionState;

final class SuggestionStateExtractor<T, R> implements io.reactivex.functions.Function {
    public static final SuggestionStateExtractor INSTANCE = new SuggestionStateExtractor<>();
    @Override
    public final Object apply(Object obj) {
        SuggestionState state = (SuggestionState) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        return state.enabled;
    }
}
