/*
 * A search result that carries the full set of place details on top of SearchResult. A private
 * constructor stores every value: the shared fields, such as coordinate, rating and the contact
 * lists, go into the base class, and the rest go into this class's own fields. A public
 * constructor takes two bit masks, replaces chosen arguments with defaults and then delegates to
 * the private one. The getters expose the stored values, and several of them override base methods
 * that otherwise answer null, false or an empty list.
 */
package com.sysator.common.services.search2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import kotlin.collections.EmptyList;

public final class CustomSearchResult extends SearchResult {
    @Nullable
    private final String name;
    @Nullable
    private final String reserved;
    @NonNull
    private final SearchProvider originalSource;
    @Nullable
    private final String description;
    @Nullable
    private final String subtitle;
    @Nullable
    private final String locale;
    @Nullable
    private final String extra;
    @Nullable
    private final String shortName;
    @NonNull
    private final SearchResultType kind;
    @Nullable
    private final String phone;
    private final boolean promoted;
    @Nullable
    private final OpeningHours marker;
    @Nullable
    private final String onlinePoiId;
    @NonNull
    private final Category filterGroup;
    @Nullable
    private final PlaceSummary openingHours;
    @NonNull
    private final List<String> categories;
    @NonNull
    private final List<String> paymentTypes;
    private final boolean featured;
    @Nullable
    private final String extraInfo;

    /**
     * Overrides the base getName2, which returns null; the base getFullName and getDisplayName
     * both route through it, so they return this name.
     */
    public final String getName2() {
        return this.name;
    }

    public final SearchResultType getKind() {
        return this.kind;
    }

    public final String getPhone() {
        return this.phone;
    }

    @NonNull
    public final Category getFilterGroup() {
        return this.filterGroup;
    }

    /**
     * Returns the stored alternateId as is, null included, instead of the base fallback to
     * sourceId.
     */
    @Nullable
    public final String getAlternateId() {
        return this.alternateId;
    }

    /**
     * Replaces the base behaviour of returning the key, so the alias here is shortName and may be
     * null.
     */
    public final String getKeyAlias() {
        return this.shortName;
    }

