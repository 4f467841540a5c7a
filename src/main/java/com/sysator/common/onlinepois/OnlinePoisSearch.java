/*
 * Search provider that answers place queries from an online POI service through OnlinePoisApi2.
 * performSearch checks the query, picks a search center, calls searchPois and maps each hit with
 * ResultMapper into a Flowable of results. loadDetails and loadRemote both go through
 * loadDetailsPrivate, which fetches one POI by id and rebuilds a CustomSearchResult with images,
 * coordinates, price, timezone-aware opening hours and contact lists. Only PLACE results are
 * supported, and any other query type yields an empty flow without a network call.
 */
package com.sysator.common.onlinepois;

import com.sysator.common.search.BaseSearchProvider;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.Query;
import com.sysator.common.services.ids.IdGenerator;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.ImageRef;
import com.sysator.common.services.search2.OpeningHours;
import com.sysator.common.services.search2.OpeningHoursParser;
import com.sysator.common.services.search2.PlaceSummary;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Currency;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.reactivestreams.Publisher;

public final class OnlinePoisSearch extends BaseSearchProvider {

    private final int sourceId;

    /**
     * Reported as-is by isLocalOnly.
     */
    private final boolean enabled;

    private final OnlinePoisApi2 onlinePoisServiceApi;

    private final SearchProvider type;

    private boolean loading;

    public OnlinePoisSearch(boolean enabled, OnlinePoisApi2 onlinePoisServiceApi) {
        this.enabled = enabled;
        this.onlinePoisServiceApi = onlinePoisServiceApi;
        this.sourceId = IdGenerator.nextId();
        this.type = SearchProvider.ONLINE_POIS;
    }

    @Override
    public final boolean isLocalOnly() {
        return this.enabled;
    }

    @Override
    public final boolean isCacheable() {
        return this.loading;
    }

    @Override
    public final SearchProvider getKey() {
        return this.type;
    }

    @Override
    public final boolean supportsResultType(ConnectorResult.ResultType resultType) {
        return resultType == ConnectorResult.ResultType.PLACE;
    }

    /**
     * search and searchWithin behave identically; both defer to performSearch, where a center set
     * on the query wins over the given point.
     */
    @Override
    public final Flowable<SearchResult> search(Query searchQuery, GeoPoint searchPoint) {
        return performSearch(searchQuery, searchPoint);
    }

    @Override
    public final Flowable<SearchResult> searchWithin(Query searchQuery, GeoPoint searchCenter) {
        return performSearch(searchQuery, searchCenter);
    }

    @Override
    public final Flowable<SearchResult> loadDetails(SearchResult searchResult) {
        // Only custom results from this provider are fetched again, keyed by getKey; any other
        // result is emitted once unchanged.
        if (searchResult instanceof CustomSearchResult) {
            CustomSearchResult customResult = (CustomSearchResult) searchResult;
            if (customResult.getSource() == SearchProvider.ONLINE_POIS) {
                String id = customResult.getKey();
                Flowable<SearchResult> details = loadDetailsPrivate(searchResult, id).toFlowable();
                return details;
            }
        }

        Flowable<SearchResult> unchanged = Flowable.just(searchResult);
        return unchanged;
    }

    @Override
    public final Flowable<SearchResult> findNearby(SearchResult original, GeoPoint searchPoint) {
        // Builds a PLACE-only query from the original's title and coordinate with a limit of 30;
        // the final numeric argument is passed through unchanged.
        EnumSet<ConnectorResult.ResultType> types = EnumSet.of(ConnectorResult.ResultType.PLACE);
        Integer limit = 30;
        Query query = new Query(original.getDisplayTitle(), types, original.getCoordinate(), limit, null, null, null, null, 496);
        return performSearch(query, searchPoint);
    }

    @Override
    public final Single<SearchResult> loadRemote(SearchResult searchResult) {
        // Details are fetched by the key alias; with no alias the Single fails with a
        // RuntimeException saying there is no original id.
        String originalId = searchResult.getKeyAlias();
        Single<SearchResult> result;
        if (originalId != null) {
            result = loadDetailsPrivate(searchResult, originalId);
            if (result != null) {
                return result;
            }
        }

        result = Single.error(new RuntimeException("No original id"));
        return result;
    }

