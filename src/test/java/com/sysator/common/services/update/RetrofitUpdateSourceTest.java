package com.sysator.common.services.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's self-update: the latest version is asked for where the endpoint document says. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RetrofitUpdateSourceTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Written on the server's handler thread and read by the test thread after blockingGet
     * returns. It stays null if /apk/latest is never requested, and the query assertions then fail
     * with a NullPointerException.
     */
    private final AtomicReference<String> latestQuery = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This URL decides both where the server listens and where the client sends its first
        // request, so it must carry an explicit port. URI.getPort returns -1 without one, and
        // InetSocketAddress rejects that.
        baseUrl = context.getString(R.string.moca_ines_api_url);
        URI base = URI.create(baseUrl);
        String here = "http://127.0.0.1:" + base.getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        // The template uses RFC 6570 form-style query expansion, so the client has to turn
        // {?uid,version_sdk} into a query holding uid and version_sdk before asking for the
        // version.
        server.createContext(base.getPath(), exchange ->
                answer(exchange, "{\"nau_latest_version_url\":\"" + here + "/apk/latest{?uid,version_sdk}\"}"));
        // HttpServer sends each request to the context with the longest matching path prefix, so
        // this handler takes /apk/latest even if the base path is /.
        server.createContext("/apk/latest", exchange -> {
            latestQuery.set(exchange.getRequestURI().getQuery());
            answer(exchange, "{\"version\":\"3.6\",\"url\":\"" + here + "/apk/app-3.6.apk\",\"crc\":305419896,\"size\":52428800}");
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void fetchesTheLatestVersionForThisAppAndDevice() {
        Context context = RuntimeEnvironment.getApplication();
        OkHttpClientProvider http = new OkHttpClientProvider(new FilesDir(context.getCacheDir().getPath()));
        // The token preference starts empty and, fed Observable.never, gets no change
        // notifications during the test.
        ServiceUrlProvider urls = new ServiceUrlProvider(new ClientFactoryImpl(new Online(), http), baseUrl,
                context.getString(R.string.moca_ines_uid_android),
                new StringPreference(Observable.<String>never(), context.getSharedPreferences("endpoints", Context.MODE_PRIVATE), "ines_token", ""));

        // blockingGet waits on the test thread for both requests: the endpoint document, then the
        // expanded template URL.
        ApkUpdateResult latest = new RetrofitUpdateSource(urls, http).fetchLatestUpdate().blockingGet();

        assertEquals("3.6", latest.version);
        assertEquals(52428800L, latest.size);
        assertEquals(305419896L, latest.crc);
        assertTrue(latest.url.endsWith("/apk/app-3.6.apk"));
        assertTrue(latestQuery.get(), latestQuery.get().contains("uid=" + context.getString(R.string.moca_ines_uid_android)));
        assertTrue(latestQuery.get(), latestQuery.get().contains("version_sdk=35"));
    }

    /**
     * Replies 200 with a UTF-8 JSON body. sendResponseHeaders must come before the body write and
     * gets the exact byte length as Content-Length, and close ends the exchange so the client
     * stops waiting.
     */
    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /**
     * Always reports a connection; getType gives null and typeChanges completes empty.
     */
    private static final class Online implements NetworkMonitor {
        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.just(true); }
        @Override public boolean isConnected() { return true; }
        @Override public NetworkType getType() { return null; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.empty(); }
    }

    /**
     * Every path method resolves inside the one given directory, the external cache is reported
     * unavailable, no migration is pending and both space figures are 0.
     */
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
