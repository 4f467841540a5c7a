/*
 * Gson-mapped value for one POI read from a JSON response: identity, two address forms, a
 * description, a timezone, per-weekday working-hour lists, contact lists, coordinates, image
 * references, a minimum zoom level and a priority. Most fields are package-private so code in this
 * package can read them directly; three image fields are private. Equality, hashing and the text
 * form all cover every field in the same fixed order, so two results are equal only when every
 * field matches.
 */
package com.sysator.common.services.adspois;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class AdsPoiSearchResult {
    /**
     * Each field is filled from the JSON key named in its annotation; Gson leaves an object field
     * null when its key is absent.
     */
    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("short_address")
    String shortAddress;

    @SerializedName("long_address")
    String longAddress;

    @SerializedName("description")
    String description;

    @SerializedName("timezone")
    String timezone;

    /**
     * There is one list per weekday, starting with Sunday; the entries are kept as the server
     * sends them and are not parsed here.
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

    /**
     * Websites, emails and phones are plain string lists with no format checks, and any of them
     * may be null.
     */
    @SerializedName("websites")
    List<String> websites;

    @SerializedName("emails")
    List<String> emails;

    @SerializedName("phones")
    List<String> phones;

    /**
     * Stored as a float, which keeps about seven significant digits; a missing key leaves 0.0,
     * which is a real coordinate, not a marker for an absent one.
     */
    @SerializedName("latitude")
    float lat;

    @SerializedName("longitude")
    float lon;

    @SerializedName("placeholder_image")
    String placeholderImage;

    /**
     * Private, unlike placeholderImage, so only this class reads it directly.
     */
    @SerializedName("placeholder_image_resized")
    private String placeholderImageResized;

    @SerializedName("pin_image")
    private String pinImage;

    @SerializedName("pin_image_resized")
    String pinImageResized;

    @SerializedName("icon_image")
    private String iconImage;

    @SerializedName("icon_image_resized")
    String iconImageResized;

    /**
     * These int fields cannot be null, so a missing key silently becomes 0.
     */
    @SerializedName("min_zoom_level")
    int minZoomLevel;

    @SerializedName("priority")
    int priority;

    /**
     * Lists are compared with Objects.equals, so element order matters and a null list equals only
     * another null list.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // break symmetry.
        if (!(o instanceof AdsPoiSearchResult)) {
            return false;
        }
        AdsPoiSearchResult other = (AdsPoiSearchResult) o;
        return Objects.equals(id, other.id)
                && Objects.equals(name, other.name)
                && Objects.equals(shortAddress, other.shortAddress)
                && Objects.equals(longAddress, other.longAddress)
                && Objects.equals(description, other.description)
                && Objects.equals(timezone, other.timezone)
                && Objects.equals(workingHoursSunday, other.workingHoursSunday)
                && Objects.equals(workingHoursMonday, other.workingHoursMonday)
                && Objects.equals(workingHoursTuesday, other.workingHoursTuesday)
                && Objects.equals(workingHoursWednesday, other.workingHoursWednesday)
                && Objects.equals(workingHoursThursday, other.workingHoursThursday)
                && Objects.equals(workingHoursFriday, other.workingHoursFriday)
                && Objects.equals(workingHoursSaturday, other.workingHoursSaturday)
                && Objects.equals(websites, other.websites)
                && Objects.equals(emails, other.emails)
                && Objects.equals(phones, other.phones)
                && Float.compare(lat, other.lat) == 0
                && Float.compare(lon, other.lon) == 0
                && Objects.equals(placeholderImage, other.placeholderImage)
                && Objects.equals(placeholderImageResized, other.placeholderImageResized)
                && Objects.equals(pinImage, other.pinImage)
                && Objects.equals(pinImageResized, other.pinImageResized)
                && Objects.equals(iconImage, other.iconImage)
                && Objects.equals(iconImageResized, other.iconImageResized)
                && minZoomLevel == other.minZoomLevel
                && priority == other.priority;
    }

    /**
     * Folds all fields in the same order as equals using the 31-multiplier scheme, and int
     * overflow simply wraps. For example, if only id is set, with hash h, and everything else is
     * null or zero, each null adds 0 and 0.0f adds 0, so the result is h times 31 to the power 25,
     * wrapped to 32 bits.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(name);
        result = result * 31 + Objects.hashCode(shortAddress);
        result = result * 31 + Objects.hashCode(longAddress);
        result = result * 31 + Objects.hashCode(description);
        result = result * 31 + Objects.hashCode(timezone);
        result = result * 31 + Objects.hashCode(workingHoursSunday);
        result = result * 31 + Objects.hashCode(workingHoursMonday);
        result = result * 31 + Objects.hashCode(workingHoursTuesday);
        result = result * 31 + Objects.hashCode(workingHoursWednesday);
        result = result * 31 + Objects.hashCode(workingHoursThursday);
        result = result * 31 + Objects.hashCode(workingHoursFriday);
        result = result * 31 + Objects.hashCode(workingHoursSaturday);
        result = result * 31 + Objects.hashCode(websites);
        result = result * 31 + Objects.hashCode(emails);
        result = result * 31 + Objects.hashCode(phones);
        // floatToIntBits gives 0 for 0.0f and a different value for -0.0f, matching what
        // Float.compare distinguishes.
        result = result * 31 + Float.floatToIntBits(lat);
        result = result * 31 + Float.floatToIntBits(lon);
        result = result * 31 + Objects.hashCode(placeholderImage);
        result = result * 31 + Objects.hashCode(placeholderImageResized);
        result = result * 31 + Objects.hashCode(pinImage);
        result = result * 31 + Objects.hashCode(pinImageResized);
        result = result * 31 + Objects.hashCode(iconImage);
        result = result * 31 + Objects.hashCode(iconImageResized);
        result = result * 31 + minZoomLevel;
        result = result * 31 + priority;
        return result;
    }

    /**
     * Lists print through their own toString, and null fields print as the word null.
     */
    @Override
    public final String toString() {
        return "AdsPoiSearchResult(id=" + id + ", name=" + name + ", shortAddress=" + shortAddress
                + ", longAddress=" + longAddress + ", description=" + description + ", timezone=" + timezone
                + ", workingHoursSunday=" + workingHoursSunday + ", workingHoursMonday=" + workingHoursMonday
                + ", workingHoursTuesday=" + workingHoursTuesday + ", workingHoursWednesday=" + workingHoursWednesday
                + ", workingHoursThursday=" + workingHoursThursday + ", workingHoursFriday=" + workingHoursFriday
                + ", workingHoursSaturday=" + workingHoursSaturday + ", websites=" + websites + ", emails=" + emails
                + ", phones=" + phones + ", lat=" + lat + ", lon=" + lon + ", placeholderImage=" + placeholderImage
                + ", placeholderImageResized=" + placeholderImageResized + ", pinImage=" + pinImage
                + ", pinImageResized=" + pinImageResized + ", iconImage=" + iconImage
                + ", iconImageResized=" + iconImageResized + ", minZoomLevel=" + minZoomLevel
                + ", priority=" + priority + ")";
    }
}
