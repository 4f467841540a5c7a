/*
 * Groups analytics key strings into five nested enums: user actions, a tracking duration key,
 * route options, screen names and view names. Each constant carries a fixed string in a public
 * final label field set by its constructor, so a caller reads the string straight from the
 * constant with no lookup and no shared state. The class declares no fields or methods of its own,
 * only these enums, and nothing here maps a label back to its constant, so any reverse lookup has
 * to scan values().
 */
package com.sysator.common.services.analytics;

/**
 * Acts only as a namespace: nested enums are implicitly static, so callers reach them as
 * AnalyticsKeys.UserAction and so on without creating an instance.
 */
public final class AnalyticsKeys {

    /**
     * Labels here are joined words in mixed case, so name() and label differ: TAPNORTHUP has the
     * label "TapNorthUp" and SHAREETA has "ShareETA". Read label for the mixed-case form.
     * Declaration order fixes ordinal(), so inserting a constant mid-list shifts the ordinals of
     * every later constant while all labels stay the same.
     */
    public enum UserAction {
        /**
         * Action that does not fit other actions,
         * used when we need to log something.
         */
        TAP("Tap"),
        LONGPRESS("LongPress"),
        TOGGLE("Toggle"),
        RATEAPP("RateApp"),
        GOTOSTORE("GoToStore"),
        CONTACTUS("ContactUs"),
        SHAREETA("ShareETA"),
        ACCEPT("Accept"),
        DECLINE("Decline"),
        SUGGESTEDROUTE("SuggestedRoute"),

        /**
         * Events related to interface.
         */
        SWIPEMANEUVERS("SwipeManeuvers"),
        SHOWOPTIONS("ShowOptions"),
        HIDEOPTIONS("HideOptions"),
        OPENMANEUVER("OpenManeuver"),
        TAPNORTHUP("TapNorthUp"),
        TOGGLESPEED("ToggleSpeed"),
        CLICKSETTINGS("ClickSettings"),
        CLICKCATEGORY("ClickCategory"),
        CLICKRESULT("ClickResult"),
        CHOOSEDIFFERENTSTARTEND("ChooseDifferentStartEnd"),

        /**
         * Events related to voice search.
         */
        ENABLEVOICESEARCH("EnableVoiceSearch"),

        SENDFEEDBACK("SendFeedback"),

        /**
         * Events related to rating dialog.
         */
        RATEDISMISS("RateDismiss"),
        RATEMAYBELATER("RateMaybeLater"),

        /**
         * Lifecycle events.
         */
        STARTED("Started"),
        STOPPED("Stopped"),

        /**
         * Events related to locating.
         */
        WAITINGFORGPS("WaitingForGPS"),

        /**
         * Places.
         */
        SHOWPLACESRESULTS("ShowPlacesResults"),
        LISTCLICKPLACE("ListClickPlace"),
        LISTCLICKPURCHASE("ListClickPurchase"),
        SETHOME("SetHome"),
        SETWORK("SetWork"),
        SHOWADDRESSRESULTS("ShowAddressResults"),
        LISTCLICKADDRESS("ListClickAddress"),
        LISTCLICKFAVOURITE("ListClickFavourite"),
        LISTCLICKRECENT("ListClickRecent"),
        SHOWONLINEPLACESRESULTS("ShowOnlinePlacesResults"),
        LISTCLICKONLINEPLACE("ListClickOnlinePlace"),
        SHOWPEOPLERESULTS("ShowPeopleResults"),
        LISTCLICKUPDATE("ListClickUpdate"),
        LISTCLICKPEOPLE("ListClickPeople"),
        LISTCLICKPARKING("ListClickParking"),
        NORESULTSFORLOCATION("NoResultsForLocation"),

        /**
         * Events related to navigation.
         */
        REROUTE("Reroute"),
        CLICKTOREROUTE("ClickToReroute"),
        OPENROUTESIMULATION("OpenRouteSimulation"),
        STARTNAVIGATION("StartNavigation"),
        STOPNAVIGATION("StopNavigation"),
        CLICKSTOPSIMULATION("ClickStopSimulation"),
        CLICKSTARTSIMULATION("ClickStartSimulation"),
        NORESULTSHELPCENTER("NoResultsHelpCenter"),
        FINISHED("Finished"),

