/*
 * Immutable, serializable settings for one discover search: the category list, the providers to
 * search, and an optional provider used for online matching. ConnectorSearchConfig maps string
 * keys to these. Equality, hash and string form use the three fields. The string form still labels
 * them discoverData and quickSearchSources, as the constructor parameters are named.
 */
package com.sysator.common.category;

import com.sysator.common.services.search2.SearchProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class DiscoverSearchConfig implements Serializable {
    public final List<DiscoverData> categories;
    public final List<SearchProvider> discoverySources;
    public final SearchProvider onlineMatchingSource;

    /**
     * Only the two lists are checked for null. onlineMatchingSource may be null, and equals then
     * compares it null-aware while hashCode counts it as 0.
     */
    public DiscoverSearchConfig(List<DiscoverData> discoverData, List<? extends SearchProvider> quickSearchSources, SearchProvider onlineMatchingSource) {
        Intrinsics.checkParameterIsNotNull(discoverData, "discoverData");
        Intrinsics.checkParameterIsNotNull(quickSearchSources, "quickSearchSources");
        this.categories = discoverData;
        // Retypes the same list reference without copying it, so the caller's list and this field
        // stay one object.
        this.discoverySources = (List<SearchProvider>) quickSearchSources;
        this.onlineMatchingSource = onlineMatchingSource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiscoverSearchConfig) {
                final DiscoverSearchConfig discoverSearchConfig = (DiscoverSearchConfig) o;
                if (Intrinsics.areEqual(this.categories, discoverSearchConfig.categories) && Intrinsics.areEqual(this.discoverySources, discoverSearchConfig.discoverySources) && Intrinsics.areEqual(this.onlineMatchingSource, discoverSearchConfig.onlineMatchingSource)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final List<DiscoverData> discoverData = this.categories;
        // Same multiplier-31 fold as the other config classes: (categories*31 + sources)*31 +
        // matching source.
        final int dataHash = (discoverData != null ? discoverData.hashCode() : 0) * 31;
        final List<SearchProvider> quickSearchSources = this.discoverySources;
        final int sourcesHash = (dataHash + ((quickSearchSources != null) ? quickSearchSources.hashCode() : 0)) * 31;
        final SearchProvider onlineMatchingSource = this.onlineMatchingSource;
        return sourcesHash + ((onlineMatchingSource != null) ? onlineMatchingSource.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DiscoverSearchConfig(discoverData=" + this.categories + ", quickSearchSources=" + this.discoverySources + ", onlineMatchingSource=" + this.onlineMatchingSource + ")";
    }
}
