/*
 * Checks that WdwServiceImpl.uploadData gzip-compresses a report and posts it to the URL named by
 * wdwproxy_url in the endpoint document. A local HttpServer on the base URL's port serves that
 * document at the base path. At /wdw/fleet it records the Content-Encoding header and the
 * decompressed body before replying with plain text. The real ServiceUrlProvider and HTTP client
 * stack sit in between, so the upload arrives only after the document is fetched and read.
 */
package com.sysator.common.services.wdw;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.endpoints.ServiceUrlProvider;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.preferences.StringPreference;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Wrong-way-driver fleet data goes gzip-compressed to the proxy the endpoint document names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WdwServiceImplTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Both are set on the server's handler thread and read after blockingGet returns; they stay
     * null if /wdw/fleet is never reached.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    private final AtomicReference<String> encoding = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        baseUrl = RuntimeEnvironment.getApplication().getString(R.string.moca_ines_api_url);
        URI base = URI.create(baseUrl);
        // Binds the port of the configured base URL, so that URL must name an explicit port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext(base.getPath(), exchange ->
                answer(exchange, "{\"wdwproxy_url\":\"http://127.0.0.1:" + base.getPort() + "/wdw/fleet\"}"));
        server.createContext("/wdw/fleet", exchange -> {
            // getFirst gives null when the header is absent, which fails the gzip assertion.
            encoding.set(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            // If the body is not gzip data, the GZIPInputStream constructor throws ZipException
            // and no reply is sent, so the upload fails instead of being answered with accepted.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Decoded as UTF-8 so it can be compared character for character with the report.
                received.set(out.toString(StandardCharsets.UTF_8.name()));
            }
            // Replies only after the whole body has been read.
            answer(exchange, "accepted");
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops at once, freeing the port for the next test.
        server.stop(0);
    }

    @Test
    public void uploadsTheReportCompressed() {
        Context context = RuntimeEnvironment.getApplication();
        // The token preference starts empty and gets no change notifications, because its source
        // is Observable.never.
        ServiceUrlProvider urls = new ServiceUrlProvider(
                new ClientFactoryImpl(new Online(), new OkHttpClientProvider(new FilesDir(context.getCacheDir().getPath()))),
                baseUrl, context.getString(R.string.moca_ines_uid_android),
                new StringPreference(Observable.<String>never(), context.getSharedPreferences("endpoints", Context.MODE_PRIVATE), "ines_token", ""));
        String report = "{\"sensors\":[{\"lat\":48.1,\"lon\":11.5,\"heading\":90}]}";

        // blockingGet covers both requests on the test thread: the endpoint document, then the
        // upload.
        String answer = new WdwServiceImpl(urls).uploadData(report).blockingGet();

        assertEquals("accepted", answer);
        assertEquals("gzip", encoding.get());
        assertEquals(report, received.get());
    }

    /**
     * Sends a plain-text 200 reply with the exact UTF-8 byte count as Content-Length. Headers go
     * before the body, and close ends the exchange.
     */
    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Always reports a connection; getType is null and typeChanges completes empty.
     */
    private static final class Online implements NetworkMonitor {
        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.just(true); }
        @Override public boolean isConnected() { return true; }
        @Override public NetworkType getType() { return null; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.empty(); }
    }

    private static final class FilesDir implements Environment2 {
        private final String path;

        FilesDir(String path) {
            this.path = path;
        }

        @Override public String getFilesPath(String join) { return path + "/" + join; }
        @Override public String getBasePath() { return path; }
        @Override public String getProductsPath() { return path; }
        @Override public String getProductsTempPath() { return path; }
        @Override public String getCachePath(String join) { return path + "/" + join; }
        @Override public String getExternalCachePath(String join) { return path + "/" + join; }
        @Override public boolean isExternalAvailable() { return false; }
        @Override public void migrateExternalData(Context context) { }
        @Override public boolean isMigrationPending() { return false; }
        @Override public long getTotalSpace() { return 0; }
        @Override public long getAvailableSpace() { return 0; }
    }
}
