/*
 * Resolves a category code string such as "T34" to an Android drawable resource id from one of
 * three icon sets: a standard ic_ set, a parallel ai_ set, and a coarser set of empty_state_
 * pictures. A single instance is created when the class is initialised, and its private
 * constructor fills three HashMaps once; nothing in the class writes to them after that. Callers
 * get the instance from getInstance and then call getPoiIcon, getAiPoiIcon or getEmptyStateIcon.
 * Each getter looks the code up in its own map and falls back to a default when the code is null,
 * empty or unknown, so no call order is needed beyond obtaining the instance.
 */
package com.sysator.common.services.geocoding.model;

import android.text.TextUtils;

import com.kartatech.kartaauto.acr.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Declared final with a private constructor, so the object held in the static field is the only
 * one that exists, and other code cannot subclass or create another.
 */
public final class PoiIconResolver {
    /**
     * Built by the static initialiser the first time the class is used, so the whole table-filling
     * constructor runs then, once per class loader. Because this field is static final and the
     * maps are final fields written only inside the constructor, any thread that reaches the
     * instance through getInstance sees the fully filled tables without extra locking.
     */
    private static final PoiIconResolver instance = new PoiIconResolver();

    /**
     * Code-to-drawable table read by getPoiIcon. After construction it holds 295 keys, "T1"
     * through "T295" with no gaps, each mapped to an ic_ drawable. A code absent here makes
     * getPoiIcon return ic_gpslocation, so supporting a new code in this icon set means adding a
     * put for it in the constructor.
     */
    private final Map<String, Integer> poiIcons = new HashMap<>();
    /**
     * Table read by getAiPoiIcon, holding the 294 keys "T1" through "T294". Unlike poiIcons it has
     * no "T295" entry, so getAiPoiIcon("T295") returns ai_gpslocation. Many codes that have their
     * own drawable in poiIcons share a broader ai_poi_main_ drawable here.
     */
    private final Map<String, Integer> aiPoiIcons = new HashMap<>();
    /**
     * Table read by getEmptyStateIcon, holding the 294 keys "T2" through "T295". "T1" is absent,
     * so that code always yields the caller's defaultIcon. Values are grouped much more coarsely
     * than in the other two maps, with one empty_state_ drawable covering a whole run of codes.
     */
    private final Map<String, Integer> emptyStateIcons = new HashMap<>();

