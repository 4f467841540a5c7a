/*
 * Used in Single.flatMap by loadDirections: casts the incoming update to NavigationMonitor and
 * returns its getSignpostData result for the id given at construction, whose item flows on to
 * SignpostContentMapper.
 */
package com.sysator.common.services.routing;

import com.sysator.navigation.instruction.NavigationMonitor;

import io.reactivex.functions.Function;

final class SignpostLookup<T, R> implements Function {
    final String signpostId;

    SignpostLookup(String signpostId) {
        this.signpostId = signpostId;
    }

    @Override
    public final Object apply(Object item) {
        NavigationMonitor nav = (NavigationMonitor) item;
        return nav.getSignpostData(signpostId);
    }
}
