/*
 * Robolectric tests of the automotive variant under the car qualifier. Each test starts the
 * program through AutomotiveHost and opens a screen with the same navigator, startup-flow or
 * FragmentNavigator call the program uses. It drives the screen by clicks, typed text or direct
 * calls on services, then asserts on views or on the state the services hold. Services and
 * controllers are reached through private fields by name via reflection. Some tests also run a
 * local HttpServer on a port taken from a string resource, or start at a set position through
 * UiBHost. The static helpers below build a place, size the map surface, pick a dialog option and
 * read text.
 */
package com.sysator.automotive;

import static com.sysator.automotive.AutomotiveHost.click;
import static com.sysator.automotive.AutomotiveHost.field;
import static com.sysator.automotive.AutomotiveHost.settle;
import static com.sysator.automotive.AutomotiveHost.view;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpServer;
import com.sysator.automotive.startup.AutomotiveStartupFlowController;
import com.sysator.automotive.ui.apk_update.AutomotiveApkUpdatePopup;
import com.sysator.automotive.ui.authentication.AutomotiveActivationRequiredFragment;
import com.sysator.automotive.ui.authentication.AutomotiveEnterCodeFragment;
import com.sysator.automotive.ui.authentication.AutomotiveTokenVerifyFragment;
import com.sysator.automotive.ui.common.fragments.AutomotiveAbstractDialog;
import com.sysator.automotive.ui.common.fragments.AutomotiveDialogMessage;
import com.sysator.automotive.ui.details.AutomotiveDetailsFragment;
import com.sysator.automotive.ui.details.AutomotiveMakeFavoriteCustomFragment;
import com.sysator.automotive.ui.details.AutomotiveMakeFavoriteFragment;
import com.sysator.automotive.ui.illustration.MapModeIllustrations;
import com.sysator.automotive.ui.main.AutomotiveDashboardFragment;
import com.sysator.automotive.ui.main.AutomotiveMapViewerFragment;
import com.sysator.automotive.ui.main_menu.MainMenuFragment;
import com.sysator.automotive.ui.main_menu.MainMenuItem;
import com.sysator.automotive.ui.navigation.AutomotiveNearbyParkingFragment;
import com.sysator.automotive.ui.nearby.AutomotiveNearbyFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickFavoritesFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickRecentsFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchSelectionFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchFragment;
import com.sysator.automotive.ui.quick_search.AutomotiveQuickSearchTextFragment;
import com.sysator.automotive.ui.route_planner.AutomotiveRoutePlannerFragment;
import com.sysator.automotive.ui.settings.AutomotiveSettingsListFragment;
import com.sysator.automotive.ui.settings.AutomotiveSettingsThemeFragment;
import com.sysator.automotive.ui.startup.AutomotiveSplashFragment;
import com.sysator.automotive.ui.startup.AutomotiveStartupErrorFragment;
import com.sysator.automotive.ui.store.AutomotiveMapUpdatesPopup;
import com.sysator.automotive.ui.store.AutomotiveUpdatesFragment;
import com.sysator.common.services.PlaceSelector;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.favourites.FavoritesService;
import com.sysator.common.services.history.HistoryStore;
import com.sysator.common.services.search2.CustomSearchResult;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.services.update.ApkDownloader;
import com.sysator.config.AppSettings;
import com.sysator.ui.Screens;
import com.sysator.ui.common.fragments.FragmentNavigator;
import com.sysator.ui.store.StoreFragment;
import com.sysator.ui.support.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