        /**
         * Events related to routing.
         */
        CALCULATINGROUTE("CalculatingRoute"),
        NOROUTESFOUND("NoRoutesFound"),
        SERVICEUNAVAILABLE("ServiceUnavailable"),
        SELECTMODECAR("SelectModeCar"),
        SELECTMODEPEDESTRIAN("SelectModePedestrian"),
        SELECTMAP("SelectMap"),
        SWITCHSTARTEND("SwitchStartEnd"),
        SAMESTARTDESTINATION("SameStartDestination"),

        /**
         * These three constants and the run from CLICKTOCALL to the end have no group heading, but
         * they belong to the same enum and appear in values() like the rest.
         */
        CANCELLED("Cancelled"),
        FAILED("Failed"),
        NORESULTS("NoResults"),

        CLICKTOCALL("ClickToCall"),
        CLICKTOEMAIL("ClickToEmail"),
        CLICKTOWEB("ClickToWeb"),
        CLICKTOSHARE("ClickToShare"),
        LOCATIONNOTALLOWED("LocationNotAllowed"),
        CLICKOK("ClickOk"),
        CLICKALLOW("ClickAllow"),
        CLICKALLOWNOTIFICATIONS("ClickAllowNotifications"),
        CLICKALLOWCONTACTS("ClickAllowContacts"),
        CLICKALLOWLOCATION("ClickAllowLocation"),
        CLICKENABLELOCATION("ClickEnableLocation"),
        CLICKMANAGE("ClickManage"),
        CLICKUPDATEALL("ClickUpdateAll"),
        CLICKDISMISS("ClickDismiss"),
        NOMAPSUGGESTED("NoMapSuggested"),
        EDGECASENOCONTACTS("EdgeCaseNoContacts"),
        EDGECASENOPERMISSION("EdgeCaseNoPermission"),
        NOINTERNET("NoInternet"),
        NOLOCATIONSERVICES("NoLocationServices"),
        CLICKVIEWALL("ClickViewAll"),
        CLICKVIEWALLREVIEWS("ClickViewAllReviews"),
        CLICKTOSAVEFAVOURITE("ClickToSaveFavourite"),
        /**
         * The semicolon after the last constant ends the list and is required before the label
         * field and constructor. A constant appended after this one must take over the semicolon,
         * and this line must end with a comma.
         */
        CLICKSETLOCATIONALWAYS("ClickSetLocationAlways");


        /**
         * Assigned once in the constructor, so it cannot change after the enum is loaded. Some
         * labels also occur in ScreenName, for example "SendFeedback", so only the enum type, not
         * the string, tells the two apart.
         */
        public final String label;

        /**
         * Enum constructors are implicitly private, so labels can only come from the constant list
         * above. Nothing here rejects a null label or a label that repeats another constant's.
         */
        UserAction(String label) {
            this.label = label;
        }
    }

    /**
     * Holds a single constant, DURATION, whose label is "Duration", so values() on this enum
     * returns one element.
     */
    public enum TrackingDuration {
        DURATION("Duration");

        public final String label;

        TrackingDuration(String label) {
            this.label = label;
        }
    }

    /**
     * Includes WRONGWAYWARNING and ALWAYSSAFEMODE next to the three avoidance kinds, so iterating
     * values() yields all five constants, each with a mixed-case label.
     */
    public enum RouteAvoidance {
        FERRIES("Ferries"),
        TOLLS("Tolls"),
        HIGHWAYS("Highways"),
        WRONGWAYWARNING("WrongWayWarning"),
        ALWAYSSAFEMODE("AlwaysSafeMode");

        public final String label;

        RouteAvoidance(String label) {
            this.label = label;
        }
    }

    /**
     * Labels use the same mixed-case style as UserAction. Several words also name ViewName
     * constants but in a different case: ScreenName.SETTINGS gives "Settings" while
     * ViewName.SETTINGS gives "SETTINGS", so strings from the two enums cannot be swapped for one
     * another.
     */
    public enum ScreenName {
        ROUTEPLANNER("RoutePlanner"),
        ROUTESIMULATION("RouteSimulation"),
        SETTINGS("Settings"),
        ROADBOOK("Roadbook"),
        NAVIGATION("Navigation"),
        CATEGORIES("Categories"),
        DETAILS("Details"),
        SUGGESTIONS("Suggestions"),
        EDGECASES("EdgeCases"),
        ROUTEPLANNEROPTIONS("RoutePlannerOptions"),
        ROUTEPLANNEREDGECASES("RoutePlannerEdgeCases"),

