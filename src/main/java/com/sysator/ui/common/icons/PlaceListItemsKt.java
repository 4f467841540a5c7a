/*
 * Derives the icon, background value and title text for a SearchResult row, in a mobile variant
 * and an automotive variant. Icon choice goes through a fixed precedence: favorite state first,
 * then result kind, then whether an address string is present. The kind-based resources come from
 * IconResourcesKt and the POI-specific ones from the PoiIconResolver singleton. The title helpers
 * chain together: fullTitleOrEmpty guards fullTitle, which builds on formattedTitle.
 */
package com.sysator.ui.common.icons;

import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.geocoding.model.PoiIconResolver;
import com.sysator.common.services.search2.FavoriteType;
import com.sysator.common.services.search2.PlaceInfo;
import com.sysator.common.services.search2.PlaceInfo.PlaceInfoBuilder;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.util.text.StringExKt;

import java.util.Arrays;
import java.util.Locale;

public final class PlaceListItemsKt {
    public static final int defaultBackgroundColor(SearchResult searchResult) {
        // The result's phone value and the background chosen for its kind are both passed to the
        // resolver, which picks the returned int.
        return PoiIconResolver.getInstance().getEmptyStateIcon(searchResult.getPhone(), IconResourcesKt.background(searchResult.getKind()));
    }

    /**
     * Precedence is HOME favorite, then WORK favorite, then POI, then FOURSQUARE with an address,
     * then ADS_POI with an address, and finally the plain kind icon. A favorite HOME POI therefore
     * gets the home icon.
     */
    public static final PlaceInfo listIcon(SearchResult searchResult) {
        PlaceInfo obj;
        boolean isNotEmpty = !TextUtils.isEmpty(searchResult.getAddress());
        SearchResultType kind = searchResult.getKind();
        int icon = IconResourcesKt.icon(kind);
        // This builder, seeded with the kind icon, is used only by the last three branches. The
        // HOME, WORK and POI branches each build from a fresh builder and ignore it.
        PlaceInfoBuilder builder = new PlaceInfoBuilder(icon);
        if (searchResult.getFavoriteState() == FavoriteType.HOME) {
            obj = new PlaceInfoBuilder(R.drawable.ic_home).build();
        } else {
            if (searchResult.getFavoriteState() == FavoriteType.WORK) {
                obj = new PlaceInfoBuilder(R.drawable.ic_case).build();
            } else if (searchResult.getKind() == SearchResultType.POI) {
                PoiIconResolver instance = PoiIconResolver.getInstance();
                // For POI results the icon is looked up from the phone field, not from the kind.
                obj = new PlaceInfoBuilder(instance.getPoiIcon(searchResult.getPhone())).build();
            } else if (searchResult.getKind() == SearchResultType.FOURSQUARE && isNotEmpty) {
                builder = builder.withName(searchResult.getAddress(), true);
                // The rating is assigned straight onto the builder field after withName. It is a
                // fixed value that does not depend on the result.
                builder.rating = 1.33f;
                obj = builder.build();
            } else if (searchResult.getKind() == SearchResultType.ADS_POI && isNotEmpty) {
                // Passes false as the second withName argument, while the automotive variant
                // passes true for ADS_POI.
                obj = builder.withName(searchResult.getAddress(), false).build();
            } else {
                obj = builder.build();
            }
        }
        return obj;
    }

    /**
     * Uses the same precedence as listIcon, with automotive icons: ai_ home and case drawables,
     * getAiPoiIcon and IconResourcesKt.automotiveIcon.
     */
    public static final PlaceInfo listIconAutomotive(SearchResult searchResult) {
        PlaceInfo obj;
        boolean isNotEmpty = !TextUtils.isEmpty(searchResult.getAddress());
        SearchResultType kind = searchResult.getKind();
        int automotiveIcon = IconResourcesKt.automotiveIcon(kind);
        PlaceInfoBuilder builder = new PlaceInfoBuilder(automotiveIcon);
        if (searchResult.getFavoriteState() == FavoriteType.HOME) {
            obj = new PlaceInfoBuilder(R.drawable.ai_home).build();
        } else {
            if (searchResult.getFavoriteState() == FavoriteType.WORK) {
                obj = new PlaceInfoBuilder(R.drawable.ai_case).build();
            } else if (searchResult.getKind() == SearchResultType.POI) {
                PoiIconResolver instance = PoiIconResolver.getInstance();
                obj = new PlaceInfoBuilder(instance.getAiPoiIcon(searchResult.getPhone())).build();
            } else if (searchResult.getKind() == SearchResultType.FOURSQUARE && isNotEmpty) {
                builder = builder.withName(searchResult.getAddress(), true);
                builder.rating = 1.33f;
                obj = builder.build();
            } else if (searchResult.getKind() == SearchResultType.ADS_POI && isNotEmpty) {
                obj = builder.withName(searchResult.getAddress(), true).build();
            } else {
                obj = builder.build();
            }
        }
        return obj;
    }

    public static final String fullTitle(SearchResult searchResult) {
        String formattedTitle = formattedTitle(searchResult);
        // The display title is appended in parentheses only when present and different
        if (TextUtils.isEmpty(searchResult.getDisplayTitle()) || TextUtils.equals(formattedTitle, searchResult.getDisplayTitle())) {
            return formattedTitle;
        }
        // Example: a formatted title "Cafe" with display title "Main St" gives "Cafe (Main St)".
        String format = String.format(Locale.getDefault(), "%s (%s)", Arrays.copyOf(new Object[]{formattedTitle, searchResult.getDisplayTitle()}, 2));
        return format;
    }

    public static final String fullTitleOrEmpty(SearchResult searchResult) {
        // Tests the raw title, not the formatted one. A HOME or WORK favorite whose raw title is
        // empty therefore yields "" here, even though formattedTitle would return a label.
        return TextUtils.isEmpty(searchResult.getTitle()) ? "" : fullTitle(searchResult);
    }

    /**
     * Order is HOME label, WORK label, non-empty raw title, unknown-street label for STREET
     * results, formatted coordinates, and finally the empty string.
     */
    public static final String formattedTitle(SearchResult searchResult) {
        if (searchResult.getFavoriteState() == FavoriteType.HOME) {
            return getLocalizedString(R.string.favourites_home_lbl);
        }
        if (searchResult.getFavoriteState() == FavoriteType.WORK) {
            return getLocalizedString(R.string.favourites_work_lbl);
        }
        if (StringExKt.isNotEmpty(searchResult.getTitle())) {
            return searchResult.getTitle();
        } else if (searchResult.getKind() == SearchResultType.STREET) {
            return getLocalizedString(R.string.unknown_street_name_lbl);
        } else {
            // Reached only for a non-STREET result with an empty title. Without a coordinate it
            // falls through to "".
            if (searchResult.getCoordinate() != null) {
                String formatted = searchResult.getCoordinate().formatCoordinates();
                return formatted;
            }
            return "";
        }
    }

    /**
     * Looks up the string through the application singleton, so the text follows that instance's
     * current resources and locale.
     */
    private static final String getLocalizedString(int stringId) {
        String string = Application.getInstance().getString(stringId);
        return string;
    }
}
