/*
 * Gson-mapped category with an id and a name, compared by value so equal ids and names give equal
 * objects and equal hash codes.
 */
package com.sysator.common.onlinepois;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Category {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    /**
     * Equal when it is the same instance or when both id and name match, with two nulls counting
     * as a match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category category = (Category) other;
                if (Intrinsics.areEqual(this.id, category.id) && Intrinsics.areEqual(this.name, category.name)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Combines as idHash * 31 + nameHash, with null fields counting as 0; for example id null
        // and name "a" give "a".hashCode().
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Category(id=" + this.id + ", name=" + this.name + ")";
    }
}