        ONBOARDING("Onboarding"),
        ONBOARDINGPERMISSIONS("OnboardingPermissions"),
        XMODEDIALOG("XModeDialog"),
        PARKINGNEARDESTINATION("ParkingNearDestination"),
        /**
         * The label repeats the constant name in full upper case, unlike the mixed-case labels
         * around it, and WDWSETTINGS and WDWBACKGROUND keep the same upper-case prefix.
         */
        WDW("WDW"),
        WDWSETTINGS("WDWSettings"),
        WDWBACKGROUND("WDWBackground"),
        QUICKSEARCH("QuickSearch"),
        /**
         * Shares its label "SendFeedback" with UserAction.SENDFEEDBACK; code that keys only on the
         * string cannot tell which enum it came from.
         */
        SENDFEEDBACK("SendFeedback"),
        SUPPORT("Support"),
        MAPINTERACTIONS("MapInteractions"),
        PEOPLE("People"),
        MYPRODUCTS("MyProducts"),
        DOWNLOAD("Download"),
        MAINMENU("MainMenu"),
        ROUTING("Routing"),
        AIRPUSHEULA("AirPushEula");

        /**
         * Public and final like the label fields in the other enums, so every enum here exposes
         * its string the same way, through constant.label.
         */
        public final String label;

        ScreenName(String label) {
            this.label = label;
        }
    }

    /**
     * Each label here repeats its constant's name exactly, so label equals name() for every
     * constant. Renaming a constant without editing its string literal would break that match.
     */
    public enum ViewName {
        BOOT_CONNECTION_ERROR("BOOT_CONNECTION_ERROR"),
        BOOT_ERROR("BOOT_ERROR"),
        SPLASH("SPLASH"),

        //Address Resolution
        ADDRESS_RESOLUTION("ADDRESS_RESOLUTION"),
        ADDRESS_DISAMBIGUATION("ADDRESS_DISAMBIGUATION"),

        //Map
        MAP("MAP"),

        //Navigation
        ROUTE_PLANNER("ROUTE_PLANNER"),
        ROUTE_OVERVIEW("ROUTE_OVERVIEW"),
        NAVIGATION_OPTIONS("NAVIGATION_OPTIONS"),
        NAVIGATION("NAVIGATION"),
        ROADBOOK("ROADBOOK"),
        ROUTE_SIMULATION("ROUTE_SIMULATION"),
        DIFFERENT_START_POINT_WARNING("DIFFERENT_START_POINT_WARNING"),

        //Detail view
        DETAILS_MINIMIZED("DETAILS_MINIMIZED"),
        DETAILS_MAXIMIZED("DETAILS_MAXIMIZED"),
        DETAILS_STREET_VIEW("DETAILS_STREET_VIEW"),
        DETAILS_GALLERY("DETAILS_GALLERY"),
        DETAILS_ADD_FAVOURITE("DETAILS_ADD_FAVOURITE"),
        DETAILS_OPENING_HOURS("DETAILS_OPENING_HOURS"),
        DETAILS_INTERSECTION("DETAILS_INTERSECTION"),

        //Main menu
        MAIN_MENU("MAIN_MENU"),

        //Favourites
        FAVOURITES_WORK("FAVOURITES_WORK"),
        FAVOURITES_HOME("FAVOURITES_HOME"),
        FAVOURITES_SELECT_ITEMS("FAVOURITES_SELECT_ITEMS"),
        RECENTS_SELECT_ITEMS("RECENTS_SELECT_ITEMS"),

        //Downloads and updates
        DOWNLOADS("DOWNLOADS"),
        DOWNLOADS_MANAGE("DOWNLOADS_MANAGE"),
        DOWNLOADS_UPDATES("DOWNLOADS_UPDATES"),
        DOWNLOADS_OSM("DOWNLOADS_OSM"),
        DOWNLOADS_MY_PRODUCTS("DOWNLOADS_MY_PRODUCTS"),
        DOWNLOADS_RESTORE_PURCHASES("DOWNLOADS_RESTORE_PURCHASES"),
        DOWNLOADS_OTHERS("DOWNLOADS_OTHERS"),
        DOWNLOADS_PRODUCT_DETAILS("DOWNLOADS_PRODUCT_DETAILS"),
        DOWNLOADS_UNINSTALL_WARNING("DOWNLOADS_UNINSTALL_WARNING"),
        DOWNLOADS_NO_SPACE_AVAILABLE("DOWNLOADS_NO_SPACE_AVAILABLE"),
        DOWNLOADS_STOP_WARNING("DOWNLOADS_STOP_WARNING"),

