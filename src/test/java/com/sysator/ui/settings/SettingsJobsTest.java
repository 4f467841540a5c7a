/*
 * Robolectric tests that start the app through UiBHost, open the car settings with the navigator,
 * then drive settings screens by clicking views by their label text. Each test checks either the
 * screen shown next or the AppSettings value the click changed. Every test calls openSettings
 * first, which also sets the host field that text() reads, so text() cannot be used before that
 * call. The legal-terms test runs a local HTTP server on the port of the configured API URL, so
 * the terms address is fetched from inside the test process.
 */
package com.sysator.ui.settings;

import static com.sysator.ui.UiBHost.clickText;
import static com.sysator.ui.UiBHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CompoundButton;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpServer;
import com.sysator.camera.CameraAttributes;
import com.sysator.common.services.camera.CameraMapController;
import com.sysator.common.services.locator.Locator;
import com.sysator.config.AppSettings;
import com.sysator.ui.Screens;
import com.sysator.ui.UiBHost;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings jobs reached from the settings home: locator, wrong-way and legal screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Set by openSettings and read by text(), so each test opens settings before resolving any
     * string.
     */
    private UiBHost host;

    /**
     * Starts a fresh host, asks the navigator for the car settings and fails at once if no
     * MainSettingsFragment is shown, so later steps never work on null.
     */
    private MainSettingsFragment openSettings() throws Exception {
        host = UiBHost.start();
        host.navigator.showCarSettings();
        MainSettingsFragment settings = host.shown(MainSettingsFragment.class);
        assertNotNull("settings shown", settings);
        return settings;
    }

    /**
     * Resolves the label through the activity, so it matches the text the screens display.
     */
    private String text(int res) {
        return host.activity.getString(res);
    }

    @Test
    public void locatorRowOpensTheInstalledLocatorList() throws Exception {
        MainSettingsFragment settings = openSettings();
        // Clicks whichever view shows the locator label; the locator list is then expected to be
        // the shown fragment.
        clickText(settings, text(R.string.settings_display_locator_lbl));

        LocatorsSelectionListFragment locators = host.shown(LocatorsSelectionListFragment.class);

        assertNotNull("locator list shown", locators);
        // The lowercase installed heading shows that the list rendered its content, not only that
        // the fragment was attached.
        assertTrue(shows(locators, text(R.string.settings_display_locator_installed_lbl_lowercase)));
    }

    /** The preview's auto-rotation turns the camera about the locator; the zoom the preview set stays. */
    @Test
    public void locatorPreviewAutoRotationKeepsItsZoom() throws Exception {
        MainSettingsFragment settings = openSettings();
        // The map surface is set up before the preview is opened from settings.
        Screens.mapSurface(host.activity);
        // The preview gets a list holding a single locator.
        LocatorsPreviewFragment preview = host.openFrom(settings, LocatorsPreviewFragment.class,
                LocatorsPreviewFragment.createArguments(Collections.singletonList(new Locator("Car", "car.loc", true, true))));

        // The controller is read from the private field named analyticsTracker, and blockingGet
        // waits for the first map event, so the test blocks until camera attributes are emitted.
        CameraAttributes camera = ((CameraMapController) UiBHost.field(preview, "analyticsTracker")).observeMapEvents().blockingGet();

        // After auto-rotation the zoom must still be 1, within 0.001.
        assertEquals(1f, camera.zoom, 1e-3f);
    }

    @Test
    public void wrongWayToggleSwitchesTheWarningOn() throws Exception {
        MainSettingsFragment settings = openSettings();
        // Kept before the sub-screen opens, so the same settings object is read after the click.
        AppSettings appSettings = settings.appSettings;
        WrongWaySettingsFragment wrongWay = host.openFrom(settings, WrongWaySettingsFragment.class, null);

        clickText(wrongWay, text(R.string.settings_display_wrong_way_warning_lbl));

        // Only the value after the click is checked: it must be true.
        assertTrue(appSettings.wdw().wdwEnabled().get());
    }

    /** A tap on the on-screen speed alert's switch, then one on its row: the alert is back as it was. */
    @Test
    public void speedAlertRowTapUndoesATapOnItsSwitch() throws Exception {
        MainSettingsFragment settings = openSettings();
        AppSettings appSettings = settings.appSettings;
        // Records the starting value, whatever it is, so the test holds whether the alert begins
        // on or off.
        Object before = appSettings.alerts().onScreenSpeedLimit().get();
        SpeedAlertsFragment alerts = host.openFrom(settings, SpeedAlertsFragment.class, null);
        // Starts at the toggle's parent and climbs until the ancestor with id root, which is taken
        // as the whole row.
        android.view.View row = ((android.view.View) UiBHost.view(alerts, R.id.setting_toggle).getParent());
        while (row.getId() != R.id.root) {
            row = (android.view.View) row.getParent();
        }

        // The switch is clicked first; settle then lets posted work run before the setting is
        // read.
        row.findViewById(R.id.setting_toggle).performClick();
        UiBHost.settle();
        // Example: if before is false, the switch makes it true here, and the row tap below must
        // bring it back to false.
        assertEquals(!((Boolean) before), appSettings.alerts().onScreenSpeedLimit().get());
        row.performClick();
        UiBHost.settle();

        assertEquals(before, appSettings.alerts().onScreenSpeedLimit().get());
    }

    @Test
    public void legalTermsRowLoadsTheTermsUrlFromTheServer() throws Exception {
        // The server listens on the port of the configured API URL and answers at that URL's path,
        // so the app's request reaches this process.
        URI endpoints = URI.create(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url));
        String terms = "http://127.0.0.1:" + endpoints.getPort() + "/terms";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", endpoints.getPort()), 0);
        server.createContext(endpoints.getPath(), exchange -> {
            // The body gives a URL template ending in {?uid}; the final check expects the loaded
            // address to start with the terms URL followed by ?uid=.
            byte[] body = ("{\"terms_of_service_url\":\"" + terms + "{?uid}\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the UTF-8 byte count of the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The server is stopped in finally, so its port is released even when an assertion fails.
        try {
            MainSettingsFragment settings = openSettings();
            clickText(settings, text(R.string.settings_about_legal_terms_lbl));
            LegalSettingsFragment legal = host.shown(LegalSettingsFragment.class);
            clickText(legal, text(R.string.settings_about_eula_btn));
            LegalDocumentFragment document = host.shown(LegalDocumentFragment.class);
            WebView webView = (WebView) UiBHost.view(document, R.id.web_view);
            // Settles up to 100 times until the WebView reports a loaded URL, because the terms
            // address arrives from the server asynchronously.
            for (int i = 0; i < 100 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
                UiBHost.settle();
            }

            // The loaded URL doubles as the failure message.
            assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith(terms + "?uid="));
        } finally {
            server.stop(0);
        }
    }

}
