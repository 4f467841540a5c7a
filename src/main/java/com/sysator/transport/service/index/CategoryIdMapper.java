/*
 * Extracts the new category id from a create-category reply as its string value; stateless, so one
 * shared instance is used.
 */
package com.sysator.transport.service.index;

import com.sysator.json.ConfigParser;

import io.reactivex.functions.Function;

final class CategoryIdMapper<T, R> implements Function {
    public static final CategoryIdMapper instance = new CategoryIdMapper();

    public final Object apply(Object it) {
        return ((ConfigParser) it).asString();
    }
}