        //Settings
        SETTINGS("SETTINGS"),

        /**
         * Settings sub-views build their names from the SETTINGS prefix plus further
         * underscore-joined parts, for example SETTINGS_DISPLAY_MAP_THEME. Blank lines split them
         * into runs that share the next prefix part.
         */
        SETTINGS_ALERTS_CAMERAS("SETTINGS_ALERTS_CAMERAS"),
        SETTINGS_ALERTS_SPEED("SETTINGS_ALERTS_SPEED"),

        SETTINGS_DISPLAY_MAP_MAP_DETAILS("SETTINGS_DISPLAY_MAP_MAP_DETAILS"),
        SETTINGS_DISPLAY_MAP_DISTANCE_UNITS("SETTINGS_DISPLAY_MAP_DISTANCE_UNITS"),
        SETTINGS_DISPLAY_MAP_POI_CATEGORIES("SETTINGS_DISPLAY_MAP_POI_CATEGORIES"),
        SETTINGS_DISPLAY_MAP_THEME("SETTINGS_DISPLAY_MAP_THEME"),
        SETTINGS_DISPLAY_MAP_VISUAL_ALERTS("SETTINGS_DISPLAY_MAP_VISUAL_ALERTS"),
        SETTINGS_DISPLAY_MAP_WDW("SETTINGS_DISPLAY_MAP_WDW"),

        SETTINGS_GENERAL_VOICE("SETTINGS_GENERAL_VOICE"),
        SETTINGS_GENERAL_DISTANCE_UNITS("SETTINGS_GENERAL_DISTANCE_UNITS"),
        SETTINGS_GENERAL_VOLUME("SETTINGS_GENERAL_VOLUME"),

        SETTINGS_MAP_VIEW_OPTIONS("SETTINGS_MAP_VIEW_OPTIONS"),
        SETTINGS_MAP_POI_CATEGORIES("SETTINGS_MAP_POI_CATEGORIES"),
        SETTINGS_MAP_THEME("SETTINGS_MAP_THEME"),

        SETTINGS_SOUND_SOUND_ALERTS("SETTINGS_SOUND_SOUND_ALERTS"),
        SETTINGS_SOUND_NAVIGATION("SETTINGS_SOUND_NAVIGATION"),
        SETTINGS_SOUND_VOICE("SETTINGS_SOUND_VOICE"),
        SETTINGS_SOUND_VOLUME("SETTINGS_SOUND_VOLUME"),

        SETTINGS_ABOUT_VERSION("SETTINGS_ABOUT_VERSION"),
        SETTINGS_ABOUT_LEGAL_TERMS("SETTINGS_ABOUT_LEGAL_TERMS"),
        SETTINGS_ABOUT_LEGAL_TERMS_LEGAL_NOTICES("SETTINGS_ABOUT_LEGAL_TERMS_LEGAL_NOTICES"),
        SETTINGS_ABOUT_LEGAL_TERMS_TERMS("SETTINGS_ABOUT_LEGAL_TERMS_TERMS"),
        SETTINGS_ABOUT_LEGAL_TERMS_ONLINE_TERMS("SETTINGS_ABOUT_LEGAL_TERMS_ONLINE_TERMS"),
        SETTINGS_ABOUT_LEGAL_TERMS_PRIVACY_POLICY("SETTINGS_ABOUT_LEGAL_TERMS_PRIVACY_POLICY"),

        SETTINGS_RESTORE_SETTINGS_WARNING("SETTINGS_RESTORE_SETTINGS_WARNING"),

