/*
 * Holds the search dependencies plus two tables loaded once in the constructor: a set of country
 * strings from a string resource and a category mapping read from the categories_mapping.json
 * asset. Both loads run only when the moca_mediatel_enabled boolean resource is true.
 */
package com.sysator.common.services.placesearch;

import android.util.Log;

import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.deviceid.DeviceIdProvider;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.config.ResourceReader;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchService implements SearchMarker {
    private static final String LOG_TAG = "c";
    /**
     * Stays empty unless the flag is on and the resource parses; entries added before a parse
     * error stay in the set.
     */
    private final Set<String> mediatelCountries = new HashSet();
    /**
     * A new random id for each instance.
     */
    private final String sessionId = UUID.randomUUID().toString();
    /**
     * Null when the flag is off, because the constructor returns before loading it; an empty
     * object when the asset cannot be read or parsed.
     */
    private JSONObject categoryMapping;
    private final AlertRepository configuration;
    private final NetworkMonitor accountService;
    private final ClientFactory connectivity;
    private final LocationSource locationProvider;
    private final ResourceReader mapDataService;
    private final DeviceIdProvider resourceLoader;

    public SearchService(AlertRepository configuration, LocationSource locationProvide, NetworkMonitor accountService, ClientFactory connectivity, ResourceReader mapDataService, DeviceIdProvider resourceLoader) {
        this.configuration = configuration;
        this.accountService = accountService;
        this.connectivity = connectivity;
        this.locationProvider = locationProvide;
        this.mapDataService = mapDataService;
        this.resourceLoader = resourceLoader;
        if (!mapDataService.getBoolean2(R.bool.moca_mediatel_enabled)) {
            return;
        }
        JSONArray countries;
        try {
            // The resource must hold a JSON array, and each element is added as a string; any
            // error is logged and ends the loop.
            countries = new JSONArray(mapDataService.getString2(R.string.moca_mediatel_country_map_search));
            for (int i = 0; i < countries.length(); i++) {
                mediatelCountries.add(countries.getString(i));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "error parsing search map", e);
        }
        try {
            InputStream is = Application.getInstance().getAssets().open("categories_mapping.json");
            // The whole asset is taken in one read call into a buffer sized by available(), then
            // decoded with the platform default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String json = new String(buffer);
            categoryMapping = new JSONObject(json);
        } catch (Exception e2) {
            Log.e(LOG_TAG, "cannot open mapping file", e2);
            // Falling back to an empty object leaves categoryMapping non-null once this branch has
            // run.
            categoryMapping = new JSONObject();
        }
    }
}
