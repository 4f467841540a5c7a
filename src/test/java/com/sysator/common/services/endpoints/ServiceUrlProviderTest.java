/*
 * Serves an endpoint document from a local HttpServer at the path and port of the configured API
 * url, then asks ServiceUrlProvider for two urls that the document names. The offers entry is a
 * URI template that the provider fills from the Item's code, while the catalog entry is returned
 * as is. A counter on the handler checks that both lookups together cause one request. The
 * StringPreference passed as session is checked afterwards to hold the document.
 */
package com.sysator.common.services.endpoints;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.kartatech.kartaauto.acr.R;
import com.sun.net.httpserver.HttpServer;
import com.sysator.common.services.NetworkMonitor;
import com.sysator.common.services.environment.Environment2;
import com.sysator.common.services.http.ClientFactoryImpl;
import com.sysator.common.services.http.OkHttpClientProvider;
import com.sysator.common.services.store.model.Item;
import com.sysator.preferences.StringPreference;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceUrlProviderTest {

    private HttpServer server;
    /**
     * The handler increments this on each request to the document path, and the test expects 1.
     */
    private final AtomicInteger documentRequests = new AtomicInteger();
    private String baseUrl;

    @Before
    public void startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The endpoint document is served where the app's settings say it is.
        baseUrl = context.getString(R.string.moca_ines_api_url);
        URI base = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        // HttpServer matches contexts by path prefix, so paths below the API url's path reach this
        // handler too.
        server.createContext(base.getPath(), exchange -> {
            documentRequests.incrementAndGet();
            // {?country_code} is a URI template query expansion: with code PT it becomes
            // ?country_code=PT, as asserted below.
            String json = "{\"first_product_offers_url\":\"http://127.0.0.1:" + base.getPort()
                    + "/offers{?country_code}\",\"catalog_url\":\"http://127.0.0.1:" + base.getPort() + "/catalog\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count; here the two match
            // because the body is ASCII.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void urlsComeFromTheDownloadedDocumentWhichIsFetchedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("endpoints", Context.MODE_PRIVATE);
        // This is the preference named ines_token in file endpoints, and the test's last check
        // finds the downloaded document stored in it.
        StringPreference session = new StringPreference(Observable.<String>never(), prefs, "ines_token", "");
        ServiceUrlProvider urls = new ServiceUrlProvider(
                new ClientFactoryImpl(new Online(), new OkHttpClientProvider(new FilesDir(context.getCacheDir().getPath()))),
                baseUrl, context.getString(R.string.moca_ines_uid_android), session);

        // The Item's second argument, PT, is the code put into the offers template.
        String offers = urls.fetchFirstProductOffers(new Item("Portugal", "PT")).toBlocking().value();
        String catalog = urls.fetchCatalog().toBlocking().value();

        int port = URI.create(baseUrl).getPort();
        assertEquals("http://127.0.0.1:" + port + "/offers?country_code=PT", offers);
        assertEquals("http://127.0.0.1:" + port + "/catalog", catalog);
        // Both fetches share one download of the document.
        assertEquals(1, documentRequests.get());
        // The document is kept for later instances.
        assertEquals(true, session.get().contains("catalog_url"));
    }

    /**
     * Always connected; getType returns null and typeChanges completes without emitting.
     */
    private static final class Online implements NetworkMonitor {
        @Override public Flowable<Boolean> connectivityChanges() { return Flowable.just(true); }
        @Override public boolean isConnected() { return true; }
        @Override public NetworkType getType() { return null; }
        @Override public Flowable<NetworkType> typeChanges() { return Flowable.empty(); }
    }

    /**
     * Each path getter returns the one directory, with join appended after a slash in the joined
     * forms; for example, getCachePath("http") gives the directory plus "/http". Storage is
     * reported as not external, with zero space.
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
