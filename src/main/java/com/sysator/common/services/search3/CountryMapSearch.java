/*
 * Builds a set of country entries once, at construction, from a string resource that holds a JSON
 * array, and only when a boolean resource turns the feature on; when it is off, the set stays
 * empty. The other injected collaborators are stored but not used by the shown code. A parse
 * failure is logged and keeps any entries added before it.
 */
package com.sysator.common.services.search3;

import android.util.Log;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.http.ClientFactory;
import com.sysator.common.services.location.LocationSource;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.config.ResourceReader;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public class CountryMapSearch implements SearchSource {

    private final AlertRepository alertRepository;
    private final NetworkMonitor networkMonitor;
    private final ClientFactory clientFactory;
    // Entries read from the country map search resource
    private final Set<String> searchCountries = new HashSet<>();
    private final LocationSource locationSource;
    private final ResourceReader resourceReader;
    private static final String TAG = "b";

    public CountryMapSearch(AlertRepository repository, NetworkMonitor networkMonitor, ClientFactory clientFactory, LocationSource locationSource, ResourceReader resourceReader) {

        this.alertRepository = repository;
        this.networkMonitor = networkMonitor;
        this.clientFactory = clientFactory;
        this.locationSource = locationSource;
        this.resourceReader = resourceReader;

        // Fields are assigned before this early return, so they are set even when the feature is
        // off.
        if (!resourceReader.getBoolean2(R.bool.moca_sentraali_enabled)) {
            return;
        }
        try {
            // Malformed JSON throws into the catch below; the HashSet collapses duplicate array
            // elements into one entry.
            JSONArray array = new JSONArray(resourceReader.getString2(R.string.moca_sentraali_country_map_search));
            for (int i = 0; i < array.length(); i++) {
                this.searchCountries.add(array.getString(i));
            }
        } catch (Exception e) {
            Log.e(TAG, "error parsing search map", e);
        }
    }
}
