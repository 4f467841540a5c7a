/*
 * Sends screen views and contact leads to the Adobe Mobile SDK. initialize gives the SDK the
 * context and turns its debug logging off, while onResume and onPause start and pause lifecycle
 * collection. A screen change becomes a trackState call, skipped when the screen equals the last
 * one seen. Phone, email and homepage actions on EniroPlace results become lead states, each
 * carrying a data map with a product string.
 */
package com.sysator.common.services.analytics;

import android.content.Context;

import com.sysator.common.services.eniro.EniroLead;
import com.sysator.common.services.eniro.EniroPlace;
import com.sysator.common.services.search2.SearchResult;
import com.sysator.text.TextHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A tracker which tracks lead events.
 */
public class LeadAnalyticsTracker extends NoOpAnalyticsListener {

    private static final String TAG = "e";
    /**
     * The last screen passed to trackScreen. It starts null, so a first call with null returns at
     * once.
     */
    private AnalyticsKeys.ViewName currentScreen = null;

    @Override
    public final void initialize(Context context) {
        com.adobe.mobile.Config.setContext(context);
        com.adobe.mobile.Config.setDebugLogging(Boolean.FALSE);
    }

    @Override
    public final void trackScreen(final AnalyticsKeys.ViewName viewName) {
        // Example: the sequence A, A, B, A sends three states. A null in between sends nothing,
        // but it resets the comparison, so A, null, A sends A twice.
        if (viewName == currentScreen) return; // avoid sending the same view multiple times
        currentScreen = viewName;
        if (viewName != null) com.adobe.mobile.Analytics.trackState(viewName.label, null);
    }

    @Override
    public final void onResume() {
        com.adobe.mobile.Config.collectLifecycleData();
    }

    @Override
    public final void onPause() {
        com.adobe.mobile.Config.pauseCollectingLifecycleData();
    }

    @Override
    public final void trackPhoneCall(SearchResult searchResult) {
        // Results that are not EniroPlace, and places whose details are null, produce no lead.
        if (searchResult instanceof EniroPlace) trackLead(LeadType.PHONECALL, ((EniroPlace) searchResult).details);
    }

    @Override
    public final void trackEmail(SearchResult searchResult) {
        if (searchResult instanceof EniroPlace) trackLead(LeadType.EMAIL, ((EniroPlace) searchResult).details);
    }

    @Override
    public final void trackHomepage(SearchResult searchResult) {
        if (searchResult instanceof EniroPlace) trackLead(LeadType.HOMEPAGE, ((EniroPlace) searchResult).details);
    }

    private static void trackLead(LeadType leadType, EniroLead eniroLead) {
        // The lead's label is used as the state name and the map as its context data.
        if (eniroLead != null) com.adobe.mobile.Analytics.trackState(leadType.label, buildLeadData(eniroLead, leadType));
    }

    private static Map<String, Object> buildLeadData(EniroLead eniroLead, LeadType leadType) {
        Map<String, Object> details = new HashMap<>();
        // keyword and geo must be non-null here, because toLowerCase is called on them.
        details.put("lead.keyword", eniroLead.keyword.toLowerCase());
        details.put("lead.geo", eniroLead.geo.toLowerCase());
        details.put("lead.locationid", eniroLead.locationId);
        details.put("lead.searchcategory", eniroLead.searchCategory);
        details.put("lead.numberofhits", eniroLead.numberOfHits);
        details.put("lead.typeofsearch", eniroLead.typeOfSearch);

        // Set a proper product
        final String product = ";%s;;;event30=%s;evar5=%s|evar6=%s|evar7=%s";
        // Example: product "X", PHONECALL, evar5 1, evar6 "a" and evar7 2 give
        // ";X;;;event30=0.9;evar5=1|evar6=a|evar7=2".
        String productValue = TextHelper.formatInvariant(product, eniroLead.product, leadType.score, Integer.valueOf(eniroLead.evar5), eniroLead.evar6, Integer.valueOf(eniroLead.evar7));
        details.put("&&products", productValue);
        return details;
    }

    /**
     * label names the tracked state and score fills event30 in the product string. Only PHONECALL,
     * EMAIL and HOMEPAGE are used in this class.
     */
    enum LeadType {
        PHONECALL("lead.phonecall", "0.9"),
        HOMEPAGE("lead.homepage", "0.3"),
        EMAIL("lead.email", "0.5"),
        ADD_FAVORITE("lead.addfavorite", "0"),
        MAP("lead.map", "0"),
        ROUTE("lead.route", "0.65"),
        LIST_CLICK("lead.listclick", "0"),
        LIST_ROUTE("lead.listroute", "0");

        public final String label;
        public final String score;

        LeadType(String label, String score) {
            this.label = label;
            this.score = score;
        }
    }
}
