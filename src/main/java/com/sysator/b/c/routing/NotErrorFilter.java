/*
 * RxJava predicate that keeps only messages whose isSuccess is false and drops success results. It
 * holds no state, so the one INSTANCE serves every caller.
 */
package com.sysator.b.c.routing;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class NotErrorFilter<T> implements Predicate {
    public static final NotErrorFilter INSTANCE = new NotErrorFilter();

    NotErrorFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        ConfigParser message = (ConfigParser) obj;
        Intrinsics.checkNotNullParameter(message, "it");
        return !message.isSuccess();
    }
}