/**
 * The automotive variant (car UI mode sets moca_automotive_enabled, so the Application builds the
 * graph with AutomotiveModule): each screen opened where the program opens it, doing its job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "car")
public class AutomotiveScreensTest {

    /**
     * Builds a contacts-provider CustomSearchResult titled with the given name, with one
     * GeoPoint(lon, lat) used for both point arguments. Every other argument is null or false
     * except the two trailing numbers, which every test passes unchanged.
     */
    static CustomSearchResult place(String title, double lon, double lat) {
        return new CustomSearchResult(null, SearchProvider.CONTACTS, new GeoPoint(lon, lat), new GeoPoint(lon, lat), null, title,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, false, null, null, null, null, null, null, false, null,
                -535945216 | 0x4000000 | 0x100000 | 0x400 | 0x800 | 0x1000, 31);
    }

    /** The GL surface reports its size as the GL thread does on a device; the map is created at it. */
    static void surfaceSized(AutomotiveHost host) throws Exception {
        // The controller is read from the activity's routeService field by name up the class
        // chain, so renaming that field breaks every test that calls this helper.
        CameraMapController map = (CameraMapController) field(host.activity, "routeService");
        map.setViewport(800, 480);
    }

    /** The dialog's option buttons sit between dividers: option i is child 2 i. */
    static void option(AutomotiveAbstractDialog dialog, int index) throws Exception {
        ((ViewGroup) view(dialog, R.id.dialog_container_for_buttons)).getChildAt(2 * index).performClick();
        // Settling after the click lets the dismissal and any navigation the option posts run
        // before the caller looks at screens. For example, option 1 is child 2 of the button
        // container.
        settle();
    }

    static String text(View view) {
        // Casts without checking, so the view must be a TextView or a subclass such as EditText or
        // Button.
        return ((TextView) view).getText().toString();
    }

    // Job 3: map viewer with its dashboard; the menu icon opens the main menu.
    @Test
    public void mapViewerShowsDashboardAndOpensMenu() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        // The surface is sized before the viewer is shown, as in every test here that shows the
        // map or its cards.
        surfaceSized(host);
        ((AutomotiveStartupFlowController) field(host.activity, "startupFlowController")).showMapViewer();
        AutomotiveMapViewerFragment viewer = host.shown(AutomotiveMapViewerFragment.class);

        assertNotNull(view(viewer, R.id.compass_mode_btn));
        assertNotNull(view(viewer, R.id.traffic_layer_btn));
        // The dashboard must be the first child fragment the viewer holds.
        assertTrue(viewer.getChildFragmentManager().getFragments().get(0) instanceof AutomotiveDashboardFragment);
        // click settles after the tap, and shown settles again before the menu is looked up.
        click(viewer, R.id.main_menu_clicker);
        assertNotNull(host.shown(MainMenuFragment.class));
    }

    // Job 4: main menu pages of tiles; a tile opens its screen.
    @Test
    public void mainMenuTileOpensFavourites() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        // Opens the menu on its MAP page with ON_TOP, stacking it over whatever the start left
        // shown.
        host.fragments.openFragment(MainMenuFragment.class, MainMenuFragment.createArguments(MainMenuItem.MAP), FragmentNavigator.BackStackPolicy.ON_TOP);
        MainMenuFragment menu = host.shown(MainMenuFragment.class);

        View tile = null;
        // Looks through every page fragment the menu holds, not only the visible one, for a
        // touchable whose btn_text label equals the FAVORITES title string, read from the enum's
        // titleRes field.
        for (androidx.fragment.app.Fragment page : menu.getChildFragmentManager().getFragments()) {
            for (View button : page.getView().getTouchables()) {
                View label = button.findViewById(R.id.btn_text);
                // The tile == null check keeps the first match. If no label matches, tile stays
                // null and performClick throws, which fails the test.
                if (tile == null && label != null && text(label).equals(host.activity.getString((Integer) field(MainMenuItem.FAVORITES, "titleRes")))) {
                    tile = button;
                }
            }
        }
        // No settle follows the click here; shown runs the looper before looking up the favourites
        // screen.
        tile.performClick();
        assertNotNull(host.shown(AutomotiveQuickFavoritesFragment.class));
    }

    // Job 5: text search opens with the query in the toolbar's search box.
    @Test
    public void quickSearchShowsQueryInSearchBox() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.navigator.showQuickSearch("Harbour", false, FragmentNavigator.BackStackPolicy.ON_TOP);
        AutomotiveQuickSearchFragment search = host.shown(AutomotiveQuickSearchFragment.class);

        // The query passed to showQuickSearch must appear in the toolbar's search_box EditText.
        assertEquals("Harbour", ((EditText) view(search, R.id.search_box)).getText().toString());
    }

    // Job 5: without a network (as on this host) each of two typed queries lists the engine's street and
    // places with their distances, the online tab says there is no connection; an empty box then leaves
    // no result tabs.
    @Test
    public void offlineQueriesListTheEnginesPlacesWithDistances() throws Exception {
        // UiBHost starts the program at a fixed position, and the distances asserted below are the
        // ones the results show from there.
        com.sysator.ui.UiBHost host = com.sysator.ui.UiBHost.startAt(47.37, 8.54);
        host.navigator.showQuickSearch(null, false, FragmentNavigator.BackStackPolicy.ON_TOP);
        AutomotiveQuickSearchFragment search = host.shown(AutomotiveQuickSearchFragment.class);
        EditText box = (EditText) view(search, R.id.search_box);
        // Both queries run on the same screen instance; setText replaces the previous query, so
        // each pass checks fresh results.
        for (String query : new String[]{"Pizza", "Bahnhofstrasse"}) {
            box.setText(query);
            // Results come after the text change, not at once, so this polls up to 30 rounds of
            // 100 ms plus a settle for a row such as "Pizza 1" or "Bahnhofstrasse 1".
            for (int i = 0; i < 30 && !com.sysator.ui.UiBHost.shows(search, query + " 1"); i++) {
                Thread.sleep(100);
                settle();
            }
            assertTrue(com.sysator.ui.UiBHost.shows(search, query + " 1"));
            // "150 m" must appear among the place rows for each query.
            assertTrue(com.sysator.ui.UiBHost.shows(search, "150 m"));
            // the address tab: the engine's street of that name, 100 m away
            AutomotiveQuickSearchTextFragment rows = (AutomotiveQuickSearchTextFragment) search.getChildFragmentManager().findFragmentByTag("TEXT_SEARCH");
            // The address results live in the child fragment tagged TEXT_SEARCH, which must show
            // the query itself as a street together with "100 m".
            assertTrue(com.sysator.ui.UiBHost.shows(rows, query) && com.sysator.ui.UiBHost.shows(rows, "100 m"));
            // The online tab's no-connection warning must be visible for every query, because the
            // host has no network.
            assertTrue(com.sysator.ui.UiBHost.shows(search, host.activity.getString(R.string.no_internet_connection_warning)));
        }

        // Emptying the box must remove the result tabs: the pager must become GONE (not just
        // INVISIBLE), polled the same way as the results.
        box.setText("");
        View pager = view(search, R.id.view_pager);
        for (int i = 0; i < 30 && pager.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals(View.GONE, pager.getVisibility());
    }

    // Job 6: favourites opened over the map with nothing saved offer no edit; the menu icon returns to the menu.
    @Test
    public void favouritesWithNothingSavedOfferNoEdit() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        surfaceSized(host);
        ((AutomotiveStartupFlowController) field(host.activity, "startupFlowController")).showMapViewer();
        host.shown(AutomotiveMapViewerFragment.class);
        // Opened with DISMISS_ALL_BUT_BOTTOM over the map viewer shown just before.
        host.fragments.openFragment(AutomotiveQuickFavoritesFragment.class, null, FragmentNavigator.BackStackPolicy.DISMISS_ALL_BUT_BOTTOM);
        AutomotiveQuickFavoritesFragment favourites = host.shown(AutomotiveQuickFavoritesFragment.class);

        // The assert expects exactly INVISIBLE; a GONE edit button would fail it.
        assertEquals(View.INVISIBLE, view(favourites, R.id.actionbar_edit).getVisibility());
        click(favourites, R.id.main_menu_clicker);
        assertNotNull(host.shown(MainMenuFragment.class));
    }

    // Job 6b: favourites saved from the details card under names of one's own are listed under those
    // names, once each (the card's place also goes into history, which is not a favourite).
    @Test
    public void favouritesSavedFromTheDetailsCardAreListedOnceUnderTheirNames() throws Exception {
        com.sysator.ui.Screens.clicksEnabled();
        AutomotiveHost host = AutomotiveHost.start();
        surfaceSized(host);
        // what the boot does after the licence check: open the favourites index, sync the history
        Object boot = field(host.activity, "startupChecker");
        FavoritesService store = (FavoritesService) field(boot, "favouritesService");
        // Clearing first means the count below sees only the two favourites saved in this test.
        store.clearFavorites();
        ((HistoryStore) field(boot, "historyService")).sync();
        for (String name : new String[]{"Gym", "Pool"}) {
            // The longitude differs by name: "Gym" gives 11.5 + 3 / 100.0 = 11.53 and "Pool" gives
            // 11.5 + 4 / 100.0 = 11.54, so the two places are at different points.
            host.navigator.showDetails(place("Harbour " + name, 11.5 + name.length() / 100.0, 51.25), FragmentNavigator.BackStackPolicy.ON_TOP);
            // The path to a custom-named favourite: the card's favourite button, then the
            // make-favourite custom button, the text box and save; each click settles.
            click(host.shown(AutomotiveDetailsFragment.class), R.id.actionbar_fav);
            click(host.shown(AutomotiveMakeFavoriteFragment.class), R.id.custom_btn);
            AutomotiveMakeFavoriteCustomFragment custom = host.shown(AutomotiveMakeFavoriteCustomFragment.class);
            ((EditText) view(custom, R.id.text_box)).setText(name);
            // The favourite is saved under the typed name ("Gym"), not the place title ("Harbour
            // Gym").
            click(custom, R.id.save_btn);
        }

        // Exactly two: the store counts favourites only, even though each card also adds its place
        // to history.
        assertEquals(2, store.getFavoritesNear(false, null).toList().blockingGet().size());
        host.fragments.openFragment(AutomotiveQuickFavoritesFragment.class, null, FragmentNavigator.BackStackPolicy.ON_TOP);
        AutomotiveQuickFavoritesFragment favourites = host.shown(AutomotiveQuickFavoritesFragment.class);
        // The favourites list must also hold exactly two rows, one per saved name.
        assertEquals(2, ((RecyclerView) view(favourites, R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(com.sysator.ui.UiBHost.shows(favourites, "Gym") && com.sysator.ui.UiBHost.shows(favourites, "Pool"));
    }

    // Job 7: recents with no history show the empty state.
    @Test
    public void recentsWithoutHistoryShowEmptyState() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        // No place has been opened in this test, so the history is empty and the empty-view
        // container must be VISIBLE.
        host.fragments.openFragment(AutomotiveQuickRecentsFragment.class, null, FragmentNavigator.BackStackPolicy.ON_TOP);
        AutomotiveQuickRecentsFragment recents = host.shown(AutomotiveQuickRecentsFragment.class);

        assertEquals(View.VISIBLE, view(recents, R.id.quick_recents_empty_view_container).getVisibility());
    }

    // Job 8: place details show the place on the card.
    @Test
    public void detailsShowPlaceTitle() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        surfaceSized(host);
        // The card_title must show the title the place was built with.
        host.navigator.showDetails(place("Harbour", 11.5, 51.25), FragmentNavigator.BackStackPolicy.ON_TOP);
        AutomotiveDetailsFragment details = host.shown(AutomotiveDetailsFragment.class);

        assertEquals("Harbour", text(view(details, R.id.card_title)));
    }

    // Job 9: nearby without a place first resolves the user's location (reverse geocoding shown).
    @Test
    public void nearbyResolvesLocationFirst() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        // Opened without a place, so the screen must first locate the user; the reverse-geocoding
        // container is visible while it does.
        host.navigator.showNearByCategories();
        AutomotiveNearbyFragment nearby = host.shown(AutomotiveNearbyFragment.class);

        assertEquals(View.VISIBLE, view(nearby, R.id.reverse_geocoding_container).getVisibility());
        assertNotNull(view(nearby, R.id.tabs));
    }

    // Job 10: choosing a destination opens the route planner towards it.
    @Test
    public void selectedDestinationOpensRoutePlanner() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        surfaceSized(host);
        // placeSelectionController is a field of the startupFlowController; onPointSelected is the
        // same entry point a user's choice of destination goes through.
        PlaceSelector selector = (PlaceSelector) field(field(host.activity, "startupFlowController"), "placeSelectionController");
        selector.onPointSelected(place("Harbour", 11.5, 51.25));
        AutomotiveRoutePlannerFragment planner = host.shown(AutomotiveRoutePlannerFragment.class);

        // The planner's "to" text in the action bar carries the destination's title.
        assertEquals("Harbour", text(view(planner, R.id.actionbar_to_text)));
    }

    // Job 12: parking near the user, with none found, shows the empty state.
    @Test
    public void nearbyParkingWithoutResultsShowsEmptyState() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.navigator.showNearbyParking();
        AutomotiveNearbyParkingFragment parking = host.shown(AutomotiveNearbyParkingFragment.class);

        // Only the presence of the empty view and the list is checked, not their visibility.
        assertNotNull(view(parking, R.id.nearby_parking_empty_view));
        assertNotNull(view(parking, R.id.recycler_view));
    }

    // Job 13: settings list; the theme dialog writes the map colours.
    @Test
    public void settingsThemeWritesNightColours() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.navigator.showCarSettings();
        AutomotiveSettingsListFragment settings = host.shown(AutomotiveSettingsListFragment.class);
        // The settings list must have at least one row before the theme dialog is tested.
        assertTrue(((RecyclerView) view(settings, R.id.recycler_view)).getAdapter().getItemCount() > 0);

        host.fragments.openFragment(AutomotiveSettingsThemeFragment.class, null, FragmentNavigator.BackStackPolicy.ON_TOP);
        // The night button writes NIGHT to the map colour setting, which is read back through the
        // appSettings field of the settings screen.
        click(host.shown(AutomotiveSettingsThemeFragment.class), R.id.night_btn);
        AppSettings appSettings = (AppSettings) field(settings, "appSettings");
        assertEquals(AppSettings.MapSettings.MapColorMode.NIGHT, appSettings.map().mapColors().get());
    }

    // Job 14: the map-updates popup's yes opens the updates screen.
    @Test
    public void mapUpdatesPopupYesOpensUpdates() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.fragments.openFragment(AutomotiveMapUpdatesPopup.class, null, FragmentNavigator.BackStackPolicy.ON_TOP);
        // Option 1 is the popup's yes button, child 2 of its button container.
        option(host.shown(AutomotiveMapUpdatesPopup.class), 1);
        AutomotiveUpdatesFragment updates = host.shown(AutomotiveUpdatesFragment.class);

        // The updates screen counts as shown once its recycler view exists.
        assertNotNull(view(updates, R.id.updates_recycler_view));
    }

    // Job 15: the car settings' update row opens the app-update popup, whose download fetches the update named by the app's server and hands it to the installer.
    @Test
    public void apkUpdatePopupDownloadFetchesTheUpdate() throws Exception {
        // The server binds the port of the moca_ines_api_url setting on loopback; here is the base
        // of the links the server hands out.
        URI endpoints = URI.create(RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url));
        String here = "http://127.0.0.1:" + endpoints.getPort();
        // The download is just these bytes; their CRC32 and length go into the latest-version
        // reply, which lets the downloader check the file it receives.
        byte[] apk = "update 3.6".getBytes(StandardCharsets.UTF_8);
        CRC32 crc = new CRC32();
        crc.update(apk);
        HttpServer server = null;
        // other test runs on this machine may hold the setting's port for a while
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", endpoints.getPort()), 0);
            } catch (java.net.BindException busy) {
                // Binding is retried every 500 ms and the BindException is rethrown after 602
                // failed tries, about five minutes.
                if (i > 600) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The reply depends on the path. /apk/app-3.6.apk returns the download bytes, and
            // paths starting with /apk/latest return version 3.6 with its URL, CRC and size. Every
            // other path returns a document whose nau_latest_version_url is a URI template for
            // /apk/latest with uid and version_sdk query variables.
            byte[] body = path.equals("/apk/app-3.6.apk") ? apk : (path.startsWith("/apk/latest")
                    ? "{\"version\":\"3.6\",\"url\":\"" + here + "/apk/app-3.6.apk\",\"crc\":" + crc.getValue() + ",\"size\":" + apk.length + "}"
                    : "{\"nau_latest_version_url\":\"" + here + "/apk/latest{?uid,version_sdk}\"}").getBytes(StandardCharsets.UTF_8);
            // The exact length is sent before the body is written, and then the exchange is
            // closed.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AutomotiveHost host = AutomotiveHost.start();
            // what the boot does after the licence check: the app update's check, run when the network comes
            ApkDownloader updates = (ApkDownloader) field(field(host.activity, "startupChecker"), "apkUpdateService");
            // start alone fetches nothing here; the network callbacks below trigger the check.
            updates.start();
            // the device reports its network (Robolectric reports none by itself)
            ConnectivityManager manager = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Calls onAvailable on every callback registered with the shadow ConnectivityManager,
            // passing a Robolectric Network with id 1.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
                callback.onAvailable(ShadowNetwork.newInstance(1));
            }
            // Runs up to 100 settle rounds until the downloader reports a download in progress,
            // before the settings are opened.
            for (int i = 0; i < 100 && !updates.isDownloading(); i++) {
                settle();
            }
            // the car settings list the update row; tapping its word opens the popup
            host.navigator.showCarSettings();
            // clickText finds the update row by the confirmation-title string and taps it.
            com.sysator.ui.UiBHost.clickText(host.shown(AutomotiveSettingsListFragment.class), host.activity.getString(R.string.apk_update_download_confirmation_title));
            AutomotiveApkUpdatePopup popup = host.shown(AutomotiveApkUpdatePopup.class);
            assertNotNull("popup opened by the row", popup);
            Environment2 storage = (Environment2) field(popup, "environment");
            // the head unit has a mounted card with room for the update
            ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            // registerStats takes the block count, free blocks and available blocks: 1000, 250 and
            // 250. They are set for both the external storage directory and the products path, so
            // either location the popup checks has room.
            ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1000, 250, 250);
            ShadowStatFs.registerStats(storage.getProductsPath(), 1000, 250, 250);
            Screens.fileProviderRootsForgotten();
            // Option 1 starts the download.
            option(popup, 1);
            Intent install = null;
            // Polls up to 100 settle rounds for the next started activity, which stays null until
            // the install intent is sent.
            for (int i = 0; i < 100 && install == null; i++) {
                settle();
                install = shadowOf(host.activity).getNextStartedActivity();
            }

            assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
            // The file saved as update.apk under apkUpdates must match the served bytes exactly.
            assertArrayEquals(apk, Files.readAllBytes(new File(storage.getFilesPath("apkUpdates"), "update.apk").toPath()));
        } finally {
            // Stopping in finally frees the port even on failure, so later runs do not wait in the
            // bind loop.
            server.stop(0);
        }
    }

    // Job 16: a 20-character code typed key by key is submitted and refused by the licensing server; the screen offers a retry.
    @Test
    public void activationCodeIsRefused() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.navigator.showLicenseError();
        click(host.shown(AutomotiveActivationRequiredFragment.class), R.id.ar_button);
        AutomotiveEnterCodeFragment enter = host.shown(AutomotiveEnterCodeFragment.class);
        EditText code = (EditText) view(enter, R.id.ec_code);
        for (char key : "abcd1efgh2ijkl3mnop4".toCharArray()) {
            // Each key is inserted at the cursor, one character at a time, the way a typed key
            // would arrive.
            code.getText().insert(code.getSelectionEnd(), String.valueOf(key));
        }
        settle();
        // The field upper-cases the text and puts a dash after each group of five:
        // "abcd1efgh2ijkl3mnop4" becomes "ABCD1-EFGH2-IJKL3-MNOP4", with no dash after the last
        // group.
        assertEquals("ABCD1-EFGH2-IJKL3-MNOP4", code.getText().toString());
        // A complete 20-character code must enable the submit button.
        assertTrue(view(enter, R.id.ec_button).isEnabled());
        click(enter, R.id.ec_button);
        AutomotiveTokenVerifyFragment verify = host.shown(AutomotiveTokenVerifyFragment.class);
        // Waits up to 20 settle rounds for atv_button to become visible, which is when
        // verification has answered.
        for (int i = 0; i < 20 && view(verify, R.id.atv_button).getVisibility() != View.VISIBLE; i++) {
            settle();
        }

        // The refusal is checked two ways: the message is not the success title, and the button
        // reads the retry text.
        assertNotEquals(host.activity.getString(R.string.product_activation_success_title), text(view(verify, R.id.atv_message)));
        assertEquals(host.activity.getString(R.string.retry_btn_uppercase), text(view(verify, R.id.atv_button)));
    }

    // Job 16: backspace at a full group takes off the dash the field added, then the group's last character.
    @Test
    public void activationCodeBackspaceDeletesPastTheGroupDash() throws Exception {
        com.sysator.ui.Screens.clicksEnabled();
        AutomotiveHost host = AutomotiveHost.start();
        host.navigator.showLicenseError();
        click(host.shown(AutomotiveActivationRequiredFragment.class), R.id.ar_button);
        EditText code = (EditText) view(host.shown(AutomotiveEnterCodeFragment.class), R.id.ec_code);
        for (char key : "abcde".toCharArray()) {
            code.getText().insert(code.getSelectionEnd(), String.valueOf(key));
        }
        // The dash is already added after the fifth key: "abcde" becomes "ABCDE-".
        assertEquals("ABCDE-", code.getText().toString());
        for (int i = 0; i < 2; i++) {
            // Each pass deletes the character before the cursor: "ABCDE-" becomes "ABCDE", then
            // "ABCD".
            code.getText().delete(code.getSelectionEnd() - 1, code.getSelectionEnd());
        }

        assertEquals("ABCD", code.getText().toString());
    }

    // Job 17: splash, then the startup error, whose retry runs the start flow once and waits.
    @Test
    public void startupErrorRetries() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.navigator.showSplash(FragmentNavigator.BackStackPolicy.ON_TOP);
        // The splash must have a view once shown.
        assertNotNull(host.shown(AutomotiveSplashFragment.class).getView());
        host.navigator.showStartupError();
        AutomotiveStartupErrorFragment error = host.shown(AutomotiveStartupErrorFragment.class);
        assertEquals(host.activity.getString(R.string.retry_btn_uppercase), text(view(error, R.id.ase_button)));
        // No settle follows this click, so the asserts below see the state the click sets at once:
        // loading visible and the retry button gone.
        view(error, R.id.ase_button).performClick();

        assertEquals(View.VISIBLE, view(error, R.id.ase_loading_map).getVisibility());
        assertEquals(View.GONE, view(error, R.id.ase_button).getVisibility());
    }

    // Job 18: store and support fall back to the phone screens.
    @Test
    public void storeAndSupportFallBackToPhoneScreens() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.navigator.showStore();
        // The automotive navigator opens the phone StoreFragment for showStore and the phone
        // SupportFragment for showSupport.
        assertNotNull(host.shown(StoreFragment.class));
        host.navigator.showSupport();
        assertNotNull(host.shown(SupportFragment.class));
    }

    // Job 19: the variant's illustrations follow the map theme; the day map gets day drawables.
    @Test
    public void illustrationsFollowDayMap() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        surfaceSized(host);
        host.navigator.showLicenseError();
        AutomotiveActivationRequiredFragment screen = host.shown(AutomotiveActivationRequiredFragment.class);

        // The screen's illustrations must come from MapModeIllustrations. This test sets no night
        // colours, so the ar_image drawable must be created from the day-mode resource.
        assertTrue(screen.automotiveIllustrations instanceof MapModeIllustrations);
        assertEquals(R.drawable.ai_activation_illustration_day_mode,
                shadowOf(((ImageView) view(screen, R.id.ar_image)).getDrawable()).getCreatedFromResId());
    }

    // Job 20: the shared message dialog asks before deleting favourites; cancel returns to the list.
    @Test
    public void deleteConfirmationDialogCancels() throws Exception {
        AutomotiveHost host = AutomotiveHost.start();
        host.fragments.openFragment(AutomotiveQuickSearchSelectionFragment.class, null, FragmentNavigator.BackStackPolicy.ON_TOP);
        // The delete action opens the shared message dialog asking for confirmation.
        click(host.shown(AutomotiveQuickSearchSelectionFragment.class), R.id.actionbar_delete);
        AutomotiveDialogMessage dialog = host.shown(AutomotiveDialogMessage.class);
        assertEquals(host.activity.getString(R.string.delete_items_confirmation_title), text(view(dialog, R.id.dialog_title)));

        // Option 0 cancels: the dialog must be gone from the navigator and the selection screen
        // visible again.
        option(dialog, 0);
        assertEquals(null, host.fragments.getFragment(AutomotiveDialogMessage.class));
        assertTrue(host.shown(AutomotiveQuickSearchSelectionFragment.class).isVisible());
    }
}