    private Flowable<SearchResult> performSearch(Query query, GeoPoint searchCenter) {
        // Queries that do not ask for places end here, before any request is made.
        if (!query.types.contains(ConnectorResult.ResultType.PLACE)) {
            return Flowable.empty();
        } else {
            final GeoPoint queryCenter = query.searchCenter;
            // The query's own center overrides the argument, and when neither is set the search
            // yields nothing.
            if (queryCenter != null) {
                searchCenter = queryCenter;
            }

            if (searchCenter == null) {
                return Flowable.empty();
            } else {
                // Effectively final copy for the anonymous function; each hit's distance is
                // measured from this point.
                final GeoPoint searchPoint = searchCenter;
                return this.onlinePoisServiceApi.searchPois(query, searchCenter).flatMapPublisher(
                        new Function<List<OnlinePoisSearchResult>, Publisher<SearchResult>>() {
                            @Override
                            public Publisher<SearchResult> apply(List<OnlinePoisSearchResult> searchResultList) {
                                ResultMapper mapper = new ResultMapper(searchPoint);
                                // Sized to the response, with 10 as the fallback capacity, and an
                                // empty response becomes an empty Flowable.
                                List<SearchResult> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchResultList, 10));
                                for (OnlinePoisSearchResult searchResultElement : searchResultList) {
                                    results.add(mapper.toSearchResult(searchResultElement));
                                }
                                return results.isEmpty() ? Flowable.<SearchResult>empty() : Flowable.fromIterable(results);
                            }
                        });
            }
        }
    }

    private Single<SearchResult> loadDetailsPrivate(final SearchResult searchResult, String onlinePoiId) {
        // Maps the details response onto the result it was requested for; an error from the
        // request or from this mapping reaches the subscriber through the Single.
        return this.onlinePoisServiceApi.getPoiDetails(onlinePoiId).map(new Function<OnlinePoisDetailsResult, SearchResult>() {
            @Override
            public SearchResult apply(OnlinePoisDetailsResult details) {
                // Details only replace the result they were requested for
                if (Intrinsics.areEqual(details.id, searchResult.getKeyAlias())) {
                    // A thumbnail exists only when the details carry a main image.
                    ImageHolder thumbnail = null;
                    String mainImage = details.mainImage;
                    if (mainImage != null) {
                        ImageRef imageRef = new OnlinePoiImages(mainImage);
                        thumbnail = new ImageHolder(imageRef);
                    }

                    // Every image URL becomes an OnlinePoiImages template; a null images list
                    // throws here.
                    List<ImageRef> images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(details.images, 10));
                    for (String imageUrl : details.images) {
                        images.add(new OnlinePoiImages(imageUrl));
                    }

                    // GeoPoint takes longitude first, then latitude, the same order ResultMapper
                    // uses.
                    GeoPoint mapPoint = new GeoPoint(details.geoData.mapLongitude, details.geoData.mapLatitude);
                    GeoPoint routingPoint = null;
                    // A routing point is added only when both routing coordinates are present.
                    if (details.geoData.routingLatitude != null && details.geoData.routingLongitude != null) {
                        routingPoint = new GeoPoint(details.geoData.routingLongitude, details.geoData.routingLatitude);
                    }

                    Integer priceRange = details.priceRange;
                    PlaceSummary price;
                    // The price level is paired with the currency symbol of the device's default
                    // locale, not of the place; Currency.getInstance throws
                    // IllegalArgumentException when that locale has no supported country, which
                    // fails the Single.
                    if (priceRange != null) {
                        int priceLevel = priceRange.intValue();
                        Currency currency = Currency.getInstance(Locale.getDefault());
                        String symbol = currency.getSymbol();
                        price = new PlaceSummary(priceLevel, symbol, null);
                    } else {
                        price = null;
                    }

                    String timezone = details.timezone;
                    // Falls back to the device timezone when the details give none.
                    if (timezone == null) {
                        timezone = TimeZone.getDefault().getID();
                    }

                    // Daily hours are passed in order from Sunday to Saturday.
                    OpeningHours openingHours = OpeningHoursParser.buildOpeningHours(timezone, details.workingHoursSunday, details.workingHoursMonday, details.workingHoursTuesday, details.workingHoursWednesday, details.workingHoursThursday, details.workingHoursFriday, details.workingHoursSaturday);
                    String id = details.id;
                    String name = details.name;
                    String subTitle = details.description;
                    // Source id value, phone, online POI id and rating are kept from the earlier
                    // search result, since they are taken from it rather than from the details.
                    String sourceIdValue = searchResult.getSourceIdValue();
                    String address = details.detailedAddress;
                    String phone = searchResult.getPhone();
                    String resultOnlinePoiId = searchResult.getOnlinePoiId();
                    Float rating = searchResult.getRating();
                    SearchResultType kind = SearchResultType.ONLINE;
                    SearchResult.Category category = SearchResult.Category.ONLINE_PLACE;
                    List phones = details.phones;
                    List emails = details.emails;
                    List websites = details.websites;
                    // Labels and payment options become empty lists when absent, while phones,
                    // emails and websites are passed through and may be null.
                    List labels = details.labels == null ? (List) EmptyList.INSTANCE : details.labels;
                    List paymentOptions = details.paymentOptions == null ? (List) EmptyList.INSTANCE : details.paymentOptions;
                    return new CustomSearchResult(id, SearchProvider.ONLINE_POIS, mapPoint, routingPoint, rating, name, sourceIdValue,
                            address, subTitle, null, phones, websites, emails, images, null,
                            null, null, thumbnail, null, null, null, null, null, null,
                            id, kind, phone, false, openingHours, resultOnlinePoiId, category,
                            price, labels, paymentOptions, false, null, 301842944, 24);
                } else {
                    // A response for another id leaves the original result as it was.
                    return searchResult;
                }
            }
        });
    }

    @Override
    public final boolean isRemote() {
        return true;
    }
}