        //Onboarding
        ONBOARDING_TUTORIAL_ALLOW_NOTIFICATIONS("ONBOARDING_TUTORIAL_ALLOW_NOTIFICATIONS"),
        ONBOARDING_TUTORIAL_DOWNLOADING("ONBOARDING_TUTORIAL_DOWNLOADING"),
        ONBOARDING_TUTORIAL_NO_COSTS("ONBOARDING_TUTORIAL_NO_COSTS"),
        ONBOARDING_TUTORIAL_SUGGESTIONS("ONBOARDING_TUTORIAL_SUGGESTIONS"),
        ONBOARDING_TUTORIAL_TRAFFIC("ONBOARDING_TUTORIAL_TRAFFIC"),
        ONBOARDING_CHOOSE_MAP("ONBOARDING_CHOOSE_MAP"),
        ONBOARDING_WELCOME_SCREEN("ONBOARDING_WELCOME_SCREEN"),
        ONBOARDING_OBB_DOWNLOAD("ONBOARDING_OBB_DOWNLOAD"),
        ONBOARDING_STORAGE_PERMISSION("ONBOARDING_STORAGE_PERMISSION"),
        ONBOARDING_CONNECTION_ERROR_FIRST_LAUNCH("ONBOARDING_CONNECTION_ERROR_FIRST_LAUNCH"),
        ONBOARDING_TUTORIAL_CAMERAS("ONBOARDING_TUTORIAL_CAMERAS"),

        /**
         * Kept apart from the onboarding list above by a blank line, but it still follows the same
         * ONBOARDING_ prefix and identical-label rule.
         */
        ONBOARDING_OBB_DOWNLOAD_ERROR_GOOGLE_PLAY("ONBOARDING_OBB_DOWNLOAD_ERROR_GOOGLE_PLAY"),

        //AIRPUSH_EULA
        AIRPUSH_EULA("AIRPUSH_EULA"),

        //Dialogs
        RATE_APP("RATE_APP"),
        XMODE_CONSENT_DIALOG("XMODE_CONSENT_DIALOG"),
        DISCARD_CHANGES_WARNING("DISCARD_CHANGES_WARNING"),

        INVALID_EMAIL_WARNING("INVALID_EMAIL_WARNING"),

        //Quick search
        QUICK_SEARCH("QUICK_SEARCH"),

        //Traffic trial
        TRAFFIC_TRIAL_INFO("TRAFFIC_TRIAL_INFO"),
        TRAFFIC_TRIAL_EXPIRED("TRAFFIC_TRIAL_EXPIRED"),
        TRAFFIC_TRIAL_WARNING("TRAFFIC_TRIAL_WARNING"),

        //Support
        SUPPORT("SUPPORT"),
        SUPPORT_SEND_FEEDBACK("SUPPORT_SEND_FEEDBACK"),
        SUPPORT_RATE_APP("SUPPORT_RATE_APP"),
        SUPPORT_KNOWLEDGE_BASE("SUPPORT_KNOWLEDGE_BASE"),
        SUPPORT_KNOWLEDGE_BASE_ARTICLE("SUPPORT_KNOWLEDGE_BASE_ARTICLE"),

        //Parking near destination
        PARKING_NEAR_DESTINATION("PARKING_NEAR_DESTINATION"),

        //People
        PEOPLE("PEOPLE"),

        //Nearby places
        NEARBY("NEARBY"),
        NEARBY_SUGGESTIONS_SELECTED_SECTION("NEARBY_SUGGESTIONS_SELECTED_SECTION"),
        NEARBY_CATEGORIES_SELECTED_CATEGORY("NEARBY_CATEGORIES_SELECTED_CATEGORY"),

        //WDW
        WDW_FEATURE("WDW_FEATURE"),
        WDW_BACKGROUND_FEATURE("WDW_BACKGROUND_FEATURE"),
        WDW_FOLLOW_THESE_STEPS("WDW_FOLLOW_THESE_STEPS"),
        WDW_IAM_WRONG_WAY_DRIVER("WDW_IAM_WRONG_WAY_DRIVER"),
        WDW_WRONG_WAY_DRIVER_NEARBY("WDW_WRONG_WAY_DRIVER_NEARBY"),

        //Stop navigation warning
        STOP_NAVIGATION_WARNING("STOP_NAVIGATION_WARNING");

        public final String label;

        /**
         * Stores the literal given in the list; since each literal here matches its identifier, a
         * new constant should pass its own name to keep label equal to name().
         */
        ViewName(String label) {
            this.label = label;
        }
    }
}
