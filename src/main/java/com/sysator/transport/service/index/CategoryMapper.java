/*
 * Wraps a category id string into an IndexCategory, together with the data object fixed at
 * construction.
 */
package com.sysator.transport.service.index;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class CategoryMapper<T, R> implements Function {
    final JSONObject data;

    public final Object apply(Object s) {
        return new IndexCategory((String) s, this.data);
    }

    CategoryMapper(JSONObject data) {
        this.data = data;
    }
}
