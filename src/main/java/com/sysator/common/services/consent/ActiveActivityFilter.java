/*
 * Predicate that passes a value only when it is a present Optional, so ConsentManager waits for a
 * live main activity.
 */
package com.sysator.common.services.consent;

import androidx.annotation.NonNull;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Predicate;

final class ActiveActivityFilter<T> implements Predicate {
    public static final ActiveActivityFilter INSTANCE = new ActiveActivityFilter();

    public final boolean test(@NonNull Object it) {
        it = (Optional) it;
        return ((Optional) it).isPresent();
    }
}
