package com.sysator.common.services.intent;

import android.content.Intent;

import com.sysator.common.intent.Checker;

/**
 * Takes incoming intents and links and opens the screen or starts the route they ask for. As a
 * startup step (Checker), showPopupIfNeeded applies a kept intent and emits whether there was
 * one; reset has nothing to release.
 */
public interface Destinations extends Checker {

    /**
     * instant: apply the intent now; otherwise it is kept until showPopupIfNeeded runs.
     */
    void handleIntent(Intent intent, boolean instant);

    /**
     * What a parsed intent asks for (IntentResult.kind); 0 means it carries a coordinate or query.
     * Where the parser and the handler name one kind differently, both names share one value.
     */
    final class Kind {
        private Kind() {
        }

        public static final int NOT_FOUND = 1;
        public static final int ADDRESS_NOT_FOUND = NOT_FOUND;
        public static final int DESTINATION = 3;
        public static final int QUICK_ROUTE = 4;
        public static final int RESET = 5;
        public static final int COMMIT = 6;
        public static final int SEARCH = 7;
        public static final int DETAILS = 8;
        public static final int SHOW_DETAILS = DETAILS;
        public static final int FAVOURITES = 10;
        public static final int NAVIGATE_HOME = 11;
        public static final int NAVIGATE_WORK = 12;
        public static final int NAVIGATE_AUTO = QUICK_ROUTE;
        public static final int NAVIGATE_MANUAL = DESTINATION;
        public static final int STOP_NAVIGATION = RESET;
        public static final int SET_HOME = 16;
        public static final int SET_WORK = 17;
        public static final int NEARBY = 18;
        public static final int NEARBY_CATEGORIES = 19;
        public static final int PARKING = 20;
        public static final int NEARBY_PARKING = PARKING;
        public static final int STORE = 22;
        public static final int STORE_OFFER = 23;
        public static final int STORE_UPDATES = 24;
        public static final int DOWNLOADS = STORE;
        public static final int UPDATES = STORE_UPDATES;
        public static final int SETTINGS = 27;
        public static final int PREFERENCES = 28;
        public static final int NAVIGATION_SETTINGS = PREFERENCES;
        public static final int VOICE_SETTINGS = 30;
        public static final int VEHICLE_SETTINGS = VOICE_SETTINGS;
        public static final int CAR_SETTINGS = SETTINGS;
        public static final int LOCATOR_SETTINGS = 33;
        public static final int LOCATORS = LOCATOR_SETTINGS;
        public static final int MAP = COMMIT;
        public static final int SUPPORT = 36;
        public static final int HELP_CENTER = 37;
    }
}
