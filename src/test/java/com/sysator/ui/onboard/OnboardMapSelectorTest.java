/*
 * Tests the first-run map choice against a local HttpServer bound to the port of the app's
 * configured API URL, so the app's requests reach canned JSON replies. The root path returns links
 * to a country lookup and an offers template on the same server; the country lookup answers with
 * an alpha-3 code, and the offers path returns one map only for that code. The test opens
 * onboarding through the activity's start-up flow controller, waits for the offered map's name,
 * then checks the proceed and another-map buttons.
 */
package com.sysator.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.startup.StartupFlowController;
import com.sysator.ui.UiBHost;
import com.sysator.ui.store.StoreLoadOsmCatalogFragment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run map choice, opened as the start-up flow opens it, with the session server on the app's URL setting. */
@RunWith(RobolectricTestRunner.class)
public class OnboardMapSelectorTest {

    @Test
    public void showsTheDetectedCountrysOfferAndStaysAtTheLicenceOnInstall() throws Exception {
        URI endpoints = URI.create(RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url));
        // Only the port is taken from the configured URL; the host is fixed to loopback, where the
        // server below listens.
        String here = "http://127.0.0.1:" + endpoints.getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", endpoints.getPort()), 0);
        server.createContext(endpoints.getPath(), exchange -> reply(exchange, "{\"country_by_ip_url\":\"" + here
                + "/country\",\"first_product_offers_url\":\"" + here + "/offers{?country_code}\"}"));
        server.createContext("/country", exchange -> reply(exchange, "{\"data\":{\"country\":{\"name\":\"Portugal\",\"alpha3\":\"PRT\"}}}"));
        // Any other query gets an empty array, so the map name appears only if the app passed on
        // the code from the country reply.
        server.createContext("/offers", exchange -> reply(exchange, exchange.getRequestURI().getQuery().equals("country_code=PRT")
                ? "[{\"info\":{\"type\":\"map\",\"id\":42,\"name\":\"Portugal map\"}}]" : "[]"));
        server.start();
        try {
            UiBHost host = UiBHost.start();
            ((StartupFlowController) UiBHost.field(host.activity, "startupFlowController")).showOnboarding();
            OnboardMapSelectorFragment selector = host.shown(OnboardMapSelectorFragment.class);
            TextView mapName = (TextView) UiBHost.view(selector, R.id.map_name);
            // The lookups run asynchronously, so the test settles up to 100 times until the name
            // view has text.
            for (int i = 0; i < 100 && mapName.getText().length() == 0; i++) {
                UiBHost.settle();
            }

            assertEquals("Portugal map", mapName.getText().toString());
            assertEquals(View.VISIBLE, UiBHost.view(selector, R.id.proceed_btn).getVisibility());
            assertEquals(View.GONE, UiBHost.view(selector, R.id.finding_location).getVisibility());

            // Installing waits for the licensing library, which refuses here: the selector stays.
            UiBHost.click(selector, R.id.proceed_btn);
            assertSame(selector, host.fragments.getCurrentFragment());

            UiBHost.click(selector, R.id.another_map);
            // Another map opens the store catalog screen; finding it among the navigator's
            // fragments is what is checked.
            assertNotNull(host.fragments.getFragment(StoreLoadOsmCatalogFragment.class));
        } finally {
            // Stopping with zero delay in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Sends text as a UTF-8 JSON body with status 200; the length given to sendResponseHeaders is
     * the byte count of the encoded body, and close ends the exchange.
     */
    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
