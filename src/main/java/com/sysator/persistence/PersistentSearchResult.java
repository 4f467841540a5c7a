/*
 * Immutable record of one search result kept for storage: identifiers and their originals, source
 * codes, map and routing coordinates, names, address parts, contact lists, category codes, a
 * location flag, an update time and notes. Each field is bound to a Moshi JSON key, and the class
 * is also Serializable. The constructor takes the values in a different order than the fields are
 * declared, and equals, hashCode and toString all walk them in that constructor order. Equality
 * covers every field, so two results match only when all 25 values match.
 */
package com.sysator.persistence;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class PersistentSearchResult implements Serializable {
    /**
     * JSON keys are snake_case except lastUpdate; changing any key stops data already written
     * under the old key from being read into that field.
     */
    @Json(name = "address")
    public final String address;
    @Json(name = "description")
    public final String description;
    @Json(name = "detailed_address")
    public final String detailedAddress;
    /**
     * Boxed Float, so it can be null and the constructor does not check it; equals compares it
     * with Float.equals, where NaN matches NaN and 0.0f differs from -0.0f.
     */
    @Json(name = "direction")
    public final Float direction;
    /**
     * Same rules as direction: nullable, unchecked, compared with Float.equals.
     */
    @Json(name = "distance")
    public final Float distance;
    /**
     * Required like phones and websites: the constructor rejects null but accepts an empty list,
     * and keeps the caller's list object.
     */
    @Json(name = "emails")
    public final List<String> emails;
    /**
     * Nullable; compared and hashed through PersistentLocation's own equals and hashCode.
     */
    @Json(name = "map_coordinate")
    public final PersistentLocation mapCoordinate;
    @Json(name = "house_number")
    public final String houseNumber;
    @Json(name = "icon_url")
    public final String iconUrl;
    /**
     * Nullable and unchecked; two results whose ids are both null are still equal if every other
     * field matches.
     */
    @Json(name = "id")
    public final String id;
    /**
     * Required: the constructor rejects null.
     */
    @Json(name = "kind_code")
    public final String kindCode;
    /**
     * Boxed Long, so an absent value stays null; it is hashed with Long.hashCode.
     */
    @Json(name = "lastUpdate")
    public final Long lastUpdate;
    /**
     * Primitive, so never null; the constructor parameter is isMyLocation, and toString prints it
     * under that name.
     */
    @Json(name = "my_location")
    public final boolean myLocation;
    @Json(name = "name")
    public final String name;
    @Json(name = "notes")
    public final String notes;
    /**
     * Nullable; equals and hashCode treat it as a field independent of id.
     */
    @Json(name = "original_id")
    public final String originalId;
    @Json(name = "original_name")
    public final String originalName;
    @Json(name = "original_source_code")
    public final String originalSourceCode;
    @Json(name = "parent_name")
    public final String parentName;
    @Json(name = "phones")
    public final List<String> phones;
    @Json(name = "poi_category")
    public final String poiCategory;
    /**
     * Kept apart from mapCoordinate; either may be null, and equals compares each one on its own.
     */
    @Json(name = "routing_coordinate")
    public final PersistentLocation routingCoordinate;
    /**
     * Required, unlike originalSourceCode, which may be null.
     */
    @Json(name = "source_code")
    public final String sourceCode;
    @Json(name = "street_name")
    public final String streetName;
    @Json(name = "websites")
    public final List<String> websites;

    public PersistentSearchResult(String id, String originalId, String sourceCode, String originalSourceCode, PersistentLocation mapCoordinate, PersistentLocation routingCoordinate, Float distance, String name, String streetName, String houseNumber, String originalName, String parentName, String address, String detailedAddress, String description, Float direction, List<String> phones, List<String> websites, List<String> emails, String kindCode, String poiCategory, String iconUrl, boolean isMyLocation, Long lastUpdate, String notes) {
        // Only these five arguments are checked, each before any field is assigned, so a rejected
        // call assigns nothing; every other reference argument may be null.
        Intrinsics.checkNotNullParameter(sourceCode, "sourceCode");
        Intrinsics.checkNotNullParameter(phones, "phones");
        Intrinsics.checkNotNullParameter(websites, "websites");
        Intrinsics.checkNotNullParameter(emails, "emails");
        Intrinsics.checkNotNullParameter(kindCode, "kindCode");
        this.id = id;
        this.originalId = originalId;
        this.sourceCode = sourceCode;
        this.originalSourceCode = originalSourceCode;
        this.mapCoordinate = mapCoordinate;
        this.routingCoordinate = routingCoordinate;
        this.distance = distance;
        this.name = name;
        this.streetName = streetName;
        this.houseNumber = houseNumber;
        this.originalName = originalName;
        this.parentName = parentName;
        this.address = address;
        this.detailedAddress = detailedAddress;
        this.description = description;
        this.direction = direction;
        // Lists are stored by reference, not copied, so a caller who later changes one also
        // changes this result's equals, hashCode and toString.
        this.phones = phones;
        this.websites = websites;
        this.emails = emails;
        this.kindCode = kindCode;
        this.poiCategory = poiCategory;
        this.iconUrl = iconUrl;
        this.myLocation = isMyLocation;
        this.lastUpdate = lastUpdate;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PersistentSearchResult) {
                PersistentSearchResult persistentSearchResult = (PersistentSearchResult) other;
                // Intrinsics.areEqual treats two nulls as equal and a null as unequal to any
                // value; otherwise the left value's equals decides, so lists must hold the same
                // elements in the same order.
                if (Intrinsics.areEqual((Object) this.id, (Object) persistentSearchResult.id) && Intrinsics.areEqual((Object) this.originalId, (Object) persistentSearchResult.originalId) && Intrinsics.areEqual((Object) this.sourceCode, (Object) persistentSearchResult.sourceCode) && Intrinsics.areEqual((Object) this.originalSourceCode, (Object) persistentSearchResult.originalSourceCode) && Intrinsics.areEqual(this.mapCoordinate, persistentSearchResult.mapCoordinate) && Intrinsics.areEqual(this.routingCoordinate, persistentSearchResult.routingCoordinate) && Intrinsics.areEqual((Object) this.distance, (Object) persistentSearchResult.distance) && Intrinsics.areEqual((Object) this.name, (Object) persistentSearchResult.name) && Intrinsics.areEqual((Object) this.streetName, (Object) persistentSearchResult.streetName) && Intrinsics.areEqual((Object) this.houseNumber, (Object) persistentSearchResult.houseNumber) && Intrinsics.areEqual((Object) this.originalName, (Object) persistentSearchResult.originalName) && Intrinsics.areEqual((Object) this.parentName, (Object) persistentSearchResult.parentName) && Intrinsics.areEqual((Object) this.address, (Object) persistentSearchResult.address) && Intrinsics.areEqual((Object) this.detailedAddress, (Object) persistentSearchResult.detailedAddress) && Intrinsics.areEqual((Object) this.description, (Object) persistentSearchResult.description) && Intrinsics.areEqual((Object) this.direction, (Object) persistentSearchResult.direction) && Intrinsics.areEqual(this.phones, persistentSearchResult.phones) && Intrinsics.areEqual(this.websites, persistentSearchResult.websites) && Intrinsics.areEqual(this.emails, persistentSearchResult.emails) && Intrinsics.areEqual((Object) this.kindCode, (Object) persistentSearchResult.kindCode) && Intrinsics.areEqual((Object) this.poiCategory, (Object) persistentSearchResult.poiCategory) && Intrinsics.areEqual((Object) this.iconUrl, (Object) persistentSearchResult.iconUrl) && this.myLocation == persistentSearchResult.myLocation && Intrinsics.areEqual(this.lastUpdate, persistentSearchResult.lastUpdate) && Intrinsics.areEqual((Object) this.notes, (Object) persistentSearchResult.notes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-based fold: each field's hash is added to the running total, the total is
        // then multiplied by 31, and a null field adds 0. For hashes h1..h25 in constructor order,
        // the result is (...((h1*31 + h2)*31 + h3)...)*31 + h25, and int overflow wraps silently.
        // It uses the same fields as equals, so equal results hash equally.
        String id = this.id;
        int notesHash = 0;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String originalId = this.originalId;
        result = (result + (originalId != null ? originalId.hashCode() : 0)) * 31;
        String sourceCode = this.sourceCode;
        result = (result + (sourceCode != null ? sourceCode.hashCode() : 0)) * 31;
        String originalSourceCode = this.originalSourceCode;
        result = (result + (originalSourceCode != null ? originalSourceCode.hashCode() : 0)) * 31;
        PersistentLocation mapCoordinate = this.mapCoordinate;
        result = (result + (mapCoordinate != null ? mapCoordinate.hashCode() : 0)) * 31;
        PersistentLocation routingCoordinate = this.routingCoordinate;
        result = (result + (routingCoordinate != null ? routingCoordinate.hashCode() : 0)) * 31;
        Float distance = this.distance;
        result = (result + (distance != null ? distance.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String streetName = this.streetName;
        result = (result + (streetName != null ? streetName.hashCode() : 0)) * 31;
        String houseNumber = this.houseNumber;
        result = (result + (houseNumber != null ? houseNumber.hashCode() : 0)) * 31;
        String originalName = this.originalName;
        result = (result + (originalName != null ? originalName.hashCode() : 0)) * 31;
        String parentName = this.parentName;
        result = (result + (parentName != null ? parentName.hashCode() : 0)) * 31;
        String address = this.address;
        result = (result + (address != null ? address.hashCode() : 0)) * 31;
        String detailedAddress = this.detailedAddress;
        result = (result + (detailedAddress != null ? detailedAddress.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        Float direction = this.direction;
        result = (result + (direction != null ? direction.hashCode() : 0)) * 31;
        List<String> phones = this.phones;
        result = (result + (phones != null ? phones.hashCode() : 0)) * 31;
        List<String> websites = this.websites;
        result = (result + (websites != null ? websites.hashCode() : 0)) * 31;
        List<String> emails = this.emails;
        result = (result + (emails != null ? emails.hashCode() : 0)) * 31;
        String kindCode = this.kindCode;
        result = (result + (kindCode != null ? kindCode.hashCode() : 0)) * 31;
        String poiCategory = this.poiCategory;
        result = (result + (poiCategory != null ? poiCategory.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        result = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        // Counts the flag as 1 or 0, not as Boolean.hashCode's 1231 or 1237.
        int myLocationHash = this.myLocation ? 1 : 0;
        result = (result + myLocationHash) * 31;
        Long lastUpdate = this.lastUpdate;
        result = (result + (lastUpdate != null ? lastUpdate.hashCode() : 0)) * 31;
        String notes = this.notes;
        // notes is the last field, so its hash is added without the trailing multiply by 31;
        // notesHash stays 0 when notes is null.
        if (notes != null) {
            notesHash = notes.hashCode();
        }
        return result + notesHash;
    }

    @Override
    public final String toString() {
        // Coordinates and lists print through their own toString, and null fields print as null.
        return "PersistentSearchResult(id=" + this.id + ", originalId=" + this.originalId + ", sourceCode=" + this.sourceCode + ", originalSourceCode=" + this.originalSourceCode + ", mapCoordinate=" + this.mapCoordinate + ", routingCoordinate=" + this.routingCoordinate + ", distance=" + this.distance + ", name=" + this.name + ", streetName=" + this.streetName + ", houseNumber=" + this.houseNumber + ", originalName=" + this.originalName + ", parentName=" + this.parentName + ", address=" + this.address + ", detailedAddress=" + this.detailedAddress + ", description=" + this.description + ", direction=" + this.direction + ", phones=" + this.phones + ", websites=" + this.websites + ", emails=" + this.emails + ", kindCode=" + this.kindCode + ", poiCategory=" + this.poiCategory + ", iconUrl=" + this.iconUrl + ", isMyLocation=" + this.myLocation + ", lastUpdate=" + this.lastUpdate + ", notes=" + this.notes + ")";
    }
}
