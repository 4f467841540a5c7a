/*
 * A search result whose provider, id, names, category and three extra strings are fixed at
 * construction. It answers the matching SearchResult getters from those stored fields, and
 * BranchDeepLinkProvider reads these getters when it builds a link. wrap makes a copy around a
 * different delegate that keeps every stored field, so those getters still answer from the copied
 * values instead of the delegate.
 */
package com.sysator.common.services.deeplink;

import com.sysator.common.services.search2.DelegatingPlace2;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;

public final class ProviderPoi extends DelegatingPlace2 {

    public ProviderPoi(final String id, final GeoPoint coordinate, final SearchProvider provider, final String originalName, final String title,
        final SearchResultType category, final String sourceId, final String alternateId, final String poiCategory) {
        // The superclass receives provider, id and title. getDisplayTitle, however, returns
        // originalName rather than title.
        super(provider, id, title);
        this.id = id;
        this.provider = provider;
        this.coordinate = coordinate;
        this.category = category;
        this.originalName = originalName;
        this.sourceId = sourceId;
        this.alternateId = alternateId;
        this.poiCategory = poiCategory;
    }

    private final String id;

    private final SearchProvider provider;

    private final SearchResultType category;

    private final String originalName;

    private final String poiCategory;

    @Override
    public final DelegatingPlace2 wrap(final SearchResult delegate) {
        return new ProviderPoi(this, delegate);
    }

    /**
     * Used by wrap. It copies every field this class declares, plus sourceId and alternateId. The
     * coordinate is left to the superclass constructor.
     */
    private ProviderPoi(final ProviderPoi source, final SearchResult delegate) {
        super(source, delegate);
        this.id = source.id;
        this.provider = source.provider;
        this.category = source.category;
        this.originalName = source.originalName;
        this.sourceId = source.sourceId;
        this.alternateId = source.alternateId;
        this.poiCategory = source.poiCategory;
    }

    @Override
    public final SearchResultType getKind() {
        return this.category;
    }

    @Override
    public final com.sysator.common.services.search2.SearchResult.Category getFilterGroup() {
        // Reports NOT_SET whatever the category is.
        return com.sysator.common.services.search2.SearchResult.Category.NOT_SET;
    }

    @Override
    public final String getKeyAlias() {
        return this.id;
    }

    @Override
    public final SearchProvider getOriginalSource() {
        return this.provider;
    }

    @Override
    public final String getSourceIdValue() {
        return this.sourceId;
    }

    @Override
    public final String getAlternateId() {
        return this.alternateId;
    }

    @Override
    public final String getDisplayTitle() {
        return this.originalName;
    }

    @Override
    public final String getPhone() {
        // Returns the poi category passed to the constructor, not a phone number.
        // BranchDeepLinkProvider stores this value under poi_category.
        return this.poiCategory;
    }
}
