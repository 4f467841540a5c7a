/*
 * Immutable, serializable value that holds the settings for connector searches: discover
 * configurations keyed by string, the locales each SearchProvider serves, and the locale used for
 * resources. Equality, hashing and the string form are built from exactly these three fields. Two
 * configs built from equal maps and the same locale therefore compare equal and hash alike.
 */
package com.sysator.common.category;

import com.sysator.common.services.search2.SearchProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class ConnectorSearchConfig implements Serializable {
    public final Map<String, DiscoverSearchConfig> discoverSearchConfigs;
    public final Map<SearchProvider, List<String>> sourceLocales;
    public final String resourcesLocale;

    /**
     * Each argument fails fast on null. The maps are stored as given, not copied, so later changes
     * by the caller show through in equals and hashCode.
     */
    public ConnectorSearchConfig(Map<String, DiscoverSearchConfig> discoverSearchConfig, Map<SearchProvider, ? extends List<String>> sourceLocales, String resourcesLocale) {
        Intrinsics.checkParameterIsNotNull(discoverSearchConfig, "discoverSearchConfig");
        Intrinsics.checkParameterIsNotNull(sourceLocales, "sourceLocales");
        Intrinsics.checkParameterIsNotNull(resourcesLocale, "resourcesLocale");
        this.discoverSearchConfigs = discoverSearchConfig;
        // The cast only retypes the same map reference from the wildcard list type to
        // List<String>.
        this.sourceLocales = (Map<SearchProvider, List<String>>) sourceLocales;
        this.resourcesLocale = resourcesLocale;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConnectorSearchConfig) {
                final ConnectorSearchConfig connectorSearchConfig = (ConnectorSearchConfig) o;
                if (Intrinsics.areEqual(this.discoverSearchConfigs, connectorSearchConfig.discoverSearchConfigs) && Intrinsics.areEqual(this.sourceLocales, connectorSearchConfig.sourceLocales) && Intrinsics.areEqual((Object) this.resourcesLocale, (Object) connectorSearchConfig.resourcesLocale)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final Map<String, DiscoverSearchConfig> discoverSearchConfigs = this.discoverSearchConfigs;
        // Standard multiplier-31 combination: for field hashes a, b and c the result is (a*31 +
        // b)*31 + c, with a null field counting as 0.
        final int configsHash = (discoverSearchConfigs != null ? discoverSearchConfigs.hashCode() : 0) * 31;
        final Map<SearchProvider, List<String>> sourceLocales = this.sourceLocales;
        final int localesHash = (configsHash + ((sourceLocales != null) ? sourceLocales.hashCode() : 0)) * 31;
        final String resourcesLocale = this.resourcesLocale;
        return localesHash + ((resourcesLocale != null) ? resourcesLocale.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label says discoverSearchConfig, as the constructor parameter is named, though the
        // field is discoverSearchConfigs.
        return "ConnectorSearchConfig(discoverSearchConfig=" + this.discoverSearchConfigs + ", sourceLocales=" + this.sourceLocales + ", resourcesLocale=" + this.resourcesLocale + ")";
    }
}
