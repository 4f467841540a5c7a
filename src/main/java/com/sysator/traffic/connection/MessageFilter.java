package com.sysator.traffic.connection;

import com.sysator.json.ConfigParser;

import e.f.b.i;

import io.a.d.q;

/**
 * Predicate over incoming messages. Anything that is not a ConfigParser throws ClassCastException.
 */
final class MessageFilter<T> implements q {

    public static final MessageFilter INSTANCE = new MessageFilter();

    MessageFilter() {
        super();
    }

    @Override
    public boolean test(Object o) {
        ConfigParser c3LInMessage = (ConfigParser) o;
        i.d(c3LInMessage, "c3LInMessage");
        return !c3LInMessage.isErrNone();
    }
}
