/*
 * Unwraps an optional Boolean, turning an absent value into false, so NBanner's show-ads stream
 * never carries null; a null Optional itself throws from the parameter check.
 */
package com.sysator.common.services.advertisement;

import com.sysator.common.base.optional.Optional;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class BooleanUnwrapper<T,R> implements Function{
    @Override public final Object apply(Object o) {
            Optional optional = (Optional) o;

            Intrinsics.checkNotNullParameter(optional, "it");

        Boolean value = (Boolean) optional.orNull();
        return value != null ? value : Boolean.FALSE;
    }

    BooleanUnwrapper() {
        super();
    }

    public static final BooleanUnwrapper INSTANCE = new BooleanUnwrapper();

}
