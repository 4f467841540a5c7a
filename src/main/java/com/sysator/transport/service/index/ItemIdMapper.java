/*
 * Reads the new item id from an add-item reply as its string value; stateless, shared through one
 * instance.
 */
package com.sysator.transport.service.index;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Function;

final class ItemIdMapper<T, R> implements Function {
    public static final ItemIdMapper instance = new ItemIdMapper();

    public final Object apply(Object it) {
        return ((ConfigParser) it).asString();
    }
}
