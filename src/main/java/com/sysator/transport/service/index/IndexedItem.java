/*
 * Serializable value type for an index item, compared field by field. It holds the id, the
 * coordinate, an optional category id, the search distance and rank, and the item's JSON data.
 */
package com.sysator.transport.service.index;

import com.sysator.json.JsonPoint;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public final class IndexedItem implements Serializable {
    public final String id;
    public final JsonPoint coordinate;
    public final String categoryId;
    /**
     * distance and rank have no getters here and show only through equals, hashCode and toString;
     * an item built after an add carries null for both.
     */
    private final Float distance;
    private final Long rank;
    public final JSONObject data;

    public IndexedItem(String id, JsonPoint coordinate, String categoryId, Float distance, Long rank, JSONObject data) {
        this.id = id;
        this.coordinate = coordinate;
        this.categoryId = categoryId;
        this.distance = distance;
        this.rank = rank;
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if ( other instanceof IndexedItem) {
                IndexedItem item = (IndexedItem)other;
                // All six fields take part, so the same id with a different rank or distance
                // counts as a different item.
                if (Objects.equals(this.id, item.id) && Objects.equals(this.coordinate, item.coordinate) && Objects.equals(this.categoryId, item.categoryId) && Objects.equals(this.distance, item.distance) && Objects.equals(this.rank, item.rank) && Objects.equals(this.data, item.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the fields in declaration order as result = (result + hash(field)) * 31, with null
     * counting as 0, and adds the data hash last without multiplying; with every field null the
     * result is 0.
     */
    public int hashCode() {
        String id = this.id;
        int result = id != null ? id.hashCode() : 0;
        result *= 31;
        JsonPoint coordinate = this.coordinate;
        result = (result + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
        String categoryId = this.categoryId;
        result = (result + (categoryId != null ? categoryId.hashCode() : 0)) * 31;
        Float distance = this.distance;
        result = (result + (distance != null ? distance.hashCode() : 0)) * 31;
        Long rank = this.rank;
        result = (result + (rank != null ? rank.hashCode() : 0)) * 31;
        JSONObject data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    public String toString() {
        return "IndexedItem(id=" + this.id + ", coordinate=" + this.coordinate + ", categoryId=" + this.categoryId + ", distance=" + this.distance + ", rank=" + this.rank + ", data=" + this.data + ")";
    }
}
