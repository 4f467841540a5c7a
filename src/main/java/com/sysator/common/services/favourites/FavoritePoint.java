/*
 * Represents a favourite place as a search result built under the FAVORITES provider; it keeps its
 * own stored fields and can wrap another SearchResult through DelegatingPlace2. The public
 * constructor fills it from stored fields. wrap and withCached go through the private copy
 * constructor, which keeps an existing favourite's stored fields and swaps only the inner result,
 * sourceId, alternateId and cached flag. Except for getAlternateId, the getters declared here read
 * this object's fields even when an inner result is present.
 */
package com.sysator.common.services.favourites;

import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.common.services.search2.FavoriteType;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResult.Category;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.text.NonEmptyStringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public class FavoritePoint extends DelegatingPlace2 {

    /**
     * A tag type: the public constructor ignores its byte argument and only delegates to the
     * private one. DEFAULT_TAG is a shared instance made with 0.
     */
    public final static class ConstructorMarker {
        private ConstructorMarker() {}

        public ConstructorMarker(byte marker) {
            this();
        }
    }

    public static final ConstructorMarker DEFAULT_TAG = new ConstructorMarker((byte) 0);

    final String photos;
    private final String extra;
    private final String name;
    final boolean cached;
    final PointType pointType;
    private final SearchProvider source2;
    private final SearchResultType kind;
    private final String street;
    private final String alias;
    private final String phone;
    private final String city;
    private final String region;

    public final boolean isHome() {
        return pointType == PointType.HOME;
    }

    public final boolean isWork() {
        return pointType == PointType.WORK;
    }

    public final boolean isHomeOrWork() {
        return isHome() || isWork();
    }

    public enum PointType {
        HOME, WORK, NORMAL
    }

    @Override
    public DelegatingPlace2 wrap(final SearchResult p) {
        Intrinsics.checkNotNullParameter(p, "inner");
        // The new wrapper keeps this favourite's stored fields, sourceId, alternateId and cached
        // flag. Any existing inner result is replaced by p, not nested.
        return new FavoritePoint(this, p, sourceId, alternateId, cached);
    }

    @Override
    public final String getName2() {
        // Returns the key given to the superclass, which for the public constructor is its name
        // argument, not title. Unlike DelegatingPlace2.getName2, it does not consult inner.
        return getKey();
    }
    public FavoritePoint(
        final String id,
        final String title,
        final SearchProvider source,
        final PointType pointType,
        final GeoPoint point,
        final Float rating,
        final String alias,
        final String name,
        final String phone,
        final String city,
        final String region,
        final String note,
        final String placeId,
        final String label,
        final List<String> phones,
        final List<String> websites,
        final List<String> emails,
        final SearchResultType kind,
        final String street,
        final boolean cached,
        final String commentToLocation,
        final Long timestamp,
        final String photos,
        final String extra
    ) {
        // Java requires super(...) to come first, so the null checks on required arguments run
        // inside its argument list through checkArguments. id is passed as the category argument
        // and name as the key.
        super(
            SearchProvider.FAVORITES,
            checkArguments(id, source, pointType, kind),
            name);
        this.name = title;
        this.source2 = source;
        this.pointType = pointType;
        this.coordinate = point;
        this.rating = rating;
        // The note argument is stored as sourceId and placeId as alternateId. commentToLocation
        // becomes the note that getNote returns.
        this.sourceId = note;
        this.alternateId = placeId;
        this.label = label;
        this.cached = cached;
        // Null lists are skipped; non-null ones are appended in order to the inherited lists,
        // duplicates included.
        if (phones != null) {
            this.phones.addAll(phones);
        }
        if (websites != null) {
            this.websites.addAll(websites);
        }
        if (emails != null) {
            this.emails.addAll(emails);
        }
        this.kind = kind;
        this.street = street;
        this.alias = alias;
        this.phone = phone;
        this.city = city;
        this.region = region;
        this.note = commentToLocation;
        this.timestamp = timestamp;
        this.photos = photos;
        this.extra = extra;
    }

    // Validates the required arguments before the superclass constructor runs.
    private static String checkArguments(String id, SearchProvider source, PointType pointType, SearchResultType kind) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(source, "originalSource");
        Intrinsics.checkNotNullParameter(pointType, "pointType");
        Intrinsics.checkNotNullParameter(kind, "kind");
        return id;
    }

    /**
     * Only the fields listed here are taken from copy; coordinate, rating, label, the lists, note
     * and timestamp are left to super(copy, p).
     */
    private FavoritePoint(FavoritePoint copy, SearchResult p, String commentToLocation, String placeId, boolean cached) {
        super(copy, p);
        this.name = copy.name;
        this.source2 = copy.source2;
        this.pointType = copy.pointType;
        this.kind = copy.kind;
        this.street = copy.street;
        this.sourceId = commentToLocation;
        this.alternateId = placeId;
        this.cached = cached;
        this.alias = copy.alias;
        this.phone = copy.phone;
        this.city = copy.city;
        this.region = copy.region;
        this.photos = copy.photos;
        this.extra = copy.extra;
    }

    /**
     * Keeps the current inner result, so changing the flag does not drop a wrapped place; the
     * receiver itself is unchanged.
     */
    public final FavoritePoint withCached(boolean cached) {
        return new FavoritePoint(this, inner, sourceId, alternateId, cached);
    }

    @Override
    public final String getKeyAlias() {
        return this.name;
    }

    @Override
    public final SearchProvider getOriginalSource() {
        return this.source2;
    }

    @Override
    public final String getAlternateId() {
        // Lookup order is inner's alternateId, then the stored placeId if non-empty, then the
        // superclass value. inner is already null at that point, so super.getAlternateId() reaches
        // SearchResult's own value.
        if (inner != null) {
            return inner.getAlternateId();
        } else if (NonEmptyStringsKt.isNotEmpty(this.alternateId)) {
            return this.alternateId;
        } else {
            return super.getAlternateId();
        }
    }

    @Override
    public final Category getFilterGroup() {
        return Category.FAVOURITE;
    }

    @Override
    public final String getDisplayTitle() {
        return this.alias;
    }

    @Override
    public final SearchResultType getKind() {
        return this.kind;
    }

    @Override
    public final String getPhone() {
        return this.street;
    }

    @Override
    public final String getDescription() {
        return this.phone;
    }

    @Override
    public final String getSubtitle() {
        return this.city;
    }

    @Override
    public final String getCategory() {
        return this.region;
    }

    @Override
    public final String getNote() {
        return this.note;
    }

    @Override
    public final Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final String getMiddleLabel() {
        return this.extra;
    }

    @Override
    public final FavoriteType getFavoriteState() {
        // HOME and WORK map to their own FavoriteType and NORMAL maps to GENERAL_FAVORITE; inner's
        // favourite state is not consulted.
        return this.isHome() ? FavoriteType.HOME
            : this.isWork() ? FavoriteType.WORK
            : FavoriteType.GENERAL_FAVORITE;
    }
}