    /**
     * Returns extra rather than falling back to the title as the base does, so a null extra gives
     * a null display title.
     */
    public final String getDisplayTitle() {
        return this.extra;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getCategory() {
        return this.locale;
    }

    public final String getDescription() {
        return this.description;
    }

    public final SearchProvider getOriginalSource() {
        return this.originalSource;
    }

    public final boolean isPromoted() {
        return this.promoted;
    }

    public final OpeningHours getMarker() {
        return this.marker;
    }

    /**
     * The stored id is exposed only when the base source is ONLINE_POIS; originalSource plays no
     * part. For any other source the base method answers null.
     */
    public final String getOnlinePoiId() {
        return this.source == SearchProvider.ONLINE_POIS ? this.onlinePoiId : super.getOnlinePoiId();
    }

    public final PlaceSummary getOpeningHours() {
        return this.openingHours;
    }

    /**
     * Returns the stored list itself, which may be EmptyList.INSTANCE when masked; the base
     * version builds a fresh empty list on each call.
     */
    public final List<String> getCategories() {
        return this.categories;
    }

    public final List<String> getPaymentTypes() {
        return this.paymentTypes;
    }

    public final boolean isFeatured() {
        return this.featured;
    }

    public final String getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * The super call sets the source, the key (taken from id) and the title. Phones, websites,
     * emails and images are appended into the base class's own lists, so later changes to the
     * caller's lists do not reach this result. Categories and paymentTypes are kept as the given
     * references. The reserved field is always null.
     */
    private CustomSearchResult(final String id, @NonNull SearchProvider source, final GeoPoint coordinate, final GeoPoint displayCoordinate, final Float rating, final String title, final String sourceId, final String alternateId, final String label, final Float distance, @NonNull final List<String> phones, @NonNull final List<String> websites, @NonNull final List<String> emails, @NonNull final List<? extends ImageRef> images, final String address, final Long timestamp, final String note, final ImageHolder image, @Nullable final String name, @NonNull final SearchProvider originalSource, @Nullable final String description, @Nullable final String subtitle, @Nullable final String locale, @Nullable final String extra, @Nullable final String shortName, @NonNull final SearchResultType kind, @Nullable final String phone, final boolean promoted, @Nullable final OpeningHours marker, @Nullable final String onlinePoiId, @NonNull final Category filterGroup, @Nullable final PlaceSummary openingHours, @NonNull final List<String> categories, @NonNull final List<String> paymentTypes, final boolean featured, @Nullable final String extraInfo) {
        super(source, id, title);
        this.name = name;
        this.reserved = null;
        this.originalSource = originalSource;
        this.description = description;
        this.subtitle = subtitle;
        this.locale = locale;
        this.extra = extra;
        this.shortName = shortName;
        this.kind = kind;
        this.phone = phone;
        this.promoted = promoted;
        this.marker = marker;
        this.onlinePoiId = onlinePoiId;
        this.filterGroup = filterGroup;
        this.openingHours = openingHours;
        this.categories = categories;
        this.paymentTypes = paymentTypes;
        this.featured = featured;
        this.extraInfo = extraInfo;
        this.coordinate = coordinate;
        this.displayCoordinate = displayCoordinate;
        this.rating = rating;
        this.sourceId = sourceId;
        this.alternateId = alternateId;
        this.image = image;
        this.label = label;
        this.distance = distance;
        this.phones.addAll(phones);
        this.websites.addAll(websites);
        this.emails.addAll(emails);
        this.images.addAll(images);
        this.address = address;
        this.timestamp = timestamp;
        this.note = note;
    }

    // A set bit in mask or mask2 replaces the matching argument with its default value
    public CustomSearchResult(final String id, SearchProvider source, final GeoPoint coordinate, final GeoPoint displayCoordinate, final Float rating, final String title, final String sourceId, final String alternateId, final String label, final Float distance, final List phones, final List websites, final List emails, final List images, final String address, final Long timestamp, final String note, final ImageHolder image, final String name, SearchProvider originalSource, final String description, final String subtitle, final String locale, final String extra, final String shortName, SearchResultType kind, final String phone, final boolean promoted, final OpeningHours marker, final String onlinePoiId, Category filterGroup, final PlaceSummary openingHours, final List categories, final List paymentTypes, final boolean featured, final String extraInfo, final int mask, final int mask2) {

        // Bits follow the argument order. In mask, id is 1, coordinate is 4 and so on up to
        // filterGroup at 0x80000000; mask2 covers openingHours (1), categories (2), paymentTypes
        // (4), featured (8) and extraInfo (0x10). Source has no bit and is passed through
        // unchanged, and bit 0x80000 is not read. Defaults are null for objects, EmptyList for
        // lists, UNKNOWN for originalSource and kind, NOT_SET for filterGroup and false for the
        // booleans. For example, mask 0x420 nulls the title and empties phones, and mask2 8 forces
        // featured to false. Because 0x80000000 is the int sign bit, any negative mask resets
        // filterGroup.
        this((mask & 1) != 0 ? null : id, source, (mask & 4) != 0 ? null : coordinate, (mask & 8) != 0 ? null : displayCoordinate, (mask & 0x10) != 0 ? null : rating, (mask & 0x20) != 0 ? null : title, (mask & 0x40) != 0 ? null : sourceId, (mask & 0x80) != 0 ? null : alternateId, (mask & 0x100) != 0 ? null : label, (mask & 0x200) != 0 ? null : distance, (mask & 0x400) != 0 ? (List) EmptyList.INSTANCE : phones, (mask & 0x800) != 0 ? (List) EmptyList.INSTANCE : websites, (mask & 0x1000) != 0 ? (List) EmptyList.INSTANCE : emails, (mask & 0x2000) != 0 ? (List) EmptyList.INSTANCE : images, (mask & 0x4000) != 0 ? null : address, (mask & 0x8000) != 0 ? null : timestamp, (mask & 0x10000) != 0 ? null : note, (mask & 0x20000) != 0 ? null : image, (mask & 0x40000) != 0 ? null : name, (mask & 0x100000) != 0 ? SearchProvider.UNKNOWN : originalSource, (mask & 0x200000) != 0 ? null : description, (mask & 0x400000) != 0 ? null : subtitle, (mask & 0x800000) != 0 ? null : locale, (mask & 0x1000000) != 0 ? null : extra, (mask & 0x2000000) != 0 ? null : shortName, (mask & 0x4000000) != 0 ? SearchResultType.UNKNOWN : kind, (mask & 0x8000000) != 0 ? null : phone, (mask & 0x10000000) != 0 ? false : promoted, (mask & 0x20000000) != 0 ? null : marker, (mask & 0x40000000) != 0 ? null : onlinePoiId, (mask & 0x80000000) != 0 ? Category.NOT_SET : filterGroup, (mask2 & 1) != 0 ? null : openingHours, (mask2 & 2) != 0 ? (List) EmptyList.INSTANCE : categories, (mask2 & 4) != 0 ? (List) EmptyList.INSTANCE : paymentTypes, (mask2 & 8) != 0 ? false : featured, (mask2 & 0x10) != 0 ? null : extraInfo);
    }

    /**
     * Only the key, source and coordinate are printed; every other field is left out.
     */
    public final String toString() {
        return "CustomSearchResult(id=" + this.getKey() + ", source=" + this.source + ", coordinate=" + this.getCoordinate() + ")";
    }

}
