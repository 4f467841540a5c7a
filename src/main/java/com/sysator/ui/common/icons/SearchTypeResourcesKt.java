/*
 * Gives the drawable and string resource ids for a search result category: ADDRESS, PLACE and
 * ONLINE_PLACE have their own, while PEOPLE, FAVOURITE and NOT_SET get 0. Both methods reject null
 * and throw NoWhenBranchMatchedException for a category not listed.
 */
package com.sysator.ui.common.icons;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.search2.SearchResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class SearchTypeResourcesKt {
    public static final int drawableRes(final SearchResult.Category receiver$0) {
        Intrinsics.checkNotNullParameter(receiver$0, "$this$drawableRes");
        switch (receiver$0) {
            case ADDRESS:
                return R.drawable.ic_addresses_tabs;
            case PLACE:
                return R.drawable.ic_places_tabs;
            case ONLINE_PLACE:
                return R.drawable.ic_places_online_tabs;
            case PEOPLE:
            case FAVOURITE:
            // 0 is never a valid Android resource id, so callers must check for it before loading;
            // it marks categories with no tab icon here.
            case NOT_SET:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int stringRes(final SearchResult.Category receiver$0) {
        Intrinsics.checkNotNullParameter(receiver$0, "$this$stringRes");
        switch (receiver$0) {
            case ADDRESS:
                return R.string.search_addresses_results;
            case PLACE:
                return R.string.search_places_results;
            case ONLINE_PLACE:
                return R.string.search_online_places_results;
            case PEOPLE:
            case FAVOURITE:
            // The same three categories as in drawableRes have no title string and return 0.
            case NOT_SET:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
