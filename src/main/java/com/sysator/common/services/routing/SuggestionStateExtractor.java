package com.sysator.common.services.routing;

import com.sysator.route.profile.SuggestionState;

/**
 * Reduces each SuggestionState to its enabled value before it is fed to suggestionStateSubject.
 */
final class SuggestionStateExtractor<T, R> implements io.a.d.h {
    public static final SuggestionStateExtractor INSTANCE = new SuggestionStateExtractor<>();
    @Override
    public final Object apply(Object obj) {
        SuggestionState state = (SuggestionState) obj;
        e.f.b.i.d(state, "state");
        return state.enabled;
    }
}
