/*
 * Serializable value type for a category, made of an id and an optional JSON data object, and
 * compared by both fields.
 */
package com.sysator.transport.service.index;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public final class IndexCategory implements Serializable {
    public final String id;
    private final JSONObject data;

    public IndexCategory(String id, JSONObject data) {
        this.id = id;
        this.data = data;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if ( other instanceof IndexCategory) {
                IndexCategory category = (IndexCategory)other;
                if (Objects.equals(this.id, category.id) && Objects.equals(this.data, category.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines as 31 * hash(id) + hash(data), with null counting as 0. A category with both fields
     * null hashes to 0, and equal categories hash alike.
     */
    public int hashCode() {
        String id = this.id;
        int result = id != null ? id.hashCode() : 0;
        result *= 31;
        JSONObject data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    public String toString() {
        return "IndexCategory(id=" + this.id + ", data=" + this.data + ")";
    }
}
