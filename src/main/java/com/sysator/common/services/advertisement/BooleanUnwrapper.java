package com.sysator.common.services.advertisement;

import com.sysator.common.base.optional.Optional;

import e.f.b.i;

import io.a.d.h;

/**
 * Unwraps the show-ads option; an absent value becomes false, which hides ads.
 */
final class BooleanUnwrapper<T,R> implements h{
    @Override public final Object apply(Object o) {
            Optional optional = (Optional) o;

            i.d(optional, "it");

        Boolean value = (Boolean) optional.orNull();
        return value != null ? value : Boolean.FALSE;
    }

    BooleanUnwrapper() {
        super();
    }

    public static final BooleanUnwrapper INSTANCE = new BooleanUnwrapper();

}
