/*
 * Reads the index id from a create-index reply as its string value; stateless, shared through one
 * instance.
 */
package com.sysator.transport.service.index;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Function;

final class CreateIndexMapper<T, R> implements Function {
    public static final CreateIndexMapper instance = new CreateIndexMapper();

    public final Object apply(Object it) {
        return ((ConfigParser) it).asString();
    }
}
