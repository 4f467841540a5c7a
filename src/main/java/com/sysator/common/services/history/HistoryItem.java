/*
 * Holds one recent-history entry as an immutable search result of provider HISTORY.
 * HistoryStoreImpl builds it either from a freshly chosen search result or from a stored index
 * record. The private copy constructor underlies withDeleted, withLastUpdate and wrap, which
 * return new items that differ only in timestamp, deleted flag or wrapped inner result. Each
 * getter override returns one stored field, and HistoryStoreImpl.toJson writes those getters back
 * out, so the getter-to-field pairing decides what is persisted under each JSON key.
 */
package com.sysator.common.services.history;

import android.text.TextUtils;

import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.common.services.search2.FavoriteType;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class HistoryItem extends DelegatingPlace2 {
    @Nullable
    private final SearchResultType category;
    @Nullable
    private final String poiCategory;
    @Nullable
    private final FavoriteType favoriteType;
    @Nullable
    final String iconUrl;
    @Nullable
    final String detailsSub;
    @Nullable
    private final String streetName, houseNumber, originalId, originalName, parentName;
    @Nullable
    private final SearchProvider originalIdSource;
    @Nullable
    private final String gasBrand;
    /**
     * Soft-delete flag: HistoryStoreImpl drops flagged items from search results and physically
     * removes them only in clearDeleted.
     */
    private final boolean deleted;
    /**
     * Persisted as its code under "type" and read back with RecentType.fromCode.
     */
    @NotNull
    final HistoryStore.RecentType recentType;

    /**
     * Stores subtitle as streetName and description as parentName, which getSubtitle and
     * getDescription return. A null phone, website or email list adds nothing; a non-null one is
     * appended to the inherited list. The constructor ends by deriving the image from iconUrl.
     */
    public HistoryItem(@NotNull final String key,
                       @Nullable final String originalId,
                       @Nullable final SearchProvider originalIdSource,
                       @Nullable final String originalName,
                       @Nullable final String title,
                       @Nullable final String subtitle,
                       @Nullable final String houseNumber,
                       @Nullable final String description,
                       @Nullable final String sourceId,
                       @Nullable final String alternateId,
                       @Nullable final GeoPoint coordinate,
                       @Nullable final Float rating,
                       @Nullable final Float distance,
                       @Nullable final List<String> phones,
                       @Nullable final List<String> websites,
                       @Nullable final List<String> emails,
                       @Nullable final String label,
                       @Nullable final String iconUrl,
                       @Nullable final String detailsSub,
                       final long timestamp,
                       final boolean deleted,
                       @NotNull final HistoryStore.RecentType recentType,
                       @Nullable final SearchResultType category,
                       @Nullable String poiCategory,
                       @Nullable final FavoriteType favoriteType,
                       @Nullable final String gasBrand) {
        // The key is the index record id when the item comes from parseEntry, or the source
        // result's key when saveOrUpdate creates a new entry.
        super(SearchProvider.HISTORY, key, title);
        this.streetName = subtitle;
        this.houseNumber = houseNumber;
        this.originalId = originalId;
        this.originalIdSource = originalIdSource;
        this.originalName = originalName;
        this.parentName = description;
        this.favoriteType = favoriteType;

        this.sourceId = sourceId;
        this.alternateId = alternateId;

        if (phones != null) {
            this.phones.addAll(phones);
        }
        if (websites != null) {
            this.websites.addAll(websites);
        }
        if (emails != null) {
            this.emails.addAll(emails);
        }

        this.label = label;

        this.iconUrl = iconUrl;
        this.detailsSub = detailsSub;

        this.timestamp = timestamp;
        this.recentType = recentType;

        this.coordinate = coordinate;
        this.rating = rating;
        this.distance = distance;
        this.deleted = deleted;

        this.category = category;
        this.poiCategory = poiCategory;
        this.gasBrand = gasBrand;

        initSearchIndex();
    }


    /**
     * Every field comes from original except timestamp, deleted flag, sourceId and alternateId,
     * which the caller supplies; the superclass copy receives the given inner result.
     */
    private HistoryItem(@NotNull final HistoryItem original, @Nullable final SearchResult ignored,
                        final long timestamp, final boolean updatedIsDeleted,
                        @Nullable final String sourceId, @Nullable String alternateId) {
        super(original, ignored);
        this.streetName = original.streetName;
        this.houseNumber = original.houseNumber;

        this.originalId = original.originalId;
        this.originalIdSource = original.originalIdSource;
        this.originalName = original.originalName;
        this.parentName = original.parentName;
        this.favoriteType = original.favoriteType;

        this.sourceId = sourceId;
        this.alternateId = alternateId;

        this.iconUrl = original.iconUrl;
        this.detailsSub = original.detailsSub;

        this.timestamp = timestamp;
        this.deleted = updatedIsDeleted;
        this.recentType = original.recentType;

        this.category = original.category;
        this.poiCategory = original.poiCategory;
        this.gasBrand = original.gasBrand;

        initSearchIndex();
    }

    /**
     * Builds the image only for a non-empty iconUrl; with a null or empty URL the image is left as
     * the superclass set it.
     */
    private void initSearchIndex() {
        if (!TextUtils.isEmpty(iconUrl)) {
            image = new ImageHolder(new ImageRef(iconUrl));
        }
    }

    /**
     * Returns a copy and leaves the receiver unchanged; HistoryStoreImpl serialises the copy to
     * rewrite the stored record.
     */
    public final HistoryItem withDeleted(final boolean updatedIsDeleted) {
        return new HistoryItem(this, inner, timestamp, updatedIsDeleted, sourceId, alternateId);
    }

    /**
     * Used by touchItem to move an entry to the front of the newest-first ordering.
     */
    public final HistoryItem withLastUpdate(final long lastUpdate) {
        return new HistoryItem(this, inner, lastUpdate, deleted,
                sourceId, alternateId);
    }

    @Nullable
    @Override
    public final String getSubtitle() {
        return streetName;
    }


    /**
     * Returns houseNumber; toJson stores this value under "house_number".
     */
    @Nullable
    @Override
    public final String getCategory() {
        return houseNumber;
    }

    @Nullable
    @Override
    public final String getKeyAlias() {
        return originalId;
    }

    @Nullable
    @Override
    public final SearchProvider getOriginalSource() {
        return originalIdSource;
    }

    @Nullable
    @Override
    public final String getDisplayTitle() {
        return originalName;
    }

    @Nullable
    @Override
    public final String getDescription() {
        return parentName;
    }

    @Nullable
    @Override
    public final String getSourceIdValue() {
        return sourceId;
    }

    /**
     * A wrapped inner result answers first, then a non-empty stored alternateId, then the
     * superclass value. With no inner and a null or empty alternateId, the superclass result is
     * returned.
     */
    @Nullable
    @Override
    public final String getAlternateId() {
        if (inner != null) {
            return inner.getAlternateId();
        }

        return TextUtils.isEmpty(alternateId) ? super.getAlternateId() : alternateId;
    }

    @Nullable
    @Override
    public final String getOnlinePoiId() {
        return detailsSub;
    }


    /**
     * Always NOT_SET, so history entries fall into no filter group.
     */
    @NotNull
    @Override
    public final SearchResult.Category getFilterGroup() {
        return SearchResult.Category.NOT_SET;
    }


    /**
     * Boxed from the primitive field, so it is never null here; compareByTime orders entries only
     * when both times are non-null.
     */
    @Nullable
    @Override
    public final Long getTimestamp() {
        return timestamp;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Nullable
    @Override
    public final SearchResultType getKind() {
        return category;
    }

    /**
     * Returns poiCategory, persisted as "poi_category".
     */
    @Nullable
    @Override
    public final String getPhone() {
        return poiCategory;
    }

    @Nullable
    @Override
    public final FavoriteType getFavoriteState() {
        return favoriteType;
    }

    @Nullable
    @Override
    public final String getMiddleLabel() {
        return gasBrand;
    }

    /**
     * Returns a copy around the given inner result that keeps timestamp, deleted flag and ids; the
     * copy's getAlternateId then defers to that inner result when it is non-null.
     */
    @Override
    public DelegatingPlace2 wrap(@Nullable final SearchResult inner) {
        return new HistoryItem(this, inner, timestamp, deleted, sourceId, alternateId);
    }
}
