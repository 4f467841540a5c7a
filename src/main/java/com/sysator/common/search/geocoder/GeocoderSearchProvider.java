/*
 * Turns a text query into place results through the platform Geocoder. search checks the filter
 * and picks a reference point, then defers lookUp until subscription. lookUp calls geocode, which
 * retries once on I/O failure, and turns each usable Address into a GeocoderResult. It drops
 * addresses that lack coordinates, lack a usable first line, or lie beyond the query's radius. The
 * provider is cacheable, stays out of remote search and answers only PLACE results.
 */
package com.sysator.common.search.geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.sysator.app.App;
import com.sysator.common.search.BaseSearchProvider;
import com.sysator.common.category.ConnectorResult;
import com.sysator.common.category.Query;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.h.geo.GeoDistance;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocoderSearchProvider extends BaseSearchProvider {

    private static final String TAG = "a";

    /**
     * Returned by isLocalOnly, which the base class also uses for isEnabled.
     */
    private final boolean localOnly;

    public GeocoderSearchProvider(final boolean localOnly) {
        this.localOnly = localOnly;
    }

    /**
     * Loops until the Geocoder answers. An IOException sleeps 250 ms and tries again while retry
     * is above zero, so retry 1 allows two attempts in all. Any other exception, or running out of
     * retries, gives null. A new Geocoder with the default locale is made for each attempt.
     */
    private static List<Address> geocode(final String filter, final int maxResults, int retry) {
        while (true) {
            try {
                final Geocoder geocoder = new Geocoder(App.getContext(), Locale.getDefault());
                return geocoder.getFromLocationName(filter, maxResults);
            } catch (IOException e) {
                if (retry <= 0) {
                    return null;
                }
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ie) {
                    // no op
                }
                retry--;
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Override
    public final boolean isLocalOnly() {
        return localOnly;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final boolean isRemote() {
        return false;
    }

    @Override
    public final SearchProvider getKey() {
        return SearchProvider.ANDROID_GEOCODER;
    }

    @Override
    public final boolean supportsResultType(final ConnectorResult.ResultType resultType) {
        return resultType == ConnectorResult.ResultType.PLACE;
    }

    @Override
    public final Flowable<SearchResult> search(final Query searchQuery, final GeoPoint deviceLocation) {
        // An empty or null filter fails the stream at once, before any lookup.
        if (TextUtils.isEmpty(searchQuery.filter)) {
            return Flowable.error(new RuntimeException(TAG + " Error during search: Search query filter is null"));
        }

        // The device location wins over the query's search center, and distances and the radius
        // check are measured from whichever one is chosen.
        final GeoPoint searchLocation = deviceLocation != null
                ? deviceLocation
                : searchQuery.searchCenter;
        if (searchLocation == null) {
            return Flowable.error(new RuntimeException(TAG + " Error during search: Location is null"));
        }

        // When the query sets no limit, at most 5 addresses are requested.
        final int maxResults = searchQuery.maxResults == null ? 5 : searchQuery.maxResults;
        // The lookup blocks, so it runs on subscription, on the scheduler the caller subscribes on.
        return Flowable.defer(() -> lookUp(searchQuery, searchLocation, maxResults));
    }

    private static Flowable<SearchResult> lookUp(final Query searchQuery, final GeoPoint searchLocation, final int maxResults) {
        final List<Address> addresses = geocode(searchQuery.filter, maxResults, 1);
        // Null covers both exhausted retries and other geocoder failures. An empty list instead
        // gives an empty stream.
        if (addresses == null) {
            return Flowable.error(new RuntimeException(TAG + " Error during search: Addresses are null"));
        }

        final List<SearchResult> results = new ArrayList<>();
        // Any exception while converting one address skips only that address.
        for (Address address : addresses) {
            try {
                if (!address.hasLatitude() || !address.hasLongitude()) {
                    continue;
                }

                final String addressFirstLine = address.getAddressLine(0) != null
                        ? address.getAddressLine(0)
                        : address.getFeatureName() != null
                        ? address.getFeatureName()
                        : address.getThoroughfare();
                if (TextUtils.isEmpty(addressFirstLine)) {
                    continue;
                }

                // GeoPoint takes the longitude first here.
                final GeoPoint coordinate = new GeoPoint(address.getLongitude(), address.getLatitude());
                final float distance = GeoDistance.distanceMeters(searchLocation, coordinate);
                // No radius means no distance filter. For example, radius 1000 drops an address
                // 1200 m away.
                if (searchQuery.searchRadius != null && distance > searchQuery.searchRadius) {
                    continue;
                }

                final StringBuilder addressBuilder = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        addressBuilder.append(", ");
                    }
                    addressBuilder.append(address.getAddressLine(i));
                }
                final String addressString = addressBuilder.toString();
                final String addressUrl = address.getUrl();
                final String phone = address.getPhone();
                // The id is the Address hashCode, written as a decimal string.
                final Integer id = address.hashCode();
                // The distance in meters is passed as the rating argument.
                results.add(new GeocoderResult(id.toString(),
                        coordinate,
                        distance,
                        ConnectorResult.ResultType.PLACE,
                        addressFirstLine,
                        addressString,
                        addressUrl,
                        phone));

            } catch (Exception ignored) {
                // ignore
            }
        }

        return Flowable.fromIterable(results);
    }
}
