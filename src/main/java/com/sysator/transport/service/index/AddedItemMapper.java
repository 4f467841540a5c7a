/*
 * Builds the IndexedItem for a freshly added item from the new item id and the values the caller
 * sent, without a second lookup. Distance and rank stay null, and the category id is null when no
 * category was given.
 */
package com.sysator.transport.service.index;

import com.sysator.json.JsonPoint;

import io.reactivex.functions.Function;

import org.json.JSONObject;

final class AddedItemMapper<T, R> implements Function {
    final JsonPoint coordinate;
    final IndexCategory category;
    final JSONObject data;

    public final Object apply(Object s) {
        return new IndexedItem((String) s, this.coordinate, this.category != null ? this.category.id : null, null, null, this.data);
    }

    AddedItemMapper(JsonPoint coordinate, IndexCategory category, JSONObject data) {
        this.coordinate = coordinate;
        this.category = category;
        this.data = data;
    }
}
