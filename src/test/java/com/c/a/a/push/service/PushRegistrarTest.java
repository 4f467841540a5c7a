/*
 * Robolectric tests of push registration. The first test starts a local HttpServer on the port of
 * the configured registry URL, registers and then unregisters one token through PushRegistrar, and
 * checks each recorded request's method, path, Basic auth header and JSON body. The second starts
 * a PushService whose registration fails, waits until its ConnectivityReceiver is registered, then
 * stops it. It checks that the receiver is unregistered and that the service is no longer a
 * PushDispatcher listener.
 */
package com.c.a.a.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.Base64;

import com.kartatech.kartaauto.acr.R;
import com.melrinex.alerts.PushConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushRegistrarTest {

    @Test
    public void registersAndDeregistersTokenAtConfiguredRegistry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The server URL comes from the app's string resources, so the local server binds that
        // URL's port and the expected paths are prefixed with that URL's path.
        URI serverUrl = new URI(context.getString(R.string.moca_wdw_server_url));
        PushConfig config = new PushConfig(serverUrl,
                context.getString(R.string.moca_wdw_android_variant_id),
                context.getString(R.string.moca_wdw_android_variant_secret));
        // The handler runs on the server's own thread and the assertions read the list on the test
        // thread, so a thread-safe list is used.
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", serverUrl.getPort()), 0);
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            // Each request is stored as one line: method, path, Authorization header and body,
            // joined by single spaces; the assertions below rely on that order.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            boolean post = exchange.getRequestMethod().equals("POST");
            // By HttpServer rules, a length of 0 sends a body of unknown length, which answers
            // POST with 200, and -1 sends no body, which answers the DELETE with 204.
            exchange.sendResponseHeaders(post ? 200 : 204, post ? 0 : -1);
            exchange.close();
        });
        server.start();
        try {
            PushRegistrar.register("token-1", config);
            PushRegistrar.unregister("token-1", config);
        } finally {
            // Stopping in finally with no delay frees the port even when register or unregister
            // throws.
            server.stop(0);
        }

        // Expected header: "Basic " followed by Base64 of "variantId:variantSecret" with no line
        // wrapping; both requests must carry it.
        String auth = "Basic " + Base64.encodeToString((config.variantId + ":" + config.variantSecret)
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertEquals(2, requests.size());
        String path = serverUrl.getPath();
        assertTrue(requests.get(0), requests.get(0).startsWith("POST " + path + "/rest/registry/device " + auth + " "));
        // Base64 text never contains '{', so the first brace in the recorded line is where the
        // JSON body starts.
        JSONObject payload = new JSONObject(requests.get(0).substring(requests.get(0).indexOf('{')));
        assertEquals("token-1", payload.getString("deviceToken"));
        assertEquals("ANDROID", payload.getString("deviceType"));
        // The DELETE puts the token in the path and has an empty body, so its recorded line ends
        // in the separating space.
        assertEquals("DELETE " + path + "/rest/registry/device/token-1 " + auth + " ", requests.get(1));
    }

    @Test
    public void stopAfterFailedRegistrationReleasesReceiverAndDispatcherListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushService service = new PushService(context, new PushConfig(new URI("http://127.0.0.1:1/wdw"), "android", ""));
        service.start();
        // Firebase isn't set up here, so registration fails after arming the receiver.
        for (int i = 0; i < 100 && !hasConnectivityReceiver(context); i++) Thread.sleep(20);
        assertTrue(hasConnectivityReceiver(context));
        assertFalse(service.registered);

        service.stop();
        // Same bound of about 2 s for stop to unregister the receiver.
        for (int i = 0; i < 100 && hasConnectivityReceiver(context); i++) Thread.sleep(20);
        assertFalse(hasConnectivityReceiver(context));
        // stop must also remove the service from the shared PushDispatcher's listeners; otherwise
        // the singleton keeps a reference to a stopped service.
        assertFalse(PushDispatcher.getInstance(context).listeners.contains(service));
    }

    private static boolean hasConnectivityReceiver(Context context) {
        // Searches the receivers that Robolectric recorded on the Application for any
        // ConnectivityReceiver instance.
        return shadowOf((android.app.Application) context).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof ConnectivityReceiver);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Copies the body in chunks of up to 1024 bytes until read returns no more bytes, then
        // decodes it as UTF-8.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
