/*
 * Keeps the active trip's destination and route options as JSON in a string preference, so the
 * trip can be read back later. save subscribes to the routing service's stream, and on each
 * emission it either writes the current trip or clears the preference. loadTripData reads the JSON
 * once, caches it and converts it back into a TripData. Both paths call loadPersistedTrip first,
 * which builds the shared Moshi adapter that the save subscriber needs. The cache is filled only
 * by that first load, so trips written later by save are not returned by loadTripData on the same
 * instance.
 */
package com.sysator.automotive.trip;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.RouteOptions;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.common.services.search2.SearchResultType;
import com.sysator.persistence.PersistentLocation;
import com.sysator.persistence.PersistentLocationMapper;
import com.sysator.persistence.PersistentSearchResult;
import com.sysator.preferences.PreferenceGroups;
import com.sysator.preferences.StringPreference;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class PersistentTripStore implements TripStore {

    final PreferenceGroups persistentSettings;
    /**
     * When false, save returns at once and loadPersistedTrip never fills the cache, so
     * loadTripData returns null.
     */
    private final boolean enabled;
    final RoutingView routeCalculationService;
    /**
     * Set only by loadPersistedTrip, and stays null when nothing was stored or the stored string
     * was empty.
     */
    private PersistentTripData cachedTripData;
    /**
     * Becomes true only after a load finishes without throwing, so a failed parse is tried again
     * on the next call.
     */
    private boolean tripDataLoaded;

    public PersistentTripStore(final PreferenceGroups persistentSettings,
                               final boolean enabled,
                               final RoutingView routeCalculationService) {

        Intrinsics.checkNotNullParameter(persistentSettings, "persistentSettings");
        Intrinsics.checkNotNullParameter(routeCalculationService, "routeCalculationService");

        this.persistentSettings = persistentSettings;
        this.enabled = enabled;
        this.routeCalculationService = routeCalculationService;
    }

    // Stores the destination and route options while navigating and clears them otherwise.
    @Override
    public void save() {
        if (!enabled) {
            return;
        }

        // Must run before subscribing, because the subscriber reads tripDataAdapter, which this
        // call creates.
        loadPersistedTrip();

        // The emitted Boolean decides each event: true writes the current trip and false clears
        // the stored one.
        this.routeCalculationService.observeAddingStop()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(final Boolean isInNavigation) {
                        Intrinsics.checkNotNullExpressionValue(isInNavigation, "isInNavigation");
                        if (isInNavigation) {
                            // The destination saved is whatever getOrigin returns at the moment of
                            // this emission.
                            SearchResult searchResult = routeCalculationService.getOrigin();
                            // With no destination, nothing is written and any earlier trip stays
                            // stored.
                            if (searchResult == null) {
                                return;
                            }

                            // Route options are read on the same emission, so a later change to
                            // them is saved only on the next true event.
                            RouteOptions.Allows allows = routeCalculationService.getOptions().allows;
                            StringPreference tripPreference = persistentSettings.persistentTrip().tripData();
                            // Guards a field that loadPersistedTrip assigns before this
                            // subscription is created.
                            JsonAdapter<PersistentTripData> adapter = PersistentTripStore.this.tripDataAdapter;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("persistentTripDataAdapter");
                            }

                            Intrinsics.checkNotNullParameter(searchResult, "searchResult");
                            // Copies the search result field by field. The local names do not
                            // always match their getters; for example, category holds
                            // getSourceIdValue and iconUrl holds getKey. The getters define the
                            // mapping.
                            String title = searchResult.getTitle();
                            String source = searchResult.getSource().key;
                            Intrinsics.checkNotNullExpressionValue(source, "searchResult.source.code");
                            String originalSource = searchResult.getOriginalSource().key;
                            String address = searchResult.getAddress();
                            PersistentLocation mapCoordinate = PersistentLocationMapper.toPersistentLocation(searchResult.getCoordinate());
                            PersistentLocation routingCoordinate = PersistentLocationMapper.toPersistentLocation(searchResult.getDisplayCoordinate());
                            Float rating = searchResult.getRating();
                            Float distance = searchResult.getDistance();
                            String description = searchResult.getDescription();
                            String category = searchResult.getSourceIdValue();
                            String websiteUrl = searchResult.getAlternateId();
                            String iconUrl = searchResult.getKey();

                            // emails, phones, websites, source and the kind code are checked
                            // non-null, so a result missing any of them throws inside the
                            // subscriber before anything is written.
                            List<String> emails = searchResult.getEmails();
                            Intrinsics.checkNotNullExpressionValue(emails, "searchResult.emails");

                            List<String> phones = searchResult.getPhones();
                            Intrinsics.checkNotNullExpressionValue(phones, "searchResult.phones");

                            String phone = searchResult.getPhone();
                            List<String> websites = searchResult.getWebsites();
                            Intrinsics.checkNotNullExpressionValue(websites, "searchResult.websites");

                            String kindCode = searchResult.getKind().key;
                            Intrinsics.checkNotNullExpressionValue(kindCode, "searchResult.kind.code");

                            String poiCategory = searchResult.getDescription();
                            String originalName = searchResult.getSubtitle();
                            String parentName = searchResult.getCategory();
                            String streetName = searchResult.getDisplayTitle();
                            String houseNumber = searchResult.getKeyAlias();
                            boolean myLocation = searchResult.isPromoted();
                            Long lastUpdate = searchResult.getTimestamp();
                            String notes = searchResult.getNote();

                            // The arguments are positional, so their order must match the
                            // PersistentSearchResult constructor exactly. Swapping two String
                            // values would still compile but would store data in the wrong fields.
                            PersistentSearchResult persistentSearchResult = new PersistentSearchResult(
                                    iconUrl,
                                    houseNumber,
                                    source,
                                    originalSource,
                                    mapCoordinate,
                                    routingCoordinate,
                                    rating,
                                    title,
                                    originalName,
                                    parentName,
                                    streetName,
                                    poiCategory,
                                    category,
                                    websiteUrl,
                                    description,
                                    distance,
                                    phones,
                                    websites,
                                    emails,
                                    kindCode,
                                    phone,
                                    address,
                                    myLocation,
                                    lastUpdate,
                                    notes
                            );

                            // A null allow flag counts as allowed. For example, tolls unset,
                            // motorways false and ferries true are saved as true, false, true.
                            Boolean allowed = allows.tolls;
                            boolean tolls = allowed != null ? (boolean) allowed : true;

                            allowed = allows.motorways;
                            boolean motorWays = allowed != null ? allowed : true;

                            allowed = allows.ferries;
                            boolean ferries = allowed != null ? allowed : true;

                            // The whole trip becomes one JSON string, which replaces any earlier
                            // value in the preference.
                            String persistentTripData = adapter.toJson(new PersistentTripData(persistentSearchResult, tolls, motorWays, ferries));
                            Intrinsics.checkNotNullExpressionValue(persistentTripData, "persistentTripDataAdapte\u2026erries ?: true\n        ))");
                            tripPreference.set(persistentTripData);
                        } else {
                            // An empty string marks "no trip"; loadPersistedTrip skips parsing
                            // when the stored length is 0.
                            persistentSettings.persistentTrip().tripData().set("");
                        }
                    }
                });

    }

    /**
     * Created by loadPersistedTrip and shared with the save subscriber; it stays null until that
     * method first runs with enabled true.
     */
    JsonAdapter<PersistentTripData> tripDataAdapter;

    /**
     * synchronized, so concurrent first calls parse the preference only once; after that,
     * tripDataLoaded short-circuits every later call.
     */
    private synchronized void loadPersistedTrip() {
        if (!enabled) {
            return;
        } else if (tripDataLoaded) {
            return;
        } else {
            // A new Moshi instance and adapter are built each time this branch runs. That happens
            // once per instance, unless an earlier attempt threw.
            JsonAdapter<PersistentTripData> adapter = new Moshi.Builder().build().adapter(PersistentTripData.class);
            Intrinsics.checkNotNullExpressionValue(adapter, "Moshi.Builder().build()\n\u2026tentTripData::class.java)");
            tripDataAdapter = adapter;
            String serializedTripData = persistentSettings.persistentTrip().tripData().get();
            if (serializedTripData.length() > 0) {
                adapter = tripDataAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("persistentTripDataAdapter");
                }

                try {
                // Parses through an explicit JsonReader over an okio Buffer, so the remaining
                // input can be checked after fromJson returns.
                com.squareup.moshi.JsonReader reader = com.squareup.moshi.JsonReader.of(new okio.Buffer().writeUtf8(serializedTripData));
                PersistentTripData tripData = adapter.fromJson(reader);
                // Input left over after the parsed trip throws JsonDataException (the adapter is not lenient), so a
                // value with trailing content fails to load instead of being partly used.
                if (reader.peek() != com.squareup.moshi.JsonReader.Token.END_DOCUMENT) {
                    throw new JsonDataException("JSON document was not fully consumed.");
                }
                cachedTripData = tripData;
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }

            }
            // Also reached when the preference is empty, so an empty value counts as loaded with
            // no trip.
            tripDataLoaded = true;
        }
    }

    @Override
    public TripData loadTripData() {
        // Triggers the one-time load; after that, only the in-memory copy is used.
        loadPersistedTrip();

        PersistentTripData cachedTripData = this.cachedTripData;
        if (cachedTripData != null) {

            PersistentSearchResult persistentSearchResult = cachedTripData.destination;
            Intrinsics.checkNotNullParameter(persistentSearchResult, "searchResult");
            // Source and kind codes are turned back into values through fromKey, and a code that
            // yields null fails the checks below.
            SearchProvider source = SearchProvider.fromKey(persistentSearchResult.sourceCode);
            Intrinsics.checkNotNullExpressionValue(source, "Source.fromCode(searchResult.sourceCode)");

            String sourceId = persistentSearchResult.id;
            String name = persistentSearchResult.name;
            GeoPoint mapCoordinate = PersistentLocationMapper.toGeoPoint(persistentSearchResult.mapCoordinate);
            GeoPoint routingCoordinate = PersistentLocationMapper.toGeoPoint(persistentSearchResult.routingCoordinate);
            Float distance = persistentSearchResult.distance;
            // rating comes from the stored direction field and category from poiCategory. The
            // field reads define the mapping, not the local names.
            Float rating = persistentSearchResult.direction;
            String address = persistentSearchResult.address;
            String detailedAddress = persistentSearchResult.detailedAddress;
            String description = persistentSearchResult.description;
            List<String> emails = persistentSearchResult.emails;
            List<String> phones = persistentSearchResult.phones;
            List<String> websites = persistentSearchResult.websites;
            String iconUrl = persistentSearchResult.iconUrl;

            SearchResultType kind = SearchResultType.fromKey(persistentSearchResult.kindCode);
            Intrinsics.checkNotNullExpressionValue(kind, "Kind.fromCode(searchResult.kindCode)");
            String category = persistentSearchResult.poiCategory;
            String originalName = persistentSearchResult.originalName;
            String parentName = persistentSearchResult.parentName;
            String streetName = persistentSearchResult.streetName;
            String houseNumber = persistentSearchResult.houseNumber;

            SearchProvider originalSource = SearchProvider.fromKey(persistentSearchResult.originalSourceCode);
            Intrinsics.checkNotNullExpressionValue(originalSource, "Source.fromCode(searchResult.originalSourceCode)");
            String originalId = persistentSearchResult.originalId;
            boolean myLocation = persistentSearchResult.myLocation;
            Long lastUpdate = persistentSearchResult.lastUpdate;
            String notes = persistentSearchResult.notes;

            // The constructor is positional. The null and false values fill parts this store does
            // not persist, and the two trailing ints are passed as they stand, so the argument
            // order must match CustomSearchResult exactly.
            CustomSearchResult customSearchResult = new CustomSearchResult(
                    sourceId, source, mapCoordinate, routingCoordinate, distance, name, detailedAddress, description, address,
                    rating, phones, websites, emails, null, iconUrl, lastUpdate, notes,
                    null, null, originalSource, parentName, streetName, houseNumber, originalName, originalId, kind,
                    category, myLocation, null, null, null, null, null, null, false, null, -535945216, 31
            );

            // The stored flags pass straight through, because defaults for null options were
            // already applied when saving.
            return new TripData(customSearchResult, cachedTripData.useTolls, cachedTripData.useMotorways, cachedTripData.useFerries);

        } else {
            // Returns null when persistence is disabled, nothing was stored, or the stored value
            // was empty.
            return null;
        }

    }
}
