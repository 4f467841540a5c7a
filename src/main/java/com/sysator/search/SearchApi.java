/*
 * Declares the search service: lookups by place text, address, ids, category, or nearby or related
 * resource, plus details, favorites removal, position updates and reset. Queries return RxJava
 * Flowable streams of this package's SearchResult and mutations return Completable. resultsStream
 * turns those results into the address layer's SearchResult type. Nested Defaults fills optional
 * searchPlaces arguments from a bit mask, and the enums supply string labels for resource types,
 * visibility and address fields.
 */
package com.sysator.search;

import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonPoint;
import com.sysator.address.place.PoiDetails;
import com.sysator.address.place.ResultType;
import com.sysator.address.place.SearchFormat;

import io.reactivex.FlowableTransformer;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface SearchApi extends JsonNamedValue {

    final class Defaults {
        // Replaces the optional arguments whose bits are set in mask with their default values.
        public static io.reactivex.Flowable searchPlaces(SearchApi api, JsonPoint referencePoint, int searchEntry, int maxCount, List resultTypes,
                                            String searchText, String parentId, String category, List requestedAreaFormats, int mask) {

            // Only bits 4, 16, 32 and 64 are read. Bit 4 makes the limit 100, and bits 16, 32 and
            // 64 null out searchText, parentId and category. Every other argument passes through
            // unchanged. Example: mask 20 (4 + 16) calls searchPlaces with limit 100 and no search
            // text, keeping parentId and category.
            return api.searchPlaces(referencePoint, searchEntry, (mask & 4) != 0 ? 100 : maxCount, resultTypes, (mask & 16) != 0 ? null : searchText, (mask & 32) != 0 ? null : parentId, (mask & 64) != 0 ? null : category, requestedAreaFormats);

        }
    }

    Single<PoiDetails> loadDetails(String resultId);

    boolean isReady(boolean waitIndefinitelyIfNecessary);

    io.reactivex.Completable removeFavorites(List<SearchFormat> favId);

    io.reactivex.Flowable<SearchResult> loadResourcesByType(ResourceType resource, VisibilityFilter visibility, String resourceId);

    io.reactivex.Flowable<SearchResult> searchNearby(String dimensionId, SearchFilters filters, List<SearchFormat> requestRealAreaForCenter);

    io.reactivex.Flowable<SearchResult> searchRelated(String resourceId, SearchFilters filters, List<SearchFormat> requestRealAreaForCenter);

    io.reactivex.Flowable<SearchResult> searchByCategory(String resourceId, SearchFilters filters, List<SearchFormat> requestRealAreaForCenter);

    io.reactivex.Flowable<SearchResult> searchInCategory(String resourceId, SearchFilters filters, String value, List<SearchFormat> requestRealAreaForCenter);

    io.reactivex.Flowable<SearchResult> searchByAddress(Map<AddressField, String> addressToSearch, List<? extends ResultType> resultTypes,
                                           List<SearchFormat> requestedAreaFormats);

    io.reactivex.Flowable<SearchResult> searchCategories(JsonPoint referencePoint, List<? extends ResultType> resultTypes, List<SearchFormat> requestedAreaFormats);

    io.reactivex.Flowable<SearchResult> searchByIds(List<String> resultIds, List<SearchFormat> requestedAreaFormats);

    /**
     * The third parameter is named limit here, and Defaults passes either maxCount or 100 into it.
     */
    io.reactivex.Flowable<SearchResult> searchPlaces(JsonPoint referencePoint, int searchTextEntry, int limit, List<? extends ResultType> resultTypes, String searchText, String parentId, String category, List<SearchFormat> requestedAreaFormats);

    io.reactivex.Completable removeItem(String resultId);

    io.reactivex.Completable reset();

    io.reactivex.Completable updatePosition(JsonPoint rect);

    /**
     * Maps this package's SearchResult stream to com.sysator.address.place.SearchResult items; the
     * two types share a simple name, so the full name is needed.
     */
    FlowableTransformer<SearchResult, com.sysator.address.place.SearchResult> resultsStream();

    /**
     * Labels equal the constant names exactly, as in VisibilityFilter below.
     */
    enum ResourceType {
        ALL_RESOURCES("ALL_RESOURCES"),
        CATEGORY("CATEGORY"),
        MAIN_CATEGORIES_IN_MAPS("MAIN_CATEGORIES_IN_MAPS"),
        CHILDREN_IN_MAPS("CHILDREN_IN_MAPS");

        final String label;

        ResourceType(String label) { this.label = label; }

    }

    /**
     * ENDED, CANCELLED and MAP_REMOVED are marked terminal, and UPDATE is the only non-terminal
     * event.
     */
    enum SubscriptionEvent {
        ENDED(true),
        CANCELLED(true),
        MAP_REMOVED(true),
        UPDATE(false);

        private final boolean terminal;

        SubscriptionEvent(boolean terminal) {
            this.terminal = terminal;
        }
    }

    enum VisibilityFilter {
        ALL("ALL"),
        VISIBLE("VISIBLE"),
        INVISIBLE("INVISIBLE");

        final String label;

        VisibilityFilter(String label) { this.label = label; }
    }

    /**
     * Each label is the lower-case constant name, except HOUSE_NUMBER, whose label is
     * "police_number".
     */
    enum AddressField {
        STREET_NAME("street_name"),
        CITY_NAME("city_name"),
        STATE_NAME("state_name"),
        COUNTRY_NAME("country_name"),
        HOUSE_NUMBER("police_number"),
        POSTAL_CODE("postal_code"),
        FORMATTED_ADDRESS("formatted_address");

        final String label;

        AddressField(String label) { this.label = label; }
    }
}
