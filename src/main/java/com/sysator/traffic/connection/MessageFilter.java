/*
 * Predicate for the observer's stream that passes a message only when its isErrNone() result is
 * false. Null input fails the not-null check, and input that is not a ConfigParser fails the cast.
 */
package com.sysator.traffic.connection;

import com.sysator.json.ConfigParser;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class MessageFilter<T> implements Predicate {

    public static final MessageFilter INSTANCE = new MessageFilter();

    MessageFilter() {
        super();
    }

    @Override
    public boolean test(Object o) {
        ConfigParser c3LInMessage = (ConfigParser) o;
        Intrinsics.checkNotNullParameter(c3LInMessage, "c3LInMessage");
        return !c3LInMessage.isErrNone();
    }
}
