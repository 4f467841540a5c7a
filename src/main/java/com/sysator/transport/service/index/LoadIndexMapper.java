/*
 * Reads the index id from a load-index reply as its string value; stateless, shared through one
 * instance.
 */
package com.sysator.transport.service.index;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Function;

final class LoadIndexMapper<T, R> implements Function {
    public static final LoadIndexMapper instance = new LoadIndexMapper();

    public final Object apply(Object it) {
        return ((ConfigParser) it).asString();
    }
}
