/*
 * Holds the details of one place as Gson decodes them from a JSON response, with each field bound
 * to a JSON key through its annotation. A field whose key is missing stays null, except yextId,
 * which stays 0 because it is a primitive. equals, hashCode and toString each cover every field in
 * the same order. Equal objects therefore always get equal hash codes, and the string form shows
 * every decoded value.
 */
package com.sysator.common.onlinepois;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnlinePoisDetailsResult {
    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("description")
    String description;
    /**
     * The Java name differs from the JSON key, so the field can be renamed, but changing the
     * annotation changes which key is read.
     */
    @SerializedName("payment_options")
    List<String> paymentOptions;
    /**
     * The JSON key is the singular label even though the field holds a list.
     */
    @SerializedName("label")
    List<String> labels;
    /**
     * Boxed, so a missing price_range stays null rather than 0, and equals and hashCode treat null
     * as a distinct value.
     */
    @SerializedName("price_range")
    Integer priceRange;
    @SerializedName("timezone")
    String timezone;
    @SerializedName("geo_data")
    GeoData geoData;
    /**
     * Each weekday has its own list; a day missing from the response is null, not an empty list.
     */
    @SerializedName("working_hours_sunday")
    List<String> workingHoursSunday;
    @SerializedName("working_hours_monday")
    List<String> workingHoursMonday;
    @SerializedName("working_hours_tuesday")
    List<String> workingHoursTuesday;
    @SerializedName("working_hours_wednesday")
    List<String> workingHoursWednesday;
    @SerializedName("working_hours_thursday")
    List<String> workingHoursThursday;
    @SerializedName("working_hours_friday")
    List<String> workingHoursFriday;
    @SerializedName("working_hours_saturday")
    List<String> workingHoursSaturday;
    @SerializedName("main_image")
    String mainImage;
    /**
     * Filled from display_address; the field name does not match the key.
     */
    @SerializedName("display_address")
    String detailedAddress;
    @SerializedName("images")
    List<String> images;
    @SerializedName("phones")
    List<String> phones;
    @SerializedName("emails")
    List<String> emails;
    /**
     * Read from the urls key.
     */
    @SerializedName("urls")
    List<String> websites;
    /**
     * categories and status are private; inside this class only equals, hashCode and toString read
     * them.
     */
    @SerializedName("categories")
    private List<String> categories;
    @SerializedName("status")
    private String status;
    /**
     * Primitive, so a missing yextId decodes as 0 and is compared with == rather than null-safe
     * equality.
     */
    @SerializedName("yextId")
    private int yextId;

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true before any field is read.
        if (this != other) {
            // instanceof is false for null, so a null argument returns false.
            if (other instanceof OnlinePoisDetailsResult) {
                OnlinePoisDetailsResult onlinePoisDetailsResult = (OnlinePoisDetailsResult) other;
                // Every field must match. Object fields use null-safe equality, so two nulls count
                // as equal. Lists compare element by element in order through List.equals, and
                // geoData compares through its own equals.
                if (Intrinsics.areEqual((Object) id, (Object) onlinePoisDetailsResult.id) && Intrinsics.areEqual((Object) name, (Object) onlinePoisDetailsResult.name) && Intrinsics.areEqual((Object) description, (Object) onlinePoisDetailsResult.description) && Intrinsics.areEqual(paymentOptions, onlinePoisDetailsResult.paymentOptions) && Intrinsics.areEqual(labels, onlinePoisDetailsResult.labels) && Intrinsics.areEqual(priceRange, onlinePoisDetailsResult.priceRange) && Intrinsics.areEqual((Object) timezone, (Object) onlinePoisDetailsResult.timezone) && Intrinsics.areEqual(geoData, onlinePoisDetailsResult.geoData) && Intrinsics.areEqual(workingHoursSunday, onlinePoisDetailsResult.workingHoursSunday) && Intrinsics.areEqual(workingHoursMonday, onlinePoisDetailsResult.workingHoursMonday) && Intrinsics.areEqual(workingHoursTuesday, onlinePoisDetailsResult.workingHoursTuesday) && Intrinsics.areEqual(workingHoursWednesday, onlinePoisDetailsResult.workingHoursWednesday) && Intrinsics.areEqual(workingHoursThursday, onlinePoisDetailsResult.workingHoursThursday) && Intrinsics.areEqual(workingHoursFriday, onlinePoisDetailsResult.workingHoursFriday) && Intrinsics.areEqual(workingHoursSaturday, onlinePoisDetailsResult.workingHoursSaturday) && Intrinsics.areEqual((Object) mainImage, (Object) onlinePoisDetailsResult.mainImage) && Intrinsics.areEqual((Object) detailedAddress, (Object) onlinePoisDetailsResult.detailedAddress) && Intrinsics.areEqual(images, onlinePoisDetailsResult.images) && Intrinsics.areEqual(phones, onlinePoisDetailsResult.phones) && Intrinsics.areEqual(emails, onlinePoisDetailsResult.emails) && Intrinsics.areEqual(websites, onlinePoisDetailsResult.websites) && Intrinsics.areEqual(categories, onlinePoisDetailsResult.categories) && Intrinsics.areEqual((Object) status, (Object) onlinePoisDetailsResult.status) && this.yextId == onlinePoisDetailsResult.yextId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + fieldHash, with null adding 0. For
        // example, if every field is null and yextId is 7, the result is 7. Overflow wraps around,
        // which does no harm to a hash.
        String str = this.id;
        int i = 0;
        int i2 = (str != null ? str.hashCode() : 0) * 31;
        str = this.name;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.description;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        List list = this.paymentOptions;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.labels;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        Integer num = this.priceRange;
        i2 = (i2 + (num != null ? num.hashCode() : 0)) * 31;
        str = this.timezone;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        GeoData geoData = this.geoData;
        i2 = (i2 + (geoData != null ? geoData.hashCode() : 0)) * 31;
        list = this.workingHoursSunday;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.workingHoursMonday;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.workingHoursTuesday;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.workingHoursWednesday;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.workingHoursThursday;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.workingHoursFriday;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.workingHoursSaturday;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        str = this.mainImage;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        str = this.detailedAddress;
        i2 = (i2 + (str != null ? str.hashCode() : 0)) * 31;
        list = this.images;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.phones;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.emails;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.websites;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        list = this.categories;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        // status goes through i, which starts at 0 for the null case; yextId is added last, with
        // no further multiply.
        str = this.status;
        if (str != null) {
            i = str.hashCode();
        }
        return ((i2 + i) * 31) + this.yextId;
    }

    @Override
    public final String toString() {
        // Lists and geoData print through their own toString, and null fields print as null.
        return "OnlinePoisDetailsResult(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", paymentOptions=" + this.paymentOptions + ", labels=" + this.labels + ", priceRange=" + this.priceRange + ", timezone=" + this.timezone + ", geoData=" + this.geoData + ", workingHoursSunday=" + this.workingHoursSunday + ", workingHoursMonday=" + this.workingHoursMonday + ", workingHoursTuesday=" + this.workingHoursTuesday + ", workingHoursWednesday=" + this.workingHoursWednesday + ", workingHoursThursday=" + this.workingHoursThursday + ", workingHoursFriday=" + this.workingHoursFriday + ", workingHoursSaturday=" + this.workingHoursSaturday + ", mainImage=" + this.mainImage + ", detailedAddress=" + this.detailedAddress + ", images=" + this.images + ", phones=" + this.phones + ", emails=" + this.emails + ", websites=" + this.websites + ", categories=" + this.categories + ", status=" + this.status + ", yextId=" + this.yextId + ")";
    }
}