    /**
     * Runs once, from the static field initialiser, and only fills the three maps. The order of
     * the put calls does not affect lookups because HashMap keys are unordered, but if one key
     * were put twice into the same map the later value would replace the earlier one. Each int
     * resource id is autoboxed to Integer here, so none of the stored values is null.
     */
    private PoiIconResolver() {
        // "T1" is the only key in this table whose drawable does not start with ic_poi_; it uses
        // ic_places_tabs, and its counterpart in aiPoiIcons is ai_places_tabs.
        poiIcons.put("T1", R.drawable.ic_places_tabs);
        // Codes "T2" through "T33" form an unbroken run sharing ic_poi_main_restaurants. The run
        // stops only at "T34" and then resumes.
        poiIcons.put("T2", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T3", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T4", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T5", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T6", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T7", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T8", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T9", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T10", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T11", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T12", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T13", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T14", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T15", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T16", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T17", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T18", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T19", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T20", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T21", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T22", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T23", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T24", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T25", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T26", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T27", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T28", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T29", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T30", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T31", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T32", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T33", R.drawable.ic_poi_main_restaurants);
        // "T34" maps to ic_poi_creperie here, while the same code maps to ai_poi_cafe in
        // aiPoiIcons and to empty_state_coffee_shop in emptyStateIcons. One code can therefore
        // resolve to quite different drawables depending on which getter is called.
        poiIcons.put("T34", R.drawable.ic_poi_creperie);
        // ic_poi_main_restaurants again, unbroken from "T35" through "T77".
        poiIcons.put("T35", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T36", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T37", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T38", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T39", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T40", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T41", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T42", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T43", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T44", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T45", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T46", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T47", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T48", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T49", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T50", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T51", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T52", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T53", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T54", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T55", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T56", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T57", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T58", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T59", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T60", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T61", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T62", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T63", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T64", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T65", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T66", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T67", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T68", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T69", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T70", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T71", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T72", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T73", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T74", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T75", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T76", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T77", R.drawable.ic_poi_main_restaurants);
        // "T78" and "T79" each get their own drawable here (ic_poi_ice_cream_parlor and
        // ic_poi_doughnuts), but in the other two tables both collapse to ai_poi_cafe and
        // empty_state_coffee_shop.
        poiIcons.put("T78", R.drawable.ic_poi_ice_cream_parlor);
        poiIcons.put("T79", R.drawable.ic_poi_doughnuts);
        // Another unbroken ic_poi_main_restaurants run, "T80" through "T140". Counting these runs
        // together with "T142" and "T144", 138 of the 143 codes from "T2" to "T144" share this one
        // drawable; only "T34", "T78", "T79", "T141" and "T143" differ.
        poiIcons.put("T80", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T81", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T82", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T83", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T84", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T85", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T86", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T87", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T88", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T89", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T90", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T91", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T92", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T93", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T94", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T95", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T96", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T97", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T98", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T99", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T100", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T101", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T102", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T103", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T104", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T105", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T106", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T107", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T108", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T109", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T110", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T111", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T112", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T113", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T114", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T115", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T116", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T117", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T118", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T119", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T120", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T121", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T122", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T123", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T124", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T125", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T126", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T127", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T128", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T129", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T130", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T131", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T132", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T133", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T134", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T135", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T136", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T137", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T138", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T139", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T140", R.drawable.ic_poi_main_restaurants);
        // Between "T141" and "T150" specific drawables alternate with ic_poi_main_restaurants at
        // "T142" and "T144". "T141", "T145" and "T149" all share ic_poi_cafe.
        poiIcons.put("T141", R.drawable.ic_poi_cafe);
        poiIcons.put("T142", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T143", R.drawable.ic_poi_yogurt_juice_bar);
        poiIcons.put("T144", R.drawable.ic_poi_main_restaurants);
        poiIcons.put("T145", R.drawable.ic_poi_cafe);
        // "T146" (ic_poi_pub) and "T150" (ic_poi_microbrewery) become ai_poi_bar and
        // empty_state_bar in the other tables. "T147" and "T148" instead become ai_poi_cafe and
        // empty_state_coffee_shop.
        poiIcons.put("T146", R.drawable.ic_poi_pub);
        poiIcons.put("T147", R.drawable.ic_poi_internet_cafe);
        poiIcons.put("T148", R.drawable.ic_poi_tea_house);
        poiIcons.put("T149", R.drawable.ic_poi_cafe);
        poiIcons.put("T150", R.drawable.ic_poi_microbrewery);
        // Codes "T151" to "T155" use three different drawables here (main_shopping,
        // department_store and shop). All five map to ai_poi_main_shopping and
        // empty_state_shopping in the other tables.
        poiIcons.put("T151", R.drawable.ic_poi_main_shopping);
        poiIcons.put("T152", R.drawable.ic_poi_department_store);
        poiIcons.put("T153", R.drawable.ic_poi_shop);
        poiIcons.put("T154", R.drawable.ic_poi_main_shopping);
        poiIcons.put("T155", R.drawable.ic_poi_main_shopping);
        // From "T156" to "T179" almost every code has its own drawable. The shared ones are
        // "T160", "T174" and "T179" on ic_poi_theater; "T166" and "T167" on ic_poi_cocktail_bar;
        // and "T156", "T161" and "T162" on ic_poi_main_leisure.
        poiIcons.put("T156", R.drawable.ic_poi_main_leisure);
        poiIcons.put("T157", R.drawable.ic_poi_amusement_park);
        poiIcons.put("T158", R.drawable.ic_poi_casino);
        poiIcons.put("T159", R.drawable.ic_poi_cinema);
        poiIcons.put("T160", R.drawable.ic_poi_theater);
        poiIcons.put("T161", R.drawable.ic_poi_main_leisure);
        poiIcons.put("T162", R.drawable.ic_poi_main_leisure);
        poiIcons.put("T163", R.drawable.ic_poi_museum);
        poiIcons.put("T164", R.drawable.ic_poi_disco);
        poiIcons.put("T165", R.drawable.ic_poi_private_club);
        poiIcons.put("T166", R.drawable.ic_poi_cocktail_bar);
        poiIcons.put("T167", R.drawable.ic_poi_cocktail_bar);
        poiIcons.put("T168", R.drawable.ic_poi_wine_bar);
        poiIcons.put("T169", R.drawable.ic_poi_jazz_club);
        poiIcons.put("T170", R.drawable.ic_poi_comedy);
        poiIcons.put("T171", R.drawable.ic_poi_karaoke);
        poiIcons.put("T172", R.drawable.ic_poi_park);
        poiIcons.put("T173", R.drawable.ic_poi_trail);
        poiIcons.put("T174", R.drawable.ic_poi_theater);
        poiIcons.put("T175", R.drawable.ic_poi_winery);
        // "T176" uses ic_poi_port, the same drawable as "T197" further down, and aiPoiIcons
        // likewise pairs both on ai_poi_port. emptyStateIcons splits them, however: "T176" goes to
        // empty_state_leisure and "T197" to empty_state_transportation.
        poiIcons.put("T176", R.drawable.ic_poi_port);
        poiIcons.put("T177", R.drawable.ic_poi_zoo);
        poiIcons.put("T178", R.drawable.ic_poi_community_center);
        poiIcons.put("T179", R.drawable.ic_poi_theater);
        // Codes "T180" to "T190" use accommodation drawables. Five of them ("T180", "T182",
        // "T183", "T189", "T190") share ic_poi_main_accommodation, and the other six have specific
        // ones. In aiPoiIcons only "T181" keeps a distinct drawable, ai_poi_camping.
        poiIcons.put("T180", R.drawable.ic_poi_main_accommodation);
        poiIcons.put("T181", R.drawable.ic_poi_camping);
        poiIcons.put("T182", R.drawable.ic_poi_main_accommodation);
        poiIcons.put("T183", R.drawable.ic_poi_main_accommodation);
        poiIcons.put("T184", R.drawable.ic_poi_hostel);
        poiIcons.put("T185", R.drawable.ic_poi_resort);
        poiIcons.put("T186", R.drawable.ic_poi_motel);
        poiIcons.put("T187", R.drawable.ic_poi_cabins);
        poiIcons.put("T188", R.drawable.ic_poi_rest_camp);
        poiIcons.put("T189", R.drawable.ic_poi_main_accommodation);
        poiIcons.put("T190", R.drawable.ic_poi_main_accommodation);
        // "T191", "T192", "T198" and "T201" share ic_poi_main_transport, and every other transport
        // code up to "T204" has its own drawable.
        poiIcons.put("T191", R.drawable.ic_poi_main_transport);
        poiIcons.put("T192", R.drawable.ic_poi_main_transport);
        poiIcons.put("T193", R.drawable.ic_poi_airport);
        // "T292" and "T293" are put directly after "T193" instead of in numeric order, which has
        // no effect on lookup. Here they get their own drawables (departures and arrivals),
        // whereas aiPoiIcons maps both to ai_poi_airport, the same value as "T193".
        poiIcons.put("T292", R.drawable.ic_poi_departures);
        poiIcons.put("T293", R.drawable.ic_poi_arrivals);
        poiIcons.put("T194", R.drawable.ic_poi_ferry);
        poiIcons.put("T195", R.drawable.ic_poi_frontier_crossing);
        poiIcons.put("T196", R.drawable.ic_poi_mountain_pass);
        poiIcons.put("T197", R.drawable.ic_poi_port);
        poiIcons.put("T198", R.drawable.ic_poi_main_transport);
        // "T199" uses ic_poi_taxi_stand here, but its counterpart in aiPoiIcons is ai_poi_taxi.
        poiIcons.put("T199", R.drawable.ic_poi_taxi_stand);
        poiIcons.put("T200", R.drawable.ic_poi_tram);
        poiIcons.put("T201", R.drawable.ic_poi_main_transport);
        poiIcons.put("T202", R.drawable.ic_poi_metro);
        poiIcons.put("T203", R.drawable.ic_poi_railway);
        poiIcons.put("T204", R.drawable.ic_poi_helipad);
        // Within "T205" to "T211", only "T205" and "T207" share ic_poi_main_medical here.
        // aiPoiIcons also folds "T206" and "T211" into ai_poi_main_medical, and emptyStateIcons
        // maps all seven codes to empty_state_medical.
        poiIcons.put("T205", R.drawable.ic_poi_main_medical);
        poiIcons.put("T206", R.drawable.ic_poi_dentist);
        poiIcons.put("T207", R.drawable.ic_poi_main_medical);
        poiIcons.put("T208", R.drawable.ic_poi_hospital);
        poiIcons.put("T209", R.drawable.ic_poi_pharmacy);
        poiIcons.put("T210", R.drawable.ic_poi_veterinarian);
        poiIcons.put("T211", R.drawable.ic_poi_health_care);
        // The four codes "T212" to "T215" map to a single drawable in each of the three tables.
        poiIcons.put("T212", R.drawable.ic_poi_main_parking);
        poiIcons.put("T213", R.drawable.ic_poi_main_parking);
        poiIcons.put("T214", R.drawable.ic_poi_main_parking);
        poiIcons.put("T215", R.drawable.ic_poi_main_parking);
        // "T216" and "T217" share ic_poi_main_gas_station, while "T218" gets
        // ic_poi_charge_station, a distinction aiPoiIcons keeps. In emptyStateIcons all three fall
        // under empty_state_gas_station, so getEmptyStateIcon("T218", d) returns the same drawable
        // as "T216".
        poiIcons.put("T216", R.drawable.ic_poi_main_gas_station);
        poiIcons.put("T217", R.drawable.ic_poi_main_gas_station);
        poiIcons.put("T218", R.drawable.ic_poi_charge_station);
        // The business group "T219" to "T231" has 13 codes. Only "T219", "T221" and "T224" use
        // ic_poi_main_business, and "T227" and "T228" share ic_poi_factory; each of the rest has a
        // separate drawable. In aiPoiIcons only bank, atm and factory stay distinct.
        poiIcons.put("T219", R.drawable.ic_poi_main_business);
        poiIcons.put("T220", R.drawable.ic_poi_bank);
        poiIcons.put("T221", R.drawable.ic_poi_main_business);
        poiIcons.put("T222", R.drawable.ic_poi_atm);
        poiIcons.put("T223", R.drawable.ic_poi_commercial_building);
        poiIcons.put("T224", R.drawable.ic_poi_main_business);
        poiIcons.put("T225", R.drawable.ic_poi_exhibition_center);
        poiIcons.put("T226", R.drawable.ic_poi_exchange);
        poiIcons.put("T227", R.drawable.ic_poi_factory);
        poiIcons.put("T228", R.drawable.ic_poi_factory);
        poiIcons.put("T229", R.drawable.ic_poi_media_facility);
        poiIcons.put("T230", R.drawable.ic_poi_research_facility);
        poiIcons.put("T231", R.drawable.ic_poi_agriculture_business);
        // Public-service codes "T232" to "T250": seven of them ("T232", "T235", "T242", "T243",
        // "T245", "T246", "T248") share ic_poi_main_public_services, and each of the other twelve
        // has its own drawable.
        poiIcons.put("T232", R.drawable.ic_poi_main_public_services);
        poiIcons.put("T233", R.drawable.ic_poi_university);
        poiIcons.put("T234", R.drawable.ic_poi_courthouse);
        poiIcons.put("T235", R.drawable.ic_poi_main_public_services);
        poiIcons.put("T236", R.drawable.ic_poi_government_office);
        poiIcons.put("T237", R.drawable.ic_poi_library);
        poiIcons.put("T238", R.drawable.ic_poi_native_reservation);
        poiIcons.put("T239", R.drawable.ic_poi_police_station);
        poiIcons.put("T240", R.drawable.ic_poi_post_office);
        poiIcons.put("T241", R.drawable.ic_poi_school);
        poiIcons.put("T242", R.drawable.ic_poi_main_public_services);
        poiIcons.put("T243", R.drawable.ic_poi_main_public_services);
        poiIcons.put("T244", R.drawable.ic_poi_fire_station);
        poiIcons.put("T245", R.drawable.ic_poi_main_public_services);
        poiIcons.put("T246", R.drawable.ic_poi_main_public_services);
        poiIcons.put("T247", R.drawable.ic_poi_prison);
        poiIcons.put("T248", R.drawable.ic_poi_main_public_services);
        poiIcons.put("T249", R.drawable.ic_poi_military_installation);
        poiIcons.put("T250", R.drawable.ic_poi_traffic_service);
        // Among sports codes "T251" to "T258", only "T251" and "T258" share ic_poi_main_sports
        // here. aiPoiIcons also moves "T253" and "T254" onto ai_poi_main_sports.
        poiIcons.put("T251", R.drawable.ic_poi_main_sports);
        poiIcons.put("T252", R.drawable.ic_poi_golf);
        poiIcons.put("T253", R.drawable.ic_poi_ice_skating);
        poiIcons.put("T254", R.drawable.ic_poi_sports_center);
        poiIcons.put("T255", R.drawable.ic_poi_stadium);
        poiIcons.put("T256", R.drawable.ic_poi_swimming_pool);
        poiIcons.put("T257", R.drawable.ic_poi_tennis_court);
        poiIcons.put("T258", R.drawable.ic_poi_main_sports);
        // Each of the nineteen tourism codes "T259" to "T277" has a different drawable here.
        // aiPoiIcons keeps only beach, bridge and tourist_office distinct and sends the other
        // sixteen to ai_poi_main_tourism.
        poiIcons.put("T259", R.drawable.ic_poi_main_tourism);
        poiIcons.put("T260", R.drawable.ic_poi_beach);
        poiIcons.put("T261", R.drawable.ic_poi_building);
        poiIcons.put("T262", R.drawable.ic_poi_monument);
        poiIcons.put("T263", R.drawable.ic_poi_natural_attraction);
        poiIcons.put("T264", R.drawable.ic_poi_observatory);
        poiIcons.put("T265", R.drawable.ic_poi_planetarium);
        poiIcons.put("T266", R.drawable.ic_poi_dam);
        poiIcons.put("T267", R.drawable.ic_poi_tunnel);
        poiIcons.put("T268", R.drawable.ic_poi_tower);
        poiIcons.put("T269", R.drawable.ic_poi_bridge);
        poiIcons.put("T270", R.drawable.ic_poi_mausoleum);
        poiIcons.put("T271", R.drawable.ic_poi_arch);
        poiIcons.put("T272", R.drawable.ic_poi_statue);
        poiIcons.put("T273", R.drawable.ic_poi_water_hole);
        poiIcons.put("T274", R.drawable.ic_poi_panoramic_view);
        poiIcons.put("T275", R.drawable.ic_poi_tourist_office);
        poiIcons.put("T276", R.drawable.ic_poi_adventure_sports);
        poiIcons.put("T277", R.drawable.ic_poi_mountain_peak);
        // Worship codes: "T278" and "T279" share ic_poi_main_place_worship, "T282" and "T285"
        // share ic_poi_temple, and "T280", "T281", "T283" and "T284" each have their own drawable.
        poiIcons.put("T278", R.drawable.ic_poi_main_place_worship);
        poiIcons.put("T279", R.drawable.ic_poi_main_place_worship);
        poiIcons.put("T280", R.drawable.ic_poi_mosque);
        poiIcons.put("T281", R.drawable.ic_poi_synagogue);
        poiIcons.put("T282", R.drawable.ic_poi_temple);
        poiIcons.put("T283", R.drawable.ic_poi_gurudwara);
        poiIcons.put("T284", R.drawable.ic_poi_ashram);
        poiIcons.put("T285", R.drawable.ic_poi_temple);
        // "T294" is placed among the worship codes in all three tables. It has its own cemetery
        // drawable in poiIcons and aiPoiIcons, but in emptyStateIcons it shares
        // empty_state_places_of_worship.
        poiIcons.put("T294", R.drawable.ic_poi_cemetery);
        // Each of the automotive codes "T286" to "T291" has a distinct drawable here. In
        // aiPoiIcons only "T288" (ai_poi_car_repair) and "T289" (ai_poi_car_wash) stay distinct.
        poiIcons.put("T286", R.drawable.ic_poi_main_automotive);
        poiIcons.put("T287", R.drawable.ic_poi_automotive_dealer);
        poiIcons.put("T288", R.drawable.ic_poi_repair_facility);
        poiIcons.put("T289", R.drawable.ic_poi_car_wash);
        poiIcons.put("T290", R.drawable.ic_poi_rent_car);
        poiIcons.put("T291", R.drawable.ic_poi_rest_area);

        // "T295" is the highest code in any table. It has an entry here and in emptyStateIcons
        // (empty_state_business), but not in aiPoiIcons, so getAiPoiIcon gives it the fallback.
        poiIcons.put("T295", R.drawable.ic_poi_meo);

        // The ai_ table follows poiIcons key for key from "T1" to "T294", including the
        // out-of-order placement of "T292", "T293" and "T294", but its values are grouped more
        // broadly.
        aiPoiIcons.put("T1", R.drawable.ai_places_tabs);
        aiPoiIcons.put("T2", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T3", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T4", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T5", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T6", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T7", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T8", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T9", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T10", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T11", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T12", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T13", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T14", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T15", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T16", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T17", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T18", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T19", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T20", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T21", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T22", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T23", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T24", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T25", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T26", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T27", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T28", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T29", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T30", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T31", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T32", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T33", R.drawable.ai_poi_main_restaurants);
        // "T34" becomes ai_poi_cafe here, not a creperie-specific drawable.
        aiPoiIcons.put("T34", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T35", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T36", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T37", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T38", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T39", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T40", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T41", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T42", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T43", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T44", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T45", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T46", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T47", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T48", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T49", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T50", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T51", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T52", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T53", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T54", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T55", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T56", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T57", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T58", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T59", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T60", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T61", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T62", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T63", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T64", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T65", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T66", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T67", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T68", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T69", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T70", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T71", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T72", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T73", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T74", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T75", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T76", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T77", R.drawable.ai_poi_main_restaurants);
        // "T78" and "T79" both resolve to ai_poi_cafe here, although they have separate drawables
        // in poiIcons.
        aiPoiIcons.put("T78", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T79", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T80", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T81", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T82", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T83", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T84", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T85", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T86", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T87", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T88", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T89", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T90", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T91", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T92", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T93", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T94", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T95", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T96", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T97", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T98", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T99", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T100", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T101", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T102", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T103", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T104", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T105", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T106", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T107", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T108", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T109", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T110", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T111", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T112", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T113", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T114", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T115", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T116", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T117", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T118", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T119", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T120", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T121", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T122", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T123", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T124", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T125", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T126", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T127", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T128", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T129", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T130", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T131", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T132", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T133", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T134", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T135", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T136", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T137", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T138", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T139", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T140", R.drawable.ai_poi_main_restaurants);
        // Of the ten codes "T141" to "T150", six ("T141", "T143", "T145", "T147", "T148", "T149")
        // resolve to ai_poi_cafe, two ("T146", "T150") to ai_poi_bar, and two ("T142", "T144") to
        // ai_poi_main_restaurants.
        aiPoiIcons.put("T141", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T142", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T143", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T144", R.drawable.ai_poi_main_restaurants);
        aiPoiIcons.put("T145", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T146", R.drawable.ai_poi_bar);
        aiPoiIcons.put("T147", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T148", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T149", R.drawable.ai_poi_cafe);
        aiPoiIcons.put("T150", R.drawable.ai_poi_bar);
        // A single drawable covers "T151" to "T155", so getAiPoiIcon returns the same id for all
        // five shopping codes while getPoiIcon does not.
        aiPoiIcons.put("T151", R.drawable.ai_poi_main_shopping);
        aiPoiIcons.put("T152", R.drawable.ai_poi_main_shopping);
        aiPoiIcons.put("T153", R.drawable.ai_poi_main_shopping);
        aiPoiIcons.put("T154", R.drawable.ai_poi_main_shopping);
        aiPoiIcons.put("T155", R.drawable.ai_poi_main_shopping);
        // Leisure codes "T156" to "T179" are grouped here. ai_poi_cultural_center covers "T160",
        // "T163", "T170", "T174" and "T179"; ai_poi_disco covers "T164", "T169" and "T171"; and
        // "T166", "T167", "T168" and "T175" join ai_poi_bar.
        aiPoiIcons.put("T156", R.drawable.ai_poi_main_leisure);
        aiPoiIcons.put("T157", R.drawable.ai_poi_main_leisure);
        aiPoiIcons.put("T158", R.drawable.ai_poi_main_leisure);
        aiPoiIcons.put("T159", R.drawable.ai_poi_cinema);
        aiPoiIcons.put("T160", R.drawable.ai_poi_cultural_center);
        aiPoiIcons.put("T161", R.drawable.ai_poi_main_leisure);
        aiPoiIcons.put("T162", R.drawable.ai_poi_main_leisure);
        aiPoiIcons.put("T163", R.drawable.ai_poi_cultural_center);
        aiPoiIcons.put("T164", R.drawable.ai_poi_disco);
        aiPoiIcons.put("T165", R.drawable.ai_poi_main_leisure);
        aiPoiIcons.put("T166", R.drawable.ai_poi_bar);
        aiPoiIcons.put("T167", R.drawable.ai_poi_bar);
        aiPoiIcons.put("T168", R.drawable.ai_poi_bar);
        aiPoiIcons.put("T169", R.drawable.ai_poi_disco);
        aiPoiIcons.put("T170", R.drawable.ai_poi_cultural_center);
        aiPoiIcons.put("T171", R.drawable.ai_poi_disco);
        aiPoiIcons.put("T172", R.drawable.ai_poi_park);
        aiPoiIcons.put("T173", R.drawable.ai_poi_trail);
        aiPoiIcons.put("T174", R.drawable.ai_poi_cultural_center);
        aiPoiIcons.put("T175", R.drawable.ai_poi_bar);
        aiPoiIcons.put("T176", R.drawable.ai_poi_port);
        aiPoiIcons.put("T177", R.drawable.ai_poi_zoo);
        aiPoiIcons.put("T178", R.drawable.ai_poi_main_leisure);
        aiPoiIcons.put("T179", R.drawable.ai_poi_cultural_center);
        // All accommodation codes except "T181" share ai_poi_main_accommodation.
        aiPoiIcons.put("T180", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T181", R.drawable.ai_poi_camping);
        aiPoiIcons.put("T182", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T183", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T184", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T185", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T186", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T187", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T188", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T189", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T190", R.drawable.ai_poi_main_accommodation);
        aiPoiIcons.put("T191", R.drawable.ai_poi_main_transport);
        aiPoiIcons.put("T192", R.drawable.ai_poi_main_transport);
        // "T193", "T292" and "T293" all resolve to ai_poi_airport, so the departures and arrivals
        // distinction made in poiIcons is lost in this set.
        aiPoiIcons.put("T193", R.drawable.ai_poi_airport);
        aiPoiIcons.put("T292", R.drawable.ai_poi_airport);
        aiPoiIcons.put("T293", R.drawable.ai_poi_airport);
        aiPoiIcons.put("T194", R.drawable.ai_poi_ferry);
        aiPoiIcons.put("T195", R.drawable.ai_poi_frontier_crossing);
        aiPoiIcons.put("T196", R.drawable.ai_poi_mountain_pass);
        aiPoiIcons.put("T197", R.drawable.ai_poi_port);
        aiPoiIcons.put("T198", R.drawable.ai_poi_main_transport);
        // "T199" maps to ai_poi_taxi; the corresponding ic_ drawable name is taxi_stand.
        aiPoiIcons.put("T199", R.drawable.ai_poi_taxi);
        aiPoiIcons.put("T200", R.drawable.ai_poi_tram);
        aiPoiIcons.put("T201", R.drawable.ai_poi_main_transport);
        aiPoiIcons.put("T202", R.drawable.ai_poi_metro);
        aiPoiIcons.put("T203", R.drawable.ai_poi_railway);
        aiPoiIcons.put("T204", R.drawable.ai_poi_helipad);
        // Medical codes: four of seven ("T205", "T206", "T207", "T211") share ai_poi_main_medical;
        // hospital, pharmacy and veterinarian stay distinct.
        aiPoiIcons.put("T205", R.drawable.ai_poi_main_medical);
        aiPoiIcons.put("T206", R.drawable.ai_poi_main_medical);
        aiPoiIcons.put("T207", R.drawable.ai_poi_main_medical);
        aiPoiIcons.put("T208", R.drawable.ai_poi_hospital);
        aiPoiIcons.put("T209", R.drawable.ai_poi_pharmacy);
        aiPoiIcons.put("T210", R.drawable.ai_poi_veterinarian);
        aiPoiIcons.put("T211", R.drawable.ai_poi_main_medical);
        aiPoiIcons.put("T212", R.drawable.ai_poi_main_parking);
        aiPoiIcons.put("T213", R.drawable.ai_poi_main_parking);
        aiPoiIcons.put("T214", R.drawable.ai_poi_main_parking);
        aiPoiIcons.put("T215", R.drawable.ai_poi_main_parking);
        aiPoiIcons.put("T216", R.drawable.ai_poi_main_gas_station);
        aiPoiIcons.put("T217", R.drawable.ai_poi_main_gas_station);
        aiPoiIcons.put("T218", R.drawable.ai_poi_charge_station);
        // Business codes "T219" to "T231": ten of thirteen resolve to ai_poi_main_business,
        // leaving only ai_poi_bank, ai_poi_atm and the two ai_poi_factory codes.
        aiPoiIcons.put("T219", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T220", R.drawable.ai_poi_bank);
        aiPoiIcons.put("T221", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T222", R.drawable.ai_poi_atm);
        aiPoiIcons.put("T223", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T224", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T225", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T226", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T227", R.drawable.ai_poi_factory);
        aiPoiIcons.put("T228", R.drawable.ai_poi_factory);
        aiPoiIcons.put("T229", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T230", R.drawable.ai_poi_main_business);
        aiPoiIcons.put("T231", R.drawable.ai_poi_main_business);
        // Public-service codes: fourteen of nineteen share ai_poi_main_public_services. Only
        // university, police station, post office, school and fire station stay distinct.
        aiPoiIcons.put("T232", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T233", R.drawable.ai_poi_university);
        aiPoiIcons.put("T234", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T235", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T236", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T237", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T238", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T239", R.drawable.ai_poi_police_station);
        aiPoiIcons.put("T240", R.drawable.ai_poi_post_office);
        aiPoiIcons.put("T241", R.drawable.ai_poi_school);
        aiPoiIcons.put("T242", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T243", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T244", R.drawable.ai_poi_fire_station);
        aiPoiIcons.put("T245", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T246", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T247", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T248", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T249", R.drawable.ai_poi_main_public_services);
        aiPoiIcons.put("T250", R.drawable.ai_poi_main_public_services);
        // Sports codes: golf, stadium, swimming and tennis stay distinct here; "T251", "T253",
        // "T254" and "T258" share ai_poi_main_sports.
        aiPoiIcons.put("T251", R.drawable.ai_poi_main_sports);
        aiPoiIcons.put("T252", R.drawable.ai_poi_golf);
        aiPoiIcons.put("T253", R.drawable.ai_poi_main_sports);
        aiPoiIcons.put("T254", R.drawable.ai_poi_main_sports);
        aiPoiIcons.put("T255", R.drawable.ai_poi_stadium);
        aiPoiIcons.put("T256", R.drawable.ai_poi_swimming);
        aiPoiIcons.put("T257", R.drawable.ai_poi_tennis);
        aiPoiIcons.put("T258", R.drawable.ai_poi_main_sports);
        // Tourism codes: sixteen of nineteen use ai_poi_main_tourism; only "T260", "T269" and
        // "T275" differ.
        aiPoiIcons.put("T259", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T260", R.drawable.ai_poi_beach);
        aiPoiIcons.put("T261", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T262", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T263", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T264", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T265", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T266", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T267", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T268", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T269", R.drawable.ai_poi_bridge);
        aiPoiIcons.put("T270", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T271", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T272", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T273", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T274", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T275", R.drawable.ai_poi_tourist_office);
        aiPoiIcons.put("T276", R.drawable.ai_poi_main_tourism);
        aiPoiIcons.put("T277", R.drawable.ai_poi_main_tourism);
        // All eight worship codes "T278" to "T285" share ai_poi_main_place_worship, unlike
        // poiIcons, which separates mosque, synagogue, temple, gurudwara and ashram.
        aiPoiIcons.put("T278", R.drawable.ai_poi_main_place_worship);
        aiPoiIcons.put("T279", R.drawable.ai_poi_main_place_worship);
        aiPoiIcons.put("T280", R.drawable.ai_poi_main_place_worship);
        aiPoiIcons.put("T281", R.drawable.ai_poi_main_place_worship);
        aiPoiIcons.put("T282", R.drawable.ai_poi_main_place_worship);
        aiPoiIcons.put("T283", R.drawable.ai_poi_main_place_worship);
        aiPoiIcons.put("T284", R.drawable.ai_poi_main_place_worship);
        aiPoiIcons.put("T285", R.drawable.ai_poi_main_place_worship);
        // "T294" keeps a distinct ai_poi_cemetery drawable even though the worship codes around it
        // are merged.
        aiPoiIcons.put("T294", R.drawable.ai_poi_cemetery);
        // Automotive codes: "T286", "T287", "T290" and "T291" share ai_poi_main_automotive.
        aiPoiIcons.put("T286", R.drawable.ai_poi_main_automotive);
        aiPoiIcons.put("T287", R.drawable.ai_poi_main_automotive);
        aiPoiIcons.put("T288", R.drawable.ai_poi_car_repair);
        aiPoiIcons.put("T289", R.drawable.ai_poi_car_wash);
        aiPoiIcons.put("T290", R.drawable.ai_poi_main_automotive);
        // Last put into aiPoiIcons. No "T295" entry follows, so this table ends with 294 keys and
        // getAiPoiIcon("T295") falls back to ai_gpslocation.
        aiPoiIcons.put("T291", R.drawable.ai_poi_main_automotive);

        // The empty-state table begins at "T2" and never receives "T1", so getEmptyStateIcon("T1",
        // d) returns d while the other two getters return a places_tabs drawable. "T2" to "T33"
        // share empty_state_restaurant.
        emptyStateIcons.put("T2", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T3", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T4", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T5", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T6", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T7", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T8", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T9", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T10", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T11", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T12", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T13", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T14", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T15", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T16", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T17", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T18", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T19", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T20", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T21", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T22", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T23", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T24", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T25", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T26", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T27", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T28", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T29", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T30", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T31", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T32", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T33", R.drawable.empty_state_restaurant);
        // "T34" maps to empty_state_coffee_shop, matching the ai_poi_cafe grouping rather than a
        // restaurant picture.
        emptyStateIcons.put("T34", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T35", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T36", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T37", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T38", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T39", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T40", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T41", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T42", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T43", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T44", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T45", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T46", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T47", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T48", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T49", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T50", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T51", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T52", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T53", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T54", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T55", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T56", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T57", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T58", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T59", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T60", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T61", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T62", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T63", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T64", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T65", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T66", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T67", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T68", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T69", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T70", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T71", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T72", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T73", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T74", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T75", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T76", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T77", R.drawable.empty_state_restaurant);
        // "T78" and "T79" also go to empty_state_coffee_shop, in line with their ai_poi_cafe
        // entries.
        emptyStateIcons.put("T78", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T79", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T80", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T81", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T82", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T83", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T84", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T85", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T86", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T87", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T88", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T89", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T90", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T91", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T92", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T93", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T94", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T95", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T96", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T97", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T98", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T99", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T100", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T101", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T102", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T103", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T104", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T105", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T106", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T107", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T108", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T109", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T110", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T111", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T112", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T113", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T114", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T115", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T116", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T117", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T118", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T119", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T120", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T121", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T122", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T123", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T124", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T125", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T126", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T127", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T128", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T129", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T130", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T131", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T132", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T133", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T134", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T135", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T136", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T137", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T138", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T139", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T140", R.drawable.empty_state_restaurant);
        // From "T141" to "T150" this table follows aiPoiIcons code by code: ai_poi_cafe
        // corresponds to empty_state_coffee_shop, ai_poi_bar to empty_state_bar, and
        // ai_poi_main_restaurants to empty_state_restaurant.
        emptyStateIcons.put("T141", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T142", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T143", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T144", R.drawable.empty_state_restaurant);
        emptyStateIcons.put("T145", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T146", R.drawable.empty_state_bar);
        emptyStateIcons.put("T147", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T148", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T149", R.drawable.empty_state_coffee_shop);
        emptyStateIcons.put("T150", R.drawable.empty_state_bar);
        // All five shopping codes share empty_state_shopping.
        emptyStateIcons.put("T151", R.drawable.empty_state_shopping);
        emptyStateIcons.put("T152", R.drawable.empty_state_shopping);
        emptyStateIcons.put("T153", R.drawable.empty_state_shopping);
        emptyStateIcons.put("T154", R.drawable.empty_state_shopping);
        emptyStateIcons.put("T155", R.drawable.empty_state_shopping);
        // "T156" to "T165" all use empty_state_leisure, including "T159" and "T160", which have
        // cinema and theater drawables elsewhere.
        emptyStateIcons.put("T156", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T157", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T158", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T159", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T160", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T161", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T162", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T163", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T164", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T165", R.drawable.empty_state_leisure);
        // "T166", "T167" and "T168" (and "T175" below) use empty_state_bar; these are the same
        // four codes that aiPoiIcons places on ai_poi_bar in this range.
        emptyStateIcons.put("T166", R.drawable.empty_state_bar);
        emptyStateIcons.put("T167", R.drawable.empty_state_bar);
        emptyStateIcons.put("T168", R.drawable.empty_state_bar);
        emptyStateIcons.put("T169", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T170", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T171", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T172", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T173", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T174", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T175", R.drawable.empty_state_bar);
        emptyStateIcons.put("T176", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T177", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T178", R.drawable.empty_state_leisure);
        emptyStateIcons.put("T179", R.drawable.empty_state_leisure);
        // All eleven accommodation codes, "T180" to "T190", share one empty-state drawable,
        // including "T181", which keeps a camping icon in both other tables.
        emptyStateIcons.put("T180", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T181", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T182", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T183", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T184", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T185", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T186", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T187", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T188", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T189", R.drawable.empty_state_accomodation);
        emptyStateIcons.put("T190", R.drawable.empty_state_accomodation);
        // Sixteen codes share empty_state_transportation: "T191" to "T204" plus "T292" and "T293"
        // placed after "T193".
        emptyStateIcons.put("T191", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T192", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T193", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T292", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T293", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T194", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T195", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T196", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T197", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T198", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T199", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T200", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T201", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T202", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T203", R.drawable.empty_state_transportation);
        emptyStateIcons.put("T204", R.drawable.empty_state_transportation);
        // All seven medical codes, "T205" to "T211", use empty_state_medical.
        emptyStateIcons.put("T205", R.drawable.empty_state_medical);
        emptyStateIcons.put("T206", R.drawable.empty_state_medical);
        emptyStateIcons.put("T207", R.drawable.empty_state_medical);
        emptyStateIcons.put("T208", R.drawable.empty_state_medical);
        emptyStateIcons.put("T209", R.drawable.empty_state_medical);
        emptyStateIcons.put("T210", R.drawable.empty_state_medical);
        emptyStateIcons.put("T211", R.drawable.empty_state_medical);
        // The four parking codes share empty_state_parking, matching the single drawable they have
        // in the other tables.
        emptyStateIcons.put("T212", R.drawable.empty_state_parking);
        emptyStateIcons.put("T213", R.drawable.empty_state_parking);
        emptyStateIcons.put("T214", R.drawable.empty_state_parking);
        emptyStateIcons.put("T215", R.drawable.empty_state_parking);
        // "T216" to "T218" share empty_state_gas_station, so the charge-station code has no
        // separate empty-state picture.
        emptyStateIcons.put("T216", R.drawable.empty_state_gas_station);
        emptyStateIcons.put("T217", R.drawable.empty_state_gas_station);
        emptyStateIcons.put("T218", R.drawable.empty_state_gas_station);
        // All thirteen business codes, "T219" to "T231", share empty_state_business; "T295" joins
        // this group at the end of the constructor.
        emptyStateIcons.put("T219", R.drawable.empty_state_business);
        emptyStateIcons.put("T220", R.drawable.empty_state_business);
        emptyStateIcons.put("T221", R.drawable.empty_state_business);
        emptyStateIcons.put("T222", R.drawable.empty_state_business);
        emptyStateIcons.put("T223", R.drawable.empty_state_business);
        emptyStateIcons.put("T224", R.drawable.empty_state_business);
        emptyStateIcons.put("T225", R.drawable.empty_state_business);
        emptyStateIcons.put("T226", R.drawable.empty_state_business);
        emptyStateIcons.put("T227", R.drawable.empty_state_business);
        emptyStateIcons.put("T228", R.drawable.empty_state_business);
        emptyStateIcons.put("T229", R.drawable.empty_state_business);
        emptyStateIcons.put("T230", R.drawable.empty_state_business);
        emptyStateIcons.put("T231", R.drawable.empty_state_business);
        // Public-service codes mostly use empty_state_public_places. The exceptions are "T233" and
        // "T241" (empty_state_school), "T239" (empty_state_police) and "T244" (empty_state_fire);
        // "T240" stays on public_places here even though it has its own post-office drawable
        // elsewhere.
        emptyStateIcons.put("T232", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T233", R.drawable.empty_state_school);
        emptyStateIcons.put("T234", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T235", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T236", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T237", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T238", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T239", R.drawable.empty_state_police);
        emptyStateIcons.put("T240", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T241", R.drawable.empty_state_school);
        emptyStateIcons.put("T242", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T243", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T244", R.drawable.empty_state_fire);
        emptyStateIcons.put("T245", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T246", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T247", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T248", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T249", R.drawable.empty_state_public_places);
        emptyStateIcons.put("T250", R.drawable.empty_state_public_places);
        // All eight sports codes, "T251" to "T258", share empty_state_sports.
        emptyStateIcons.put("T251", R.drawable.empty_state_sports);
        emptyStateIcons.put("T252", R.drawable.empty_state_sports);
        emptyStateIcons.put("T253", R.drawable.empty_state_sports);
        emptyStateIcons.put("T254", R.drawable.empty_state_sports);
        emptyStateIcons.put("T255", R.drawable.empty_state_sports);
        emptyStateIcons.put("T256", R.drawable.empty_state_sports);
        emptyStateIcons.put("T257", R.drawable.empty_state_sports);
        emptyStateIcons.put("T258", R.drawable.empty_state_sports);
        // All nineteen tourism codes, "T259" to "T277", share empty_state_tourism.
        emptyStateIcons.put("T259", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T260", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T261", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T262", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T263", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T264", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T265", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T266", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T267", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T268", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T269", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T270", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T271", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T272", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T273", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T274", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T275", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T276", R.drawable.empty_state_tourism);
        emptyStateIcons.put("T277", R.drawable.empty_state_tourism);
        // The eight worship codes "T278" to "T285" share empty_state_places_of_worship, and "T294"
        // joins them below.
        emptyStateIcons.put("T278", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T279", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T280", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T281", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T282", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T283", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T284", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T285", R.drawable.empty_state_places_of_worship);
        emptyStateIcons.put("T294", R.drawable.empty_state_places_of_worship);
        // All six automotive codes, "T286" to "T291", share empty_state_automotive.
        emptyStateIcons.put("T286", R.drawable.empty_state_automotive);
        emptyStateIcons.put("T287", R.drawable.empty_state_automotive);
        emptyStateIcons.put("T288", R.drawable.empty_state_automotive);
        emptyStateIcons.put("T289", R.drawable.empty_state_automotive);
        emptyStateIcons.put("T290", R.drawable.empty_state_automotive);
        emptyStateIcons.put("T291", R.drawable.empty_state_automotive);
        // "T295" goes to empty_state_business. This is the last put, so when the constructor
        // returns this map holds 294 entries.
        emptyStateIcons.put("T295", R.drawable.empty_state_business);
    }

    /**
     * Returns the one shared instance and does no work itself, because construction already
     * happened during class initialisation; every call returns the same object.
     */
    public static PoiIconResolver getInstance() {
        return instance;
    }

    /**
     * Never throws for a null or unknown code and always returns a drawable id from poiIcons or
     * the ic_gpslocation fallback. For example, "T34" gives ic_poi_creperie, "T999" gives
     * ic_gpslocation, and "t34" also gives ic_gpslocation because keys match exactly and
     * case-sensitively.
     */
    public final int getPoiIcon(String name) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the map. A string of
        // spaces is not empty, goes on to the lookup and misses there, because keys are not
        // trimmed.
        if (TextUtils.isEmpty(name)) {
            return R.drawable.ic_gpslocation;
        }
        // HashMap.get returns null for an absent key. That is the only way c can be null here,
        // since every stored value was autoboxed from an int resource id.
        Integer c = poiIcons.get(name);
        // The null check must come before the return, because unboxing a null Integer to int would
        // throw NullPointerException for any unknown code.
        if (c != null)
            return c;
        // Returns the same fallback as the empty case, so from the result alone a caller cannot
        // tell an unknown code from a missing one.
        return R.drawable.ic_gpslocation;
    }

    /**
     * Same lookup pattern as getPoiIcon but against aiPoiIcons, with ai_gpslocation as the
     * fallback. For example, "T34" gives ai_poi_cafe, and "T295" gives ai_gpslocation because this
     * table has no such key, even though poiIcons does.
     */
    public final int getAiPoiIcon(String name) {
        // Null and "" both return the fallback without touching the map.
        if (TextUtils.isEmpty(name)) {
            return R.drawable.ai_gpslocation;
        }
        // A miss leaves c null; stored values are never null.
        Integer c = aiPoiIcons.get(name);
        if (c != null)
            return c;
        // Reached for any code absent from aiPoiIcons, including "T295" and any key with a
        // different case or surrounding whitespace.
        return R.drawable.ai_gpslocation;
    }

    /**
     * Unlike the other two getters, the caller chooses the fallback here. defaultIcon is returned
     * unchanged for a null or empty name and for any code not in emptyStateIcons, including "T1".
     * For example, getEmptyStateIcon("T218", d) returns empty_state_gas_station and
     * getEmptyStateIcon("T1", d) returns d. The method does not check whether defaultIcon is a
     * real resource id.
     */
    public final int getEmptyStateIcon(String name, int defaultIcon) {
        // A null or empty name returns the caller's default before the map is consulted.
        if (TextUtils.isEmpty(name)) {
            return defaultIcon;
        }
        // Looks the code up in the coarse empty-state table; a miss leaves c null.
        Integer c = emptyStateIcons.get(name);
        if (c != null)
            return c;
        // Reached for unknown codes and for "T1", the one code the other two tables have but this
        // one lacks.
        return defaultIcon;
    }
}
