/*
 * Holds one place from a search response as Gson decodes it, with each field bound to a JSON key
 * by its annotation. equals and hashCode cover every field, and both treat the float coordinates
 * by their bits so that the two methods agree. toString lists every field.
 */
package com.sysator.common.onlinepois;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnlinePoisSearchResult {
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("address")
    String address;
    @SerializedName("image")
    String image;
    @SerializedName("categories")
    List<Category> categories;
    /**
     * Primitive floats, so coordinates missing from the JSON decode as 0.0.
     */
    @SerializedName("latitude")
    float latitude;
    @SerializedName("longitude")
    float longitude;
    @SerializedName("status")
    String status;
    /**
     * Primitive, so a missing yextId decodes as 0.
     */
    @SerializedName("yextId")
    int yextId;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnlinePoisSearchResult) {
                OnlinePoisSearchResult onlinePoisSearchResult = (OnlinePoisSearchResult) other;
                // Coordinates use Float.compare instead of ==, so NaN equals NaN while 0.0 and
                // -0.0 differ. This matches the floatToIntBits values used in hashCode.
                if (Intrinsics.areEqual((Object) id, (Object) onlinePoisSearchResult.id) && Intrinsics.areEqual((Object) name, (Object) onlinePoisSearchResult.name) && Intrinsics.areEqual((Object) address, (Object) onlinePoisSearchResult.address) && Intrinsics.areEqual((Object) image, (Object) onlinePoisSearchResult.image) && Intrinsics.areEqual(categories, onlinePoisSearchResult.categories) && Float.compare(latitude, onlinePoisSearchResult.latitude) == 0 && Float.compare(longitude, onlinePoisSearchResult.longitude) == 0 && Intrinsics.areEqual((Object) status, (Object) onlinePoisSearchResult.status) && yextId == onlinePoisSearchResult.yextId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        int i = 0;
        // Uses a 31-multiplier fold in field order, with a null string or list adding 0.
        int i2 = (str != null ? str.hashCode() : 0) * 31;
        str = this.name;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.address;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.image;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        List list = this.categories;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        // Each coordinate enters through its raw float bits, the same view equals takes.
        i2 = (i2 + Float.floatToIntBits(this.latitude)) * 31;
        i2 = (i2 + Float.floatToIntBits(this.longitude)) * 31;
        str = this.status;
        if (str != null) {
            i = str.hashCode();
        }
        // status is folded through i, which stays 0 when status is null; yextId is added without a
        // final multiply.
        return ((i2 + i) * 31) + this.yextId;
    }

    @Override
    public final String toString() {
        return "OnlinePoisSearchResult(id=" + this.id + ", name=" + this.name + ", address=" + this.address + ", image=" + this.image + ", categories=" + this.categories + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", status=" + this.status + ", yextId=" + this.yextId + ")";
    }
}
