/*
 * Immutable, serializable description of one discover category: its ordering position, the
 * SearchProvider it queries, a tag id, a fallback drawable resource, a URI and its variable, a
 * list of ids, and the name in upper and lower case. DiscoverSearchConfig holds a list of these.
 * Equality compares all nine fields, the ints by value and the rest through null-aware equals. The
 * hash and the string form cover the same nine fields in the same order, so a change to the field
 * set means updating all three methods together.
 */
package com.sysator.common.category;

import com.sysator.common.services.search2.SearchProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class DiscoverData implements Serializable {
    public final int order;
    public final SearchProvider source;
    public final String tagId;
    public final int fallbackDrawable;
    public final String uri;
    public final String uriVariable;
    public final List<String> ids;
    public final String uppercaseName;
    public final String lowercaseName;

    /**
     * Every reference argument fails fast on null, while order and fallbackDrawable are ints and
     * take any value. The ids list is kept as passed, so its equality and hash follow any later
     * change to it.
     */
    public DiscoverData(int order, SearchProvider source, String tagId, int fallbackDrawable, String uri, String uriVariable, List<String> ids, String uppercaseName, String lowercaseName) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(tagId, "tagId");
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(uriVariable, "uriVariable");
        Intrinsics.checkParameterIsNotNull(ids, "ids");
        Intrinsics.checkParameterIsNotNull(uppercaseName, "uppercaseName");
        Intrinsics.checkParameterIsNotNull(lowercaseName, "lowercaseName");

        this.order = order;
        this.source = source;
        this.tagId = tagId;
        this.fallbackDrawable = fallbackDrawable;
        this.uri = uri;
        this.uriVariable = uriVariable;
        this.ids = ids;
        this.uppercaseName = uppercaseName;
        this.lowercaseName = lowercaseName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiscoverData) {
                final DiscoverData discoverData = (DiscoverData) o;
                // Checks run field by field in declaration order and stop at the first mismatch.
                if (this.order == discoverData.order && Intrinsics.areEqual(this.source, discoverData.source) && Intrinsics.areEqual((Object) this.tagId, (Object) discoverData.tagId) && this.fallbackDrawable == discoverData.fallbackDrawable && Intrinsics.areEqual((Object) this.uri, (Object) discoverData.uri) && Intrinsics.areEqual((Object) this.uriVariable, (Object) discoverData.uriVariable) && Intrinsics.areEqual(this.ids, discoverData.ids) && Intrinsics.areEqual((Object) this.uppercaseName, (Object) discoverData.uppercaseName) && Intrinsics.areEqual((Object) this.lowercaseName, (Object) discoverData.lowercaseName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, order 2
        // contributes 62 before the source hash is added, and fallbackDrawable is added directly
        // as an int.
        final int orderHash = this.order * 31;
        final SearchProvider source = this.source;
        final int sourceHash = (orderHash + ((source != null) ? source.hashCode() : 0)) * 31;
        final String tagId = this.tagId;
        final int drawableHash = (((sourceHash + ((tagId != null) ? tagId.hashCode() : 0)) * 31) + this.fallbackDrawable) * 31;
        final String uri = this.uri;
        final int uriHash = (drawableHash + ((uri != null) ? uri.hashCode() : 0)) * 31;
        final String uriVariable = this.uriVariable;
        final int uriVariableHash = (uriHash + ((uriVariable != null) ? uriVariable.hashCode() : 0)) * 31;
        final List<String> ids = this.ids;
        final int idsHash = (uriVariableHash + ((ids != null) ? ids.hashCode() : 0)) * 31;
        final String uppercaseName = this.uppercaseName;
        final int uppercaseHash = (idsHash + ((uppercaseName != null) ? uppercaseName.hashCode() : 0)) * 31;
        final String lowercaseName = this.lowercaseName;
        return uppercaseHash + ((lowercaseName != null) ? lowercaseName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DiscoverData(order=" + this.order + ", source=" + this.source + ", tagId=" + this.tagId + ", fallbackDrawable=" + this.fallbackDrawable + ", uri=" + this.uri + ", uriVariable=" + this.uriVariable + ", ids=" + this.ids + ", uppercaseName=" + this.uppercaseName + ", lowercaseName=" + this.lowercaseName + ")";
    }
}
