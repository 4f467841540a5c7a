/*
 * Function that applies a mapper inside an Optional, calling the mapper only when a value is
 * present.
 */
package com.sysator.rx.util;

import com.sysator.common.base.optional.Optional;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class MapOptional implements Function {
    final Function1 $mapper;

    @Override
    public final Object apply(Object optional) {
        Object value = ((Optional) optional).orNull();
        // A null from orNull skips the mapper; either result is rewrapped by
        // Optional.fromNullable.
        return Optional.fromNullable(value != null ? this.$mapper.invoke(value) : null);
    }

    public MapOptional(Function1 mapper) {
        this.$mapper = mapper;
    }
}
